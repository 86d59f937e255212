/*
 * Registers non_break, the reverse of no_break: it removes protection from every selected
 * position, then clears the selection, saves and sends the empty selection to all clients. The
 * same allowedPlayers check applies, and a source that is not a player, or that throws during the
 * check, cannot use it.
 */
package ru.Evratia.nobreakmod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2585;
import net.minecraft.class_3222;

public class CommandNonBreak {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("non_break")
            .requires(source -> {
                try {
                    // The instanceof test comes first so the cast below cannot fail for non-player
                    // sources.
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
                    // An empty selection returns 0 and changes nothing, not even the file.
                    return 0;
                }
                int count = 0;
                for (class_2338 pos : NoBreakMod.selectedPositions) {
                    // Only positions that were protected count, so 5 selected blocks with 2
                    // protected give 2.
                    if (NoBreakMod.indestructibleBlocks.remove(pos)) {
                        count++;
                    }
                }
                // Clearing comes before the save and sync, so the file and the clients see the
                // state after the command.
                NoBreakMod.selectedPositions.clear();
                NoBreakStorage.forceSave(context.getSource().method_9225());
                NoBreakMod.syncToAll(context.getSource().method_9211());
                context.getSource().method_9226(new class_2585(class_124.field_1065 + "Successfully removed protection from " + count + " blocks. Selection cleared."), true);
                // The count becomes the command result, 0 when none of the selected blocks were
                // protected.
                return count;
            })
        );
    }
}
