/*
 * Protects positions in NoBreakMod.indestructibleBlocks inside two block-state methods, each
 * hooked at its start. The neighbor-update hook hands back the block's own state, so a neighbor's
 * change never alters it. The use hook answers with a fixed result unless the player is an
 * operator or is named in NoBreakMod.allowedPlayers.
 */
package ru.Evratia.nobreakmod.mixins;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.Evratia.nobreakmod.NoBreakMod;

@Mixin(class_4970.class_4971.class)
public class BlockMixin {
    /**
     * Отменяет вызов getStateForNeighborUpdate для наших особенных блоков.
     * Вместо этого он возвращает текущее состояние блока без изменений,
     * блокируя логику обновления от соседних блоков.
     */
    @Inject(
            method = "method_26191",
            at = @At("HEAD"),
            cancellable = true
    )
    private void onStateUpdate(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos, CallbackInfoReturnable<class_2680> cir) {
        if (NoBreakMod.indestructibleBlocks.contains(pos)) {
            // The double cast goes through Object because the mixin class is not declared as the
            // target type; at run time this is the state being updated.
            cir.setReturnValue((class_2680)(Object)this);
        }
    }

    /**
     * Запрещает взаимодействие с защищенными блоками всем,
     * кроме операторов и игроков из списка разрешенных.
     */
    @Inject(method = "method_26174", at = @At("HEAD"), cancellable = true)
    private void onBlockUse(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (NoBreakMod.indestructibleBlocks.contains(hit.method_17777())) {
            // The null check keeps the chained lookup from throwing; when it yields null the
            // player counts as a non-operator.
            boolean isOp = player.method_5682() != null && player.method_5682().method_3760().method_14569(player.method_7334());
            // The name is lowercased first, so only lowercase entries match: player Steve passes
            // only if the set holds steve.
            boolean isAllowed = NoBreakMod.allowedPlayers.contains(player.method_5477().getString().toLowerCase());

            if (!isOp && !isAllowed) {
                cir.setReturnValue(class_1269.field_21466);
            }
        }
    }
}
