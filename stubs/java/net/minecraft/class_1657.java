// Stand-in for Minecraft 1.16.5 (PlayerEntity): a named player who prints and keeps the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_1657 extends class_1297 {
    public final List<String> messages = new ArrayList<>();
    private final MinecraftServer server;
    private final GameProfile profile;
    private boolean sneaking;

    public class_1657(MinecraftServer server, GameProfile profile) {
        this.server = server;
        this.profile = profile;
    }

    public MinecraftServer method_5682() { return server; }
    public GameProfile method_7334() { return profile; }
    public class_2561 method_5477() { return new class_2585(profile.getName()); }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    /**
     * actionBar is ignored here, so every message is kept and printed alike; Minecraft shows
     * action-bar messages above the hotbar instead of in chat.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message.getString());
        System.out.println("[" + profile.getName() + "] " + message.getString());
    }
}
