// Stand-in for Minecraft 1.16.5 (World): one kind of block everywhere; method_8492 records the positions it reaches.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 implements class_1936, class_1922 {
    public final List<class_2338> reached = new ArrayList<>();
    private final class_2248 block = new class_2248();

    public boolean method_8608() { return false; }

    public class_2680 method_8320(class_2338 pos) { return block.method_9564(); }

    /** Notifies the six neighbours of pos. */
    public void method_8452(class_2338 pos, class_2248 block) {
        int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] d : sides) {
            method_8492(new class_2338(pos.method_10263() + d[0], pos.method_10264() + d[1], pos.method_10260() + d[2]), block, pos);
        }
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) { reached.add(pos); }
}
