// Stand-in for Minecraft 1.16.5 (ServerWorld).
package net.minecraft;

public class class_3218 extends class_1937 { }
