// Stand-in for Minecraft 1.16.5 (MatrixStack): a stack of translations.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665()); }

    public void method_22904(double x, double y, double z) {
        class_1159 model = method_23760().method_23761();
        model.x += (float) x;
        model.y += (float) y;
        model.z += (float) z;
    }

    /**
     * Copies only the top's translation; the game copies its whole model and normal matrices.
     */
    public void method_22903() {
        class_4665 top = method_23760();
        stack.push(new class_4665());
        method_22904(top.model.x, top.model.y, top.model.z);
    }

    public void method_22909() { stack.pop(); }

    public class_4665 method_23760() { return stack.peek(); }

    public static final class class_4665 {
        private final class_1159 model = new class_1159();

        public class_1159 method_23761() { return model; }
    }
}
