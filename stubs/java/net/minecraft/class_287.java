// Stand-in for Minecraft 1.16.5 (BufferBuilder): records each vertex as {x, y, z, red, green, blue, alpha}.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    final List<float[]> vertices = new ArrayList<>();
    private final float[] vertex = new float[7];

    public void method_1328(int drawMode, class_293 format) { vertices.clear(); }

    /**
     * Only the translation is added; Minecraft multiplies the position by the full 4x4 matrix.
     */
    public class_4588 method_22918(class_1159 matrix, float x, float y, float z) {
        vertex[0] = x + matrix.x;
        vertex[1] = y + matrix.y;
        vertex[2] = z + matrix.z;
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    @Override
    public void method_1344() { vertices.add(vertex.clone()); }
}
