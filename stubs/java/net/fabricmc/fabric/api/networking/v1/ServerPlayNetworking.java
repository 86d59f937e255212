// Stand-in for Fabric API (not served here).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    /** Every player plays on the one in-process client: it receives a copy of the bytes, on the receiver for the channel. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        if (receiver == null || class_310.method_1551() == null) return;
        System.out.println("[" + player.method_7334().getName() + " <- " + channel + ", " + buf.readableBytes() + " bytes]");
        class_2540 copy = new class_2540();
        copy.writeBytes(buf, buf.readerIndex(), buf.readableBytes());
        receiver.receive(class_310.method_1551(), null, copy, null);
    }
}
