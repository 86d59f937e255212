/*
 * Receives the sync packet on the client: the count and positions are read from the buffer inside
 * the callback, then on the client thread they replace the contents of the local
 * selectedPositions.
 */
package ru.Evratia.nobreakmod;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;

@Environment(EnvType.CLIENT)
public class NoBreakModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(NoBreakMod.SYNC_PACKET_ID, (client, handler, buf, responseSender) -> {
            int size = buf.readInt();
            // Positions are copied out of the buffer here, so the deferred task below only touches
            // this plain set.
            Set<class_2338> positions = new HashSet<>();
            for (int i = 0; i < size; i++) {
                positions.add(buf.method_10811());
            }

            // Clearing and then adding replaces the set whole, so a packet with a count of zero
            // empties it.
            client.execute(() -> {
                NoBreakMod.selectedPositions.clear();
                NoBreakMod.selectedPositions.addAll(positions);
            });
        });
    }
}
