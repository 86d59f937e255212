// Stand-in for Minecraft 1.16.5 (WorldRenderer): draws no world of its own.
package net.minecraft;

public class class_761 {
    private final class_310 field_4088;

    public class_761(class_310 client) { this.field_4088 = client; }

    public void method_22710(class_4587 matrices, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera,
            class_757 gameRenderer, class_765 lightmapTextureManager, class_1159 projectionMatrix) {
    }
}
