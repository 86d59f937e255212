package ru.Evratia.nobreakmod.mixins;

import java.util.List;

import net.minecraft.class_1927;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.Evratia.nobreakmod.NoBreakEvents;

@Mixin(class_1927.class)
public class ExplosionMixin {
    @Shadow @Final private List<class_2338> field_9188;

    /**
     * Наш главный щит от взрывов. Вызывается
     * уже после того, как взрыв "посчитал" все свои жертвы. Мы просто
     * удаляем наши блоки из этого списка обреченных на уничтожение.
     */
    @Inject(method = "method_8348", at = @At("TAIL"))
    private void onCollectBlocks(CallbackInfo ci) {
        // Runs at TAIL, after the list is filled, and removes entries from that same list in
        // place.
        NoBreakEvents.onExplosionDetonate(field_9188);
    }
}
