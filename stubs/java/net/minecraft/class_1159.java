// Stand-in for Minecraft 1.16.5 (Matrix4f): a translation only.
package net.minecraft;

public class class_1159 {
    float x;
    float y;
    float z;
}
