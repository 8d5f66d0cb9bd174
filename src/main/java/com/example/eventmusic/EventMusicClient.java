/*
 * Client entry point that feeds the three server packets and the client-side src command into the
 * shared MusicPlayer singleton, and stops playback when the client leaves a world. Each packet
 * handler hands its MusicPlayer call to context.client().execute. A per-tick check compares this
 * tick's world state with the last one.
 */
package com.example.eventmusic;

import com.example.eventmusic.command.EventMusicCommand;
import com.example.eventmusic.network.PlayMusicPacket;
import com.example.eventmusic.network.StopMusicPacket;
import com.example.eventmusic.network.VolumePacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class EventMusicClient implements ClientModInitializer {

    /**
     * Last tick's in-world state; it starts false, so entering a world never counts as a leave.
     */
    private boolean wasInWorld = false;

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> EventMusicCommand.register(dispatcher));

        ClientPlayNetworking.registerGlobalReceiver(PlayMusicPacket.ID, (payload, context) -> {
            context.client().execute(() -> {
                MusicPlayer.getInstance().play(payload.url(), payload.volume());
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(StopMusicPacket.ID, (payload, context) -> {
            context.client().execute(() -> MusicPlayer.getInstance().stop());
        });

        ClientPlayNetworking.registerGlobalReceiver(VolumePacket.ID, (payload, context) -> {
            context.client().execute(() -> MusicPlayer.getInstance().setVolume(payload.volume()));
        });

        // Проверка на вход/выход из мира
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Playback stops only on a change from non-null to null field_1687; entering a world,
            // or staying out of one, leaves playback alone.
            boolean inWorld = client.field_1687 != null;
            if (wasInWorld && !inWorld) {
                MusicPlayer.getInstance().stop();
            }
            wasInWorld = inWorld;
        });
    }
}
