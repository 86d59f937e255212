// Stand-in for Minecraft 1.16.5 (VertexConsumer).
package net.minecraft;

public interface class_4588 {
    class_4588 method_22915(float red, float green, float blue, float alpha);

    void method_1344();
}
