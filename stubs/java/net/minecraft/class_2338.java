// Stand-in for Minecraft 1.16.5 (BlockPos): a plain position value, not the game's class.
package net.minecraft;

public class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_2338)) return false;
        class_2338 p = (class_2338) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    /**
     * Prints x,y,z, as 1,2,3; Minecraft's prints named fields instead.
     */
    @Override
    public String toString() { return x + "," + y + "," + z; }
}
