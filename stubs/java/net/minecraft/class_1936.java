// Stand-in for Minecraft 1.16.5 (WorldAccess): a type only.
package net.minecraft;

public interface class_1936 { }
