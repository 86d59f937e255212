/*
 * Stores allowedPlayers and indestructibleBlocks in one text file in the Fabric config directory,
 * one entry per line: "p:name" for a player, "b:x,y,z" for a block. forceSave rewrites the whole
 * file from the sets; forceLoad clears both sets and fills them again from it. The selection is
 * never stored.
 */
package ru.Evratia.nobreakmod;

import java.io.File;
import java.io.FileWriter;
import java.util.Scanner;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class NoBreakStorage {
    private static final File configFile = FabricLoader.getInstance().getConfigDir()
            .resolve("nobreakmod_data.txt").toFile();

    public static void forceSave(class_1937 world) {
        // Returns at once when method_8608() is true for the world, so that side never writes the
        // file.
        if (world.method_8608()) return;
        // FileWriter truncates the file, so each save is a full snapshot, not an append.
        try (FileWriter writer = new FileWriter(configFile)) {
            for (String p : NoBreakMod.allowedPlayers) {
                writer.write("p:" + p + "\n");
            }

            for (class_2338 pos : NoBreakMod.indestructibleBlocks) {
                writer.write("b:" + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260() + "\n");
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void forceLoad(class_1937 world) {
        if (world.method_8608()) return;
        // With no file yet, the sets in memory are kept as they are instead of being cleared.
        if (!configFile.exists()) return;
        NoBreakMod.indestructibleBlocks.clear();
        NoBreakMod.allowedPlayers.clear();

        try (Scanner scanner = new Scanner(configFile)) {
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine().trim();
                if (line.startsWith("p:")) {
                    // Names are lower-cased again on load, so a hand-edited "p:Steve" still
                    // matches.
                    NoBreakMod.allowedPlayers.add(line.substring(2).toLowerCase());
                } else if (line.startsWith("b:")) {
                    String[] parts = line.substring(2).split(",");
                    // A line without exactly three parts, such as "b:1,2", is skipped; a
                    // non-numeric part throws, and the catch then stops reading the rest of the
                    // file.
                    if (parts.length == 3) {
                        int x = Integer.parseInt(parts[0]);
                        int y = Integer.parseInt(parts[1]);
                        int z = Integer.parseInt(parts[2]);
                        NoBreakMod.indestructibleBlocks.add(new class_2338(x, y, z));
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
