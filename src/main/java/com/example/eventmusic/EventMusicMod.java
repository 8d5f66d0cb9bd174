/*
 * Registers the three eventmusic payload types for server-to-client sending and builds the
 * server-side src command tree that sends them. Each command sends either to the executing
 * source's class_3222 from method_44023, skipped when that is null, or to every class_3222
 * resolved from a target argument, with one packet per recipient. Playback started from here
 * always uses a fixed volume of 0.5; a volume change travels as a separate VolumePacket.
 */
package com.example.eventmusic;

import com.example.eventmusic.network.PlayMusicPacket;
import com.example.eventmusic.network.StopMusicPacket;
import com.example.eventmusic.network.VolumePacket;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventMusicMod implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("EventMusic");

    @Override
    public void onInitialize() {
        // Codecs are registered under the same IDs the client's receivers listen on, and must be
        // in place before ServerPlayNetworking.send is called for these packets.
        PayloadTypeRegistry.playS2C().register(PlayMusicPacket.ID, PlayMusicPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(StopMusicPacket.ID, StopMusicPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(VolumePacket.ID, VolumePacket.CODEC);

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher);
        });
    }

    /**
     * Builds one tree rooted at src, with four branches: a bare url, a target followed by a url,
     * stop with an optional target, and volume with a value and an optional target. Every executes
     * returns 1 whether or not anything was sent.
     */
    private void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("src")
            .then(class_2170.method_9244("url", StringArgumentType.string())
                .executes(context -> {
                    String url = StringArgumentType.getString(context, "url");
                    // method_44023 can yield null; in that case nothing is sent and no feedback is
                    // given.
                    class_3222 player = context.getSource().method_44023();
                    if (player != null) {
                        ServerPlayNetworking.send(player, new PlayMusicPacket(url, 0.5f));
                    }
                    return 1;
                })
            )
            .then(class_2170.method_9244("target", class_2186.method_9308())
                .then(class_2170.method_9244("url", StringArgumentType.string())
                    .executes(context -> {
                        // method_9312 resolves the target argument to a collection, and each
                        // member gets its own packet. The feedback count is targets.size(), so
                        // three matches report 3.
                        Collection<class_3222> targets = class_2186.method_9312(context, "target");
                        String url = StringArgumentType.getString(context, "url");
                        for (class_3222 target : targets) {
                            ServerPlayNetworking.send(target, new PlayMusicPacket(url, 0.5f));
                        }
                        context.getSource().method_9226(() -> class_2561.method_43470("§aМузыка отправлена " + targets.size() + " игрокам"), false);
                        return 1;
                    })
                )
            )
            .then(class_2170.method_9247("stop")
                .executes(context -> {
                    class_3222 player = context.getSource().method_44023();
                    // Feedback is sent only when a packet actually went out.
                    if (player != null) {
                        ServerPlayNetworking.send(player, new StopMusicPacket());
                        context.getSource().method_9226(() -> class_2561.method_43470("§aМузыка остановлена"), false);
                    }
                    return 1;
                })
                .then(class_2170.method_9244("target", class_2186.method_9308())
                    .executes(context -> {
                        Collection<class_3222> targets = class_2186.method_9312(context, "target");
                        for (class_3222 target : targets) {
                            ServerPlayNetworking.send(target, new StopMusicPacket());
                        }
                        context.getSource().method_9226(() -> class_2561.method_43470("§aМузыка остановлена у " + targets.size() + " игроков"), false);
                        return 1;
                    })
                )
            )
            .then(class_2170.method_9247("volume")
                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.0f, 1.0f))
                    .executes(context -> {
                        float volume = FloatArgumentType.getFloat(context, "value");
                        class_3222 player = context.getSource().method_44023();
                        if (player != null) {
                            ServerPlayNetworking.send(player, new VolumePacket(volume));
                        }
                        return 1;
                    })
                    .then(class_2170.method_9244("target", class_2186.method_9308())
                        .executes(context -> {
                            // value belongs to the parent node but stays readable in the context
                            // of this deeper executes.
                            float volume = FloatArgumentType.getFloat(context, "value");
                            Collection<class_3222> targets = class_2186.method_9312(context, "target");
                            // This target branch sends no feedback message, unlike the other two.
                            for (class_3222 target : targets) {
                                ServerPlayNetworking.send(target, new VolumePacket(volume));
                            }
                            return 1;
                        })
                    )
                )
            )
        );
    }
}
