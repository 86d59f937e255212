// Stand-in for Minecraft 1.16.5 (VertexFormat): a type only.
package net.minecraft;

public class class_293 { }
