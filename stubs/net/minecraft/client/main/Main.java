// Stand-in for Minecraft's start.
package net.minecraft.client.main;

import com.example.eventmusic.EventMusicClient;
import com.example.eventmusic.EventMusicMod;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Scanner;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class Main {

    /**
     * Unlike the game's launcher, this adds one player per argument, with only the first given a
     * client. It treats each stdin line as a command and fires END_CLIENT_TICK after each line.
     */
    public static void main(String[] args) {
        new EventMusicMod().onInitialize();
        new EventMusicClient().onInitializeClient();
        CommandDispatcher<class_2168> server = new CommandDispatcher<>();
        CommandDispatcher<FabricClientCommandSource> client = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(server, null, null));
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(client, null));
        class_310 minecraft = new class_310();
        for (String name : args) {
            class_3222.PLAYERS.add(new class_3222(name, class_3222.PLAYERS.isEmpty() ? minecraft : null));
        }
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            try {
                if (line.equals("leave")) {
                    minecraft.field_1687 = null;
                } else if (!(line.startsWith("/") && client.execute(line.substring(1), new FabricClientCommandSource()))
                        && !server.execute(line.replaceFirst("^/", ""), new class_2168(class_3222.PLAYERS.get(0)))) {
                    System.out.println("Unknown or incomplete command: " + line);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(minecraft));
        }
    }
}
