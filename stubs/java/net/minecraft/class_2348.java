// Stand-in for Minecraft 1.16.5 (DefaultedRegistry), the type of the item registry.
package net.minecraft;

public class class_2348<T> extends class_2378<T> { }
