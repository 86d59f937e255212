// Stand-in for Minecraft 1.16.5 (ServerCommandSource): a player's, whose feedback reaches him, or the console's.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int level;

    public class_2168(MinecraftServer server, class_1297 entity, int level) {
        this.server = server;
        this.entity = entity;
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return server.method_30002(); }
    public class_1297 method_9228() { return entity; }

    /**
     * broadcastToOps is ignored: the feedback reaches this source only, whereas Minecraft can also
     * relay it to other operators.
     */
    public void method_9226(class_2561 message, boolean broadcastToOps) { method_9213(message); }

    public void method_9213(class_2561 message) {
        if (entity instanceof class_1657) ((class_1657) entity).method_7353(message, false);
        else System.out.println("[Server] " + message.getString());
    }
}
