// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_8710;

public class ClientPlayNetworking {

    public static final Map<Object, PlayPayloadHandler<class_8710>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // Registering an id again replaces its handler, whereas Fabric keeps the first handler and
        // returns false.
        RECEIVERS.put(id, (PlayPayloadHandler<class_8710>) handler);
    }

    public interface PlayPayloadHandler<T> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
