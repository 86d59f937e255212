/*
 * Draws a half-transparent, colour-cycling box around every block position in
 * NoBreakMod.selectedPositions after the world has rendered. The handler reads that shared
 * collection and takes the camera position. It shifts the event's matrix stack so world
 * coordinates become camera-relative, then writes four vertices per face and six faces per block
 * into one buffer. The push at the start is matched by the pop at the end, so the stack is left as
 * it was found.
 */
package ru.Evratia.nobreakmod;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientRenderEvents {

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent event) {
        // Returning early skips the camera lookup, buffer setup and flush when nothing is
        // selected.
        if (NoBreakMod.selectedPositions.isEmpty()) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        // Drawing stops while this field is null, so the renderer and camera fields below are only
        // read once it is set.
        if (mc.field_71439_g == null)
            return;

        // Camera position, used to offset world coordinates
        ActiveRenderInfo info = mc.field_71460_t.func_215316_n();
        Vector3d view = info.func_216785_c();

        // Rainbow colour cycling over the hue
        long time = System.currentTimeMillis();
        // Example: at time % 4000 = 1000 the hue is 0.25, which with full saturation and
        // brightness gives about r 0.5, g 1.0, b 0.0.
        float hue = (time % 4000L) / 4000.0f; // one full cycle every 4 seconds
        Color color = Color.getHSBColor(hue, 1.0f, 1.0f);
        float r = color.getRed() / 255.0f;
        float g = color.getGreen() / 255.0f;
        float b = color.getBlue() / 255.0f;
        // The colour is computed once, outside the loop, so every box in a frame shares it.
        float alpha = 0.5f; // half transparent

        MatrixStack matrixStack = event.getMatrixStack();
        // The push comes before the translate so that the camera offset is undone at the end and
        // does not carry over to other users of this stack.
        matrixStack.func_227860_a_();

        // Shift into camera-relative space
        matrixStack.func_227861_a_(-view.func_82615_a(), -view.func_82617_b(), -view.func_82616_c());

        // The matrix is read after the translate, so it already holds the camera offset that each
        // vertex below is passed through.
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        IRenderTypeBuffer.Impl bufferSource = mc.func_228019_au_().func_228487_b_();
        // The same render type is flushed after the loop, and the two must match for these
        // vertices to be drawn this frame.
        IVertexBuilder buffer = bufferSource.getBuffer(RenderType.func_228657_l_());

        for (BlockPos pos : NoBreakMod.selectedPositions) {
            // Slightly enlarged box to avoid z-fighting with the block's faces
            float x1 = pos.func_177958_n() - 0.005f;
            // Example: pos (10, 64, -3) gives x from 9.995 to 11.005, y from 63.995 to 65.005 and
            // z from -3.005 to -1.995, a box 1.01 wide on each axis.
            float y1 = pos.func_177956_o() - 0.005f;
            float z1 = pos.func_177952_p() - 0.005f;
            float x2 = pos.func_177958_n() + 1.005f;
            float y2 = pos.func_177956_o() + 1.005f;
            float z2 = pos.func_177952_p() + 1.005f;

            // Bottom and top faces
            buffer.func_227888_a_(matrix, x1, y1, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y1, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y1, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x1, y1, z2).func_227885_a_(r, g, b, alpha).func_181675_d();

            buffer.func_227888_a_(matrix, x1, y2, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x1, y2, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y2, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y2, z1).func_227885_a_(r, g, b, alpha).func_181675_d();

            // North and south faces
            buffer.func_227888_a_(matrix, x1, y1, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x1, y2, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y2, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y1, z1).func_227885_a_(r, g, b, alpha).func_181675_d();

            buffer.func_227888_a_(matrix, x1, y1, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y1, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y2, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x1, y2, z2).func_227885_a_(r, g, b, alpha).func_181675_d();

            // West and east faces
            buffer.func_227888_a_(matrix, x1, y1, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x1, y1, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x1, y2, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x1, y2, z1).func_227885_a_(r, g, b, alpha).func_181675_d();

            buffer.func_227888_a_(matrix, x2, y1, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y2, z1).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y2, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
            buffer.func_227888_a_(matrix, x2, y1, z2).func_227885_a_(r, g, b, alpha).func_181675_d();
        }

        // Draws all collected boxes in one batch for this render type.
        bufferSource.func_228462_a_(RenderType.func_228657_l_());
        matrixStack.func_227865_b_();
    }
}
