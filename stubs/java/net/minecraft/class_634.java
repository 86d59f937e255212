// Stand-in for Minecraft 1.16.5 (ClientPlayNetworkHandler): a type only.
package net.minecraft;

public class class_634 { }
