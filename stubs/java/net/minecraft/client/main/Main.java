// Stand-in for the game's start (the host, not the game): makes the server and one client, starts the mods through
// the entrypoints fabric.mod.json names, then runs typed lines until "quit" (the verbs are in the README).
package net.minecraft.client.main;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /**
     * Arguments are ignored and commands come from standard input; the game's Main parses launch
     * options and opens the client, and Fabric Loader, not Main, runs mod entrypoints.
     */
    public static void main(String[] args) throws Exception {
        // The mods start first, so that they are registered when the server loads.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310();
        Scanner in = new Scanner(System.in, "UTF-8");
        String line;
        while (in.hasNextLine() && !(line = in.nextLine()).equals("quit")) {
            try {
                run(server, client, line);
            } catch (RuntimeException e) {
                System.out.println("? " + e);
            }
        }
    }

    public static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private static void run(MinecraftServer server, class_310 client, String line) throws Exception {
        class_3218 world = server.method_30002();
        String[] w = line.trim().split("\\s+");
        if (line.startsWith("/")) {
            System.out.println("result: " + server.method_3734().method_9249(server.method_3739(), line));
        } else if (w[0].equals("op")) {
            server.method_3760().method_14582(profile(w[1]));
        } else if (w[0].equals("join")) {
            server.method_3760().method_14570(new class_3222(server, profile(w[1])));
        } else if (w[0].equals("explode")) {
            class_1927 explosion = new class_1927(pos(w, 1), 1);
            explosion.method_8348();
            System.out.println("destroyed: " + explosion.method_8346());
        } else if (w[0].equals("update")) {
            world.reached.clear();
            world.method_8452(pos(w, 1), world.method_8320(pos(w, 1)).method_26204());
            System.out.println("reached: " + world.reached);
        } else if (w[0].equals("render")) {
            class_289.method_1348().lastFrame = new ArrayList<>();
            client.field_1769.method_22710(new class_4587(), 0, 0, false, new class_4184(new class_243(0, 0, 0)), null, null, new class_1159());
            List<float[]> v = class_289.method_1348().lastFrame;
            System.out.println("vertices: " + v.size() + ", boxes: " + v.size() / 24);
            // The first box's first vertex is its low corner, its seventh the high one.
            if (!v.isEmpty()) System.out.printf("first box: %s to %s, colour and alpha %s%n", Arrays.toString(Arrays.copyOf(v.get(0), 3)),
                    Arrays.toString(Arrays.copyOf(v.get(6), 3)), Arrays.toString(Arrays.copyOfRange(v.get(0), 3, 7)));
        } else {
            class_3222 player = server.method_3760().method_14566(w[0]);
            if (player == null) {
                System.out.println(w[0] + " has not joined");
            } else if (w[1].startsWith("/")) {
                System.out.println("result: " + server.method_3734().method_9249(player.method_5671(), line.substring(line.indexOf('/'))));
            } else if (w[1].equals("suggest")) {
                String typed = line.substring(line.indexOf('/') + 1);
                System.out.println("suggestions: " + server.method_3734().method_9235().getCompletionSuggestions(typed, player.method_5671()).getList());
            } else if (w[1].equals("use") || w[1].equals("sneak-use")) {
                player.method_5660(w[1].equals("sneak-use"));
                class_2338 pos = pos(w, 2);
                class_1269 result = class_1269.field_5811;
                // Sneaking always skips the block here; the game skips it only when the player
                // holds an item.
                if (!player.method_5715()) result = world.method_8320(pos).method_26174(world, player, class_1268.field_5808, new class_3965(pos));
                // Only a pass reaches the wand; the game also tries the held item after a failed
                // block use, stopping early only on an accepted result.
                if (result == class_1269.field_5811) {
                    // The wand is used as if held, with no stack or cooldown check.
                    class_1792 wand = class_2378.field_11142.method_10223(new class_2960("nobreakmod", "wand"));
                    result = wand.method_7884(new class_1838(world, player, pos));
                }
                System.out.println("result: " + result);
            } else if (w[1].equals("break")) {
                class_2338 pos = pos(w, 2);
                class_2680 state = world.method_8320(pos);
                System.out.println("mining speed: " + state.method_26165(player, world, pos) + ", break allowed: "
                        + PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, null));
            }
        }
    }

    private static class_2338 pos(String[] w, int at) {
        return new class_2338(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
    }
}
