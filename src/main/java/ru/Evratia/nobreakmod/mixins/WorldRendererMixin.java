/*
 * After each world render pass, draws translucent boxes around every position in
 * NoBreakMod.selectedPositions, with a colour that cycles over time. It reads the camera position,
 * shifts the matrix stack so world coordinates become camera-relative, and switches render state.
 * It then fills one quad buffer with six faces per position and submits it in a single draw.
 * Finally it undoes the state changes and the stack push in reverse order.
 */
package ru.Evratia.nobreakmod.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_1159;
import net.minecraft.class_2338;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.Evratia.nobreakmod.NoBreakMod;

@Mixin(class_761.class)
public class WorldRendererMixin {

    @Shadow @Final private class_310 field_4088; // клиент

    /**
     * Injecting at RETURN adds the boxes after the method's own rendering has finished.
     */
    @Inject(method = "method_22710", at = @At("RETURN"))
    private void onRenderWorld(class_4587 matrices, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmapTextureManager, class_1159 projectionMatrix, CallbackInfo ci) {
        // Returning before the push below means there is no state to undo on this path.
        if (NoBreakMod.selectedPositions.isEmpty()) {
            return;
        }

        // 1. Камера
        double cameraX = camera.method_19326().field_1352; // getX
        double cameraY = camera.method_19326().field_1351; // getY
        double cameraZ = camera.method_19326().field_1350; // getZ

        // 2. Цвет
        long time = System.currentTimeMillis();
        // time % 4000 ranges over 0..3999, so hue runs from 0 to just under 1 and repeats every
        // four seconds; 1000 ms into a cycle gives 0.25.
        float hue = (time % 4000L) / 4000.0f;
        Color color = Color.getHSBColor(hue, 1.0f, 1.0f);
        // The 0–255 components become 0–1 floats for the vertex colour calls, so 255 maps to 1.0.
        float red = color.getRed() / 255.0f;
        float green = color.getGreen() / 255.0f;
        float blue = color.getBlue() / 255.0f;
        // Alpha 0.5 only takes effect because blending is enabled below.
        float alpha = 0.5f; // прозрачность

        // 3. Настройка рендеринга
        matrices.method_22903(); // push
        // Shifting by the negated camera position makes vertices camera-relative: a block at x =
        // 100 with the camera at x = 98.5 lands at 1.5.
        matrices.method_22904(-cameraX, -cameraY, -cameraZ); // translate
        // The matrix is taken after the translation so every vertex below carries the camera
        // offset.
        class_1159 matrix = matrices.method_23760().method_23761(); // peek -> getModel

        // Blending is needed for the half alpha, texturing is off because the vertex format has no
        // texture coordinates, and with depth testing off the boxes show through terrain.
        RenderSystem.enableBlend();
        RenderSystem.disableTexture();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();

        class_289 tessellator = class_289.method_1348(); // getTessellator
        class_287 buffer = tessellator.method_1349(); // getBuffer
        // Mode 7 is OpenGL's GL_QUADS, so each run of four vertices forms one face; each vertex
        // must supply exactly a position and a colour to match the chosen format.
        buffer.method_1328(7, class_290.field_1576); // begin QUADS, POSITION_COLOR

        // 4. рисуем для всех выбранных блоков
        for (class_2338 pos : NoBreakMod.selectedPositions) {
            // Each box is pushed 0.005 outward on every side so its faces sit just off the block
            // surface; a block at x = 10 gets minX 9.995 and maxX 11.005.
            float minX = pos.method_10263() - 0.005f; // getX
            float minY = pos.method_10264() - 0.005f; // getY
            float minZ = pos.method_10260() - 0.005f; // getZ
            float maxX = pos.method_10263() + 1.005f;
            float maxY = pos.method_10264() + 1.005f;
            float maxZ = pos.method_10260() + 1.005f;

            // 6 сторон
            buffer.method_22918(matrix, minX, minY, minZ).method_22915(red, green, blue, alpha).method_1344(); // vertex color endVertex
            buffer.method_22918(matrix, maxX, minY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, minX, minY, maxZ).method_22915(red, green, blue, alpha).method_1344();

            // Top face at maxY.
            buffer.method_22918(matrix, minX, maxY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(red, green, blue, alpha).method_1344();

            // Face on the minZ plane.
            buffer.method_22918(matrix, minX, minY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, minX, maxY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, minY, minZ).method_22915(red, green, blue, alpha).method_1344();

            // Face on the maxZ plane.
            buffer.method_22918(matrix, minX, minY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(red, green, blue, alpha).method_1344();

            // Face on the minX plane.
            buffer.method_22918(matrix, minX, minY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, minX, minY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, minX, maxY, minZ).method_22915(red, green, blue, alpha).method_1344();

            // Face on the maxX plane, completing 24 vertices for this position.
            buffer.method_22918(matrix, maxX, minY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(red, green, blue, alpha).method_1344();
        }

        // 5. рендерим и убираем мусор
        tessellator.method_1350(); // draw
        // Undoes the earlier state changes, so rendering after this method runs with depth testing
        // and texturing back on.
        RenderSystem.enableDepthTest();
        RenderSystem.enableTexture();
        RenderSystem.disableBlend();
        // Pairs with the push above and removes the camera translation from the shared matrix
        // stack.
        matrices.method_22909(); // pop
    }
}
