// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

public class class_2186 {

    public static CommandDispatcher.ArgumentType<String> method_9308() {
        return word -> word;
    }

    public static List<class_3222> method_9312(CommandDispatcher.CommandContext<class_2168> context, String name) {
        Object selector = context.arguments().get(name);
        // Only @a or an exact player name matches, unlike Minecraft's full selector syntax.
        List<class_3222> players = class_3222.PLAYERS.stream().filter(player -> selector.equals("@a") || selector.equals(player.name())).toList();
        if (players.isEmpty()) {
            throw new IllegalArgumentException("No player was found");
        }
        return players;
    }
}
