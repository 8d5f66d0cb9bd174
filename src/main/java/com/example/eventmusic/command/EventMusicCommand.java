/*
 * Registers the client-only src command, which drives the local MusicPlayer singleton directly
 * with no network traffic. It can stop playback, set the volume with a percent message, or play a
 * url at the current volume.
 */
package com.example.eventmusic.command;

import com.example.eventmusic.MusicPlayer;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

public class EventMusicCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommandManager.literal("src")
            .then(ClientCommandManager.literal("stop")
                .executes(context -> {
                    MusicPlayer.getInstance().stop();
                    context.getSource().sendFeedback(class_2561.method_43470("§aМузыка остановлена."));
                    return 1;
                })
            )
            .then(ClientCommandManager.literal("volume")
                .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.0f, 1.0f))
                    .executes(context -> {
                        float volume = FloatArgumentType.getFloat(context, "value");
                        MusicPlayer.getInstance().setVolume(volume);
                        // The percent is used only for the message; for example, 0.333 becomes
                        // 33.3 and rounds to 33.
                        int percent = Math.round(volume * 100);
                        context.getSource().sendFeedback(class_2561.method_43470("§aГромкость установлена на " + percent + "%"));
                        return 1;
                    })
                )
            )
            .then(ClientCommandManager.argument("url", StringArgumentType.string())
                .executes(context -> {
                    String url = StringArgumentType.getString(context, "url");
                    // Reusing getCurrentVolume keeps whatever the volume branch last set, unlike
                    // server-sent plays, which always use 0.5.
                    float currentVolume = MusicPlayer.getInstance().getCurrentVolume();
                    MusicPlayer.getInstance().play(url, currentVolume);
                    return 1;
                })
            )
        );
    }
}
