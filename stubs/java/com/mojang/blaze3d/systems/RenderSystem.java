// Stand-in for Minecraft 1.16.5's RenderSystem: there is no GPU here, so each call does nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void enableTexture() { }
    public static void disableTexture() { }
    public static void defaultBlendFunc() { }
    public static void enableDepthTest() { }
    public static void disableDepthTest() { }
}
