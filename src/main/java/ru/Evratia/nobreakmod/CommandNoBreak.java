/*
 * Registers no_break, which moves every position in the shared selection into
 * indestructibleBlocks, then clears the selection, saves to disk and sends the now-empty selection
 * to all clients. Only a player entity whose lower-cased name is in allowedPlayers passes the
 * requires check.
 */
package ru.Evratia.nobreakmod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2585;
import net.minecraft.class_3222;

public class CommandNoBreak {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("no_break")
            .requires(source -> {
                // A non-player source or any exception during the check hides the command instead
                // of failing it.
                try {
                    if (!(source.method_9228() instanceof class_3222)) return false;
                    class_3222 player = (class_3222) source.method_9228();
                    return NoBreakMod.allowedPlayers.contains(player.method_5477().getString().toLowerCase());
                } catch (Exception e) {
                    return false;
                }
            })
            .executes(context -> {
                if (NoBreakMod.selectedPositions.isEmpty()) {
                    context.getSource().method_9213(new class_2585(class_124.field_1061 + "No blocks selected. Use wand first."));
                    // Returning 0 reports failure when nothing was selected, and nothing is saved
                    // or synced.
                    return 0;
                }
                int count = 0;
                for (class_2338 pos : NoBreakMod.selectedPositions) {
                    // Only positions not already protected are counted: selecting three blocks of
                    // which one is protected gives 2.
                    if (NoBreakMod.indestructibleBlocks.add(pos)) {
                        count++;
                    }
                }
                // Clearing before syncToAll means clients receive a count of zero and empty their
                // own selection.
                NoBreakMod.selectedPositions.clear();
                NoBreakStorage.forceSave(context.getSource().method_9225());
                NoBreakMod.syncToAll(context.getSource().method_9211());
                context.getSource().method_9226(new class_2585(class_124.field_1075 + "Successfully secured " + count + " blocks. Selection cleared."), true);
                return count;
            })
        );
    }
}
