// Stand-in for Minecraft 1.16.5 (Direction): a type only.
package net.minecraft;

public enum class_2350 { }
