// Stand-in for Minecraft 1.16.5 (BlockEntity): a type only.
package net.minecraft;

public class class_2586 { }
