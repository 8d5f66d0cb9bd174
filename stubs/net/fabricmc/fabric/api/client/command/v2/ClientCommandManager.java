// Stand-in for Fabric API's ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;

public class ClientCommandManager {

    public static CommandDispatcher.Node<FabricClientCommandSource> literal(String literal) {
        return new CommandDispatcher.Node<>(literal, null);
    }

    public static CommandDispatcher.Node<FabricClientCommandSource> argument(String name, CommandDispatcher.ArgumentType<?> type) {
        return new CommandDispatcher.Node<>(name, type);
    }
}
