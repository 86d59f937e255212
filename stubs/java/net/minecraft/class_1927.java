// Stand-in for Minecraft 1.16.5 (Explosion): method_8348 lists every position within the radius.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1927 {
    private final class_2338 center;
    private final int radius;
    private final List<class_2338> field_9188 = new ArrayList<>();

    public class_1927(class_2338 center, int radius) {
        this.center = center;
        this.radius = radius;
    }

    /**
     * Takes the whole sphere (radius 1 gives 7 positions); Minecraft instead casts rays weighed
     * against blast resistance.
     */
    public void method_8348() {
        for (int dx = -radius; dx <= radius; dx++)
            for (int dy = -radius; dy <= radius; dy++)
                for (int dz = -radius; dz <= radius; dz++)
                    if (dx * dx + dy * dy + dz * dz <= radius * radius)
                        field_9188.add(new class_2338(center.method_10263() + dx, center.method_10264() + dy, center.method_10260() + dz));
    }

    public List<class_2338> method_8346() { return field_9188; }
}
