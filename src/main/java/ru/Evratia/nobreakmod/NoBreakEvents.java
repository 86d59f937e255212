/*
 * Checks positions against indestructibleBlocks: one method vetoes a single block break and tells
 * the player, the other removes protected positions from an explosion's list of affected blocks.
 */
package ru.Evratia.nobreakmod;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2585;

public class NoBreakEvents {

    public static boolean onBlockBreak(class_1937 world, class_2338 pos, class_1657 player) {
        if (NoBreakMod.indestructibleBlocks.contains(pos)) {
            // A null player still gets the veto, only without a message.
            if (player != null) {
                player.method_7353(new class_2585(class_124.field_1079 + "This block is protected and cannot be broken!"), false);
            }
            return true;
        }
        return false;
    }

    public static void onExplosionDetonate(List<class_2338> affectedBlocks) {
        // The emptiness test only skips the scan; removeIf changes the caller's list in place.
        if (!NoBreakMod.indestructibleBlocks.isEmpty()) {
            affectedBlocks.removeIf(NoBreakMod.indestructibleBlocks::contains);
        }
    }
}
