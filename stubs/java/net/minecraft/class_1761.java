// Stand-in for Minecraft 1.16.5 (ItemGroup).
package net.minecraft;

public class class_1761 {
    public static final class_1761 field_7930 = new class_1761();
}
