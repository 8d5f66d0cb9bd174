// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public class class_9139<B, V> {

    /**
     * Each factory ignores its arguments and returns an empty codec that has no encode or decode.
     */
    public static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>();
    }

    public static <B, V, T> class_9139<B, V> method_56434(class_9139<B, T> codec, Function<V, T> getter, Function<T, V> constructor) {
        return new class_9139<>();
    }

    public static <B, V, T, U> class_9139<B, V> method_56435(class_9139<B, T> codec1, Function<V, T> getter1,
            class_9139<B, U> codec2, Function<V, U> getter2, BiFunction<T, U, V> constructor) {
        return new class_9139<>();
    }
}
