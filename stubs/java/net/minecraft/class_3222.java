// Stand-in for Minecraft 1.16.5 (ServerPlayerEntity): its command source has level 4 for an operator, else 0.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3222(MinecraftServer server, GameProfile profile) { super(server, profile); }

    public class_2168 method_5671() {
        boolean op = method_5682().method_3760().method_14569(method_7334());
        return new class_2168(method_5682(), this, op ? 4 : 0);
    }
}
