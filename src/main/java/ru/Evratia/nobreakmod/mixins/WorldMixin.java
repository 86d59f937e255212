/*
 * Cancels two world update methods at their start whenever the position they are called for is in
 * NoBreakMod.indestructibleBlocks.
 */
package ru.Evratia.nobreakmod.mixins;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.Evratia.nobreakmod.NoBreakMod;

@Mixin(class_1937.class)
public class WorldMixin {
    // Отменяем рассылку "здравствуйте" от блока к соседям
    @Inject(method = "method_8452", at = @At("HEAD"), cancellable = true)
    private void onUpdateNeighbors(class_2338 pos, class_2248 block, CallbackInfo ci) {
        // Cancelling at the head skips the whole original method for this position.
        if (NoBreakMod.indestructibleBlocks.contains(pos)) {
            ci.cancel();
        }
    }

    // Отменяем одно конкретное сообщение от одного конкретного блока
    @Inject(method = "method_8492", at = @At("HEAD"), cancellable = true)
    private void onUpdateSingleNeighbor(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, CallbackInfo ci) {
        // Only pos is checked, not sourcePos, so an update coming from a protected block to an
        // unprotected one still goes through.
        if (NoBreakMod.indestructibleBlocks.contains(pos)) {
            ci.cancel();
        }
    }
}
