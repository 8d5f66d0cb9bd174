// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public class class_9135 {

    public static final class_9139<class_2540, String> field_48554 = new class_9139<>();
    public static final class_9139<class_2540, Float> field_48552 = new class_9139<>();
}
