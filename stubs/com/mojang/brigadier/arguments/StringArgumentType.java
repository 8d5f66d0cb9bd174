// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;

public class StringArgumentType {

    public static CommandDispatcher.ArgumentType<String> string() {
        // Any word matches here, but Brigadier's string() accepts only letters, digits and _-.+
        // unless the word is quoted.
        return word -> word;
    }

    public static String getString(CommandDispatcher.CommandContext<?> context, String name) {
        return (String) context.arguments().get(name);
    }
}
