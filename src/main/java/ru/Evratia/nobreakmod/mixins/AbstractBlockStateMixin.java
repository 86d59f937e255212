package ru.Evratia.nobreakmod.mixins;

import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.Evratia.nobreakmod.NoBreakMod;

@Mixin(class_4970.class_4971.class)
public class AbstractBlockStateMixin {
    /**
     * Перехватывает расчет скорости ломания блока.
     * Если блок помечен как неразрушимый, мы возвращаем 0.0f, что означает,
     * что блок невозможно сломать.
     */
    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void onCalcBlockBreakingDelta(class_1657 player, class_1922 world, class_2338 pos, CallbackInfoReturnable<Float> cir) {
        // Only an exact position match counts, and the zero result set at HEAD replaces the normal
        // value for every player, operators included.
        if (NoBreakMod.indestructibleBlocks.contains(pos)) {
            cir.setReturnValue(0.0f);
        }
    }
}
