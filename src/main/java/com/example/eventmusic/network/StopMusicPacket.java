/*
 * A field-less server-to-client signal to stop playback, identified by the strings eventmusic and
 * stop_music.
 */
package com.example.eventmusic.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record StopMusicPacket() implements class_8710 {
    public static final class_8710.class_9154<StopMusicPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("eventmusic", "stop_music"));
    /**
     * With no fields to encode, the codec is built from a single fixed instance.
     */
    public static final class_9139<class_2540, StopMusicPacket> CODEC = class_9139.method_56431(new StopMusicPacket());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
