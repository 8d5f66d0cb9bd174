/*
 * Carries a single volume float from server to client; EventMusicMod registers it and
 * EventMusicClient handles it.
 */
package com.example.eventmusic.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record VolumePacket(float volume) implements class_8710 {
    public static final class_8710.class_9154<VolumePacket> ID = new class_8710.class_9154<>(class_2960.method_60655("eventmusic", "volume"));
    /**
     * Only volume is written, via field_48552, and it is read back into the constructor.
     */
    public static final class_9139<class_2540, VolumePacket> CODEC = class_9139.method_56434(
        class_9135.field_48552, VolumePacket::volume,
        VolumePacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
