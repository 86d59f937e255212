// Stand-in for Minecraft 1.16.5's server: player manager, command manager and an overworld, loaded when it is made.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170(false);
    private final class_3218 overworld = new class_3218();

    public MinecraftServer() {
        ServerWorldEvents.LOAD.invoker().onWorldLoad(this, overworld);
    }

    public class_3324 method_3760() { return playerManager; }
    public class_2170 method_3734() { return commandManager; }
    public class_3218 method_30002() { return overworld; }

    /** The server console's source. */
    public class_2168 method_3739() { return new class_2168(this, null, 4); }
}
