// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

public class class_2170 {

    public static CommandDispatcher.Node<class_2168> method_9247(String literal) {
        return new CommandDispatcher.Node<>(literal, null);
    }

    public static CommandDispatcher.Node<class_2168> method_9244(String name, CommandDispatcher.ArgumentType<?> type) {
        return new CommandDispatcher.Node<>(name, type);
    }
}
