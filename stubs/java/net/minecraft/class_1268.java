// Stand-in for Minecraft 1.16.5 (Hand).
package net.minecraft;

public enum class_1268 { field_5808 }
