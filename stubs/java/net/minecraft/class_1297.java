// Stand-in for Minecraft 1.16.5 (Entity): a type only.
package net.minecraft;

public abstract class class_1297 { }
