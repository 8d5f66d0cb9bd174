// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_3222(String name, class_310 client) {

    public static final List<class_3222> PLAYERS = new ArrayList<>();
}
