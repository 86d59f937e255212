// Stand-in for Minecraft 1.16.5 (ServerPlayNetworkHandler): the connected player.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) { this.field_14140 = player; }
}
