/*
 * Mod entry point that owns the shared state: allowed player names, the pending selection (one set
 * for all players, not one per player) and the protected positions. onInitialize registers the
 * wand item, the three commands, a load from NoBreakStorage on each world load, and a veto on
 * block breaks. Selection changes reach clients as one sync packet holding an int count followed
 * by that many positions, which NoBreakModClient reads back in the same order.
 */
package ru.Evratia.nobreakmod;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class NoBreakMod implements ModInitializer {
    public static final String MODID = "nobreakmod";
    public static final class_2960 SYNC_PACKET_ID = new class_2960(MODID, "sync");

    /**
     * Every writer shown lower-cases a name before adding it, so lookups must lower-case too.
     */
    public static final Set<String> allowedPlayers = new HashSet<>();
    public static final Set<class_2338> selectedPositions = new HashSet<>();
    /**
     * Entries are bare positions with no world attached, so a protected position applies in every
     * world.
     */
    public static final Set<class_2338> indestructibleBlocks = new HashSet<>();

    public static class_1792 wandItem;

    @Override
    public void onInitialize() {
        wandItem = new ItemWand(new class_1792.class_1793().method_7892(class_1761.field_7930));
        class_2378.method_10230(class_2378.field_11142, new class_2960(MODID, "wand"), wandItem);

        CommandRegistrationCallback.EVENT.register((dispatcher, dedicated) -> {
            CommandBrList.register(dispatcher);
            CommandNoBreak.register(dispatcher);
            CommandNonBreak.register(dispatcher);
        });

        // Each world load clears both sets and rereads the file, so with several worlds the same
        // data is read once per world.
        ServerWorldEvents.LOAD.register((server, world) -> NoBreakStorage.forceLoad(world));

        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Returning false cancels the break, so players cannot break a protected position;
            // onBlockBreak also tells the player why.
            return !NoBreakEvents.onBlockBreak(world, pos, player);
        });

        // A player who connects receives the current selection.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> syncToPlayer(handler.field_14140));
    }

    public static void syncToAll(MinecraftServer server) {
        // A null server skips the sync entirely.
        if (server == null) return;
        class_2540 buf = PacketByteBufs.create();
        // The count comes first so the reader knows how many positions follow; this layout must
        // match NoBreakModClient.
        buf.writeInt(selectedPositions.size());
        for (class_2338 pos : selectedPositions) {
            buf.method_10807(pos);
        }

        // Every player returned by method_14571 on the player list gets the packet.
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, SYNC_PACKET_ID, buf);
        }
    }

    public static void syncToPlayer(class_3222 player) {
        // Same layout as syncToAll, but for one player, used when a player joins.
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(selectedPositions.size());
        for (class_2338 pos : selectedPositions) {
            buf.method_10807(pos);
        }
        ServerPlayNetworking.send(player, SYNC_PACKET_ID, buf);
    }
}
