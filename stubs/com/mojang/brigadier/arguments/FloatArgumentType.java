// Stand-in for Brigadier's FloatArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;

public class FloatArgumentType {

    public static CommandDispatcher.ArgumentType<Float> floatArg(float min, float max) {
        return word -> {
            Float value = word.matches("-?\\d*\\.?\\d+") ? Float.valueOf(word) : null;
            // Out-of-range values give null here, so the node just doesn't match; Brigadier throws
            // a syntax error.
            return value != null && value >= min && value <= max ? value : null;
        };
    }

    public static float getFloat(CommandDispatcher.CommandContext<?> context, String name) {
        return (Float) context.arguments().get(name);
    }
}
