// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {

    public Object field_1687 = new Object();

    public void execute(Runnable task) {
        // Runs at once, never queued.
        task.run();
    }
}
