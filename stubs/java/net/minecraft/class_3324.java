// Stand-in for Minecraft 1.16.5 (PlayerManager): online players and operators.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Set<GameProfile> operators = new HashSet<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    public String[] method_14580() {
        return players.stream().map(p -> p.method_7334().getName()).toArray(String[]::new);
    }

    public class_3222 method_14566(String name) {
        return players.stream().filter(p -> p.method_7334().getName().equals(name)).findFirst().orElse(null);
    }

    public boolean method_14569(GameProfile profile) { return operators.contains(profile); }

    public void method_14582(GameProfile profile) { operators.add(profile); }

    /** A player connects: he is listed, then JOIN fires. */
    public void method_14570(class_3222 player) {
        players.add(player);
        // The packet sender given to JOIN listeners is null here, while Fabric API passes a usable
        // one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
    }
}
