/*
 * Implements a single-item wand that, when used on a block on the server side by an operator or an
 * allowed player who is sneaking, adds or removes that block's position in
 * NoBreakMod.selectedPositions and then pushes the set to everyone through NoBreakMod.syncToAll.
 */
package ru.Evratia.nobreakmod;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2585;

public class ItemWand extends class_1792 {
    /**
     * Whatever settings are passed in, the stack limit is forced to 1.
     */
    public ItemWand(class_1792.class_1793 settings) { super(settings.method_7889(1)); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_2338 pos = context.method_8037();
        if (!world.method_8608() && player != null) {
            boolean isOp = player.method_5682() != null && player.method_5682().method_3760().method_14569(player.method_7334());
            // Names are lowercased before lookup, so allowedPlayers must store lowercase entries;
            // a player named Steve matches only "steve".
            boolean isAllowed = NoBreakMod.allowedPlayers.contains(player.method_5477().getString().toLowerCase());
            if (!isOp && !isAllowed) {
                player.method_7353(new class_2585(class_124.field_1061 + "You do not have permission to use the selection wand!"), false);
            } else {
                // Sneak + use toggles the clicked block in the selection
                if (player.method_5715()) {
                    // The lookup relies on position equality, so a new position object with the
                    // same coordinates still counts as selected.
                    if (NoBreakMod.selectedPositions.contains(pos)) {
                        NoBreakMod.selectedPositions.remove(pos);
                        player.method_7353(new class_2585(class_124.field_1054 + "Selection removed from: " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260()), false);
                    } else {
                        NoBreakMod.selectedPositions.add(pos);
                        player.method_7353(new class_2585(class_124.field_1060 + "Block selected at: " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260()), false);
                    }
                    // Syncing after every toggle keeps clients in step with the shared set.
                    NoBreakMod.syncToAll(player.method_5682());
                    return class_1269.field_5812;
                }
            }
        }
        // Client-side calls, denied players and non-sneaking use all end here with this result.
        return class_1269.field_5811;
    }
}
