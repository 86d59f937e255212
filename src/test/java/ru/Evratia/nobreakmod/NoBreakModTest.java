/*
 * Drives the mod through the hooks the game would call: the entrypoints named in fabric.mod.json
 * run once, then each test builds a fresh server with three players and acts through commands, the
 * wand item's use, Fabric events and game methods whose results the mod changes. The mod's state
 * lives in three static sets imported from NoBreakMod, plus the file DATA. reset() empties all
 * four before every test, so no test sees another's changes. The assertions show the file's
 * format: a "p:" line per lowercased listed name and a "b:x,y,z" line per protected block.
 * Client-side tests share one static client, built after the client entrypoint has registered its
 * receivers.
 */
package ru.Evratia.nobreakmod;

import static org.junit.jupiter.api.Assertions.*;
import static ru.Evratia.nobreakmod.NoBreakMod.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

/** Each job through the mod's own code as the game joins it: entrypoints, commands, the wand, events and mixins. */
class NoBreakModTest {
    /**
     * Relative to the working directory; start, reset and stop all delete it, so each test reads
     * only what its own steps wrote.
     */
    static final Path DATA = Paths.get("config/nobreakmod_data.txt");
    /**
     * A and B differ only in z, so they are neighbours; C lies apart from both, which lets a test
     * tell a touched block from an untouched one.
     */
    static final class_2338 A = new class_2338(1, 2, 3), B = new class_2338(1, 2, 4), C = new class_2338(7, 7, 7);
    /**
     * Static because start() builds it once, after the client entrypoints have registered their
     * receivers.
     */
    static class_310 client;
    MinecraftServer server;
    class_3218 world;
    class_3222 op, listed, other;

    @BeforeAll
    static void start() throws Exception {
        // Deleted before the entrypoints run, so the mod starts with no saved file.
        Files.deleteIfExists(DATA);
        // Main entrypoints run first, then client ones; the receivers these register stay in a
        // static map for the whole run, which selectionReachesTheClient relies on and then
        // restores.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Built once here; the stub send skips delivery while class_310.method_1551() returns
        // null.
        client = new class_310();
    }

    @AfterAll
    static void stop() throws Exception { Files.deleteIfExists(DATA); }

    @BeforeEach
    void reset() throws Exception {
        // The three sets are static, so without this they would carry one test's changes into the
        // next.
        allowedPlayers.clear();
        selectedPositions.clear();
        indestructibleBlocks.clear();
        Files.deleteIfExists(DATA);
        // A fresh server for each test, so players joined by earlier tests are gone.
        server = new MinecraftServer();
        world = server.method_30002();
        op = join("Admin");
        // Only Admin's profile goes through method_14582; the tests treat Admin as the operator,
        // who may run /brlist where Steve may not.
        server.method_3760().method_14582(op.method_7334());
        listed = join("Steve");
        other = join("Bob");
        // Lowercased, as the mod stores names; Steve is listed in memory only, so the file still
        // starts absent.
        allowedPlayers.add("steve");
    }

    /**
     * Each join goes through method_14570, which selectionReachesTheClient shows sends the current
     * selection to the new player.
     */
    class_3222 join(String name) {
        class_3222 player = new class_3222(server, Main.profile(name));
        server.method_3760().method_14570(player);
        return player;
    }

    /**
     * Returns the command's result; the tests read 1 as done and 0 as refused or nothing to do.
     */
    int run(class_2168 source, String command) { return server.method_3734().method_9249(source, command); }

    /**
     * Checks only the end of the newest message, so any prefix the mod adds does not matter; the
     * whole list is shown on failure.
     */
    static void assertLast(class_1657 player, String message) {
        assertTrue(player.messages.get(player.messages.size() - 1).endsWith(message), player.messages.toString());
    }

    /**
     * A HashSet, so comparisons ignore order, which matters where file lines come from a set.
     */
    static Set<Object> set(Object... items) { return new HashSet<>(Arrays.asList(items)); }

    /**
     * Sets sneaking first because the wand acts only on sneaking use, then calls the registered
     * nobreakmod:wand item's method_7884 directly with a context for this world.
     */
    class_1269 useWand(class_3222 player, boolean sneaking, class_2338 pos) {
        player.method_5660(sneaking);
        return class_2378.field_11142.method_10223(new class_2960("nobreakmod", "wand")).method_7884(new class_1838(world, player, pos));
    }

    @Test
    void brlistAddsAndDeletesNames() throws Exception {
        // Emptied so the first add starts from nothing.
        allowedPlayers.clear();
        // Steve is stored as steve, and the file then holds exactly that one line.
        assertEquals(1, run(op.method_5671(), "/brlist add Steve"));
        assertEquals(set("steve"), allowedPlayers);
        assertEquals(Arrays.asList("p:steve"), Files.readAllLines(DATA));
        // The duplicate check treats steve as the same as the stored Steve.
        run(op.method_5671(), "/brlist add steve");
        assertLast(op, "Player is already in brlist.");
        // The string argument strips the quotes and the match ignores case, so the removal works.
        run(op.method_5671(), "/brlist del \"Steve\"");
        assertTrue(allowedPlayers.isEmpty());
        // Removal rewrites the file, which is then empty.
        assertEquals(Collections.emptyList(), Files.readAllLines(DATA));
        run(op.method_5671(), "/brlist del steve");
        assertLast(op, "Player not found in brlist.");

        // Steve is listed but is not an operator, so /brlist refuses him and the set stays empty.
        run(listed.method_5671(), "/brlist add Bob");
        assertTrue(allowedPlayers.isEmpty());

        allowedPlayers.add("steve");
        // For add, the suggestions are the online names in join order, as typed; for del, the
        // typed S matches the stored lowercase steve, so that match ignores case.
        assertEquals(Arrays.asList("Admin", "Steve", "Bob"), server.method_3734().method_9235().getCompletionSuggestions("brlist add ", op.method_5671()).getList());
        assertEquals(Arrays.asList("steve"), server.method_3734().method_9235().getCompletionSuggestions("brlist del S", op.method_5671()).getList());
    }

    @Test
    void wandTogglesSelectionForListedPlayersAndOperators() {
        // A sneaking use by a listed player selects A and returns field_5812; a second use at A
        // takes it off again.
        assertEquals(class_1269.field_5812, useWand(listed, true, A));
        assertEquals(set(A), selectedPositions);
        assertLast(listed, "Block selected at: 1, 2, 3");
        useWand(listed, true, A);
        assertTrue(selectedPositions.isEmpty());
        assertLast(listed, "Selection removed from: 1, 2, 3");
        // Without sneaking, the wand returns field_5811 and changes nothing.
        assertEquals(class_1269.field_5811, useWand(listed, false, A));
        // Admin is not on the list but, as the operator, may still select.
        useWand(op, true, B);
        assertEquals(set(B), selectedPositions);

        // Bob is neither listed nor an operator, so he is refused and B stays the only selection.
        assertEquals(class_1269.field_5811, useWand(other, true, A));
        assertLast(other, "You do not have permission to use the selection wand!");
        assertEquals(set(B), selectedPositions);
    }

    @Test
    void noBreakProtectsTheSelection() throws Exception {
        // A is protected already; the command still succeeds and only adds B.
        selectedPositions.addAll(Arrays.asList(A, B));
        indestructibleBlocks.add(A);
        assertEquals(1, run(listed.method_5671(), "/no_break"));
        assertEquals(set(A, B), indestructibleBlocks);
        assertTrue(selectedPositions.isEmpty());
        // Compared as a set because the order of the b: lines follows set iteration order.
        assertEquals(set("p:steve", "b:1,2,3", "b:1,2,4"), new HashSet<>(Files.readAllLines(DATA)));
        // With the selection now empty, the command returns 0.
        assertEquals(0, run(listed.method_5671(), "/no_break"));
        assertLast(listed, "No blocks selected. Use wand first.");

        // C is selected, yet neither Admin, an operator who is not listed, nor the server's own
        // source from method_3739 may run /no_break, so C never becomes protected.
        selectedPositions.add(C);
        assertEquals(0, run(op.method_5671(), "/no_break"));
        assertEquals(0, run(server.method_3739(), "/no_break"));
        assertEquals(set(A, B), indestructibleBlocks);
    }

    @Test
    void nonBreakUnprotectsTheSelection() throws Exception {
        // B is selected but was not protected, so only A leaves the set; C, which is not selected,
        // stays.
        selectedPositions.addAll(Arrays.asList(A, B));
        indestructibleBlocks.addAll(Arrays.asList(A, C));
        assertEquals(1, run(listed.method_5671(), "/non_break"));
        assertEquals(set(C), indestructibleBlocks);
        assertTrue(selectedPositions.isEmpty());
        assertEquals(set("p:steve", "b:7,7,7"), new HashSet<>(Files.readAllLines(DATA)));
    }

    @Test
    void worldLoadReplacesTheSetsFromTheFile() throws Exception {
        // Alex must come back as alex; b:1,2 has only two numbers, and b:x,1,1 has a word where a
        // number belongs.
        Files.write(DATA, Arrays.asList("p:Alex", "b:1,2,3", "b:1,2", "b:x,1,1", "b:7,7,7"));
        // B is protected before the load and gone after it, so the load replaces the set instead
        // of adding to it.
        indestructibleBlocks.add(B);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
        assertEquals(set("alex"), allowedPlayers);
        // The unreadable number ends the load: the lines before it stay, those after are lost.
        assertEquals(set(A), indestructibleBlocks);

        // With no file, the load leaves both sets as they were, so B stays beside A.
        Files.delete(DATA);
        indestructibleBlocks.add(B);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
        assertEquals(set(A, B), indestructibleBlocks);
    }

    @Test
    void protectedBlocksCannotBeBroken() {
        // The listener refuses A with a message and lets B through.
        indestructibleBlocks.add(A);
        class_2680 state = world.method_8320(A);
        assertFalse(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, op, A, state, null));
        assertLast(op, "This block is protected and cannot be broken!");
        assertTrue(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, op, B, state, null));
        // The same state gives 0 at A and a nonzero value at B, so the result depends only on the
        // position.
        assertEquals(0f, state.method_26165(op, world, A));
        assertNotEquals(0f, state.method_26165(op, world, B));
    }

    @Test
    void explosionsSpareProtectedBlocks() {
        indestructibleBlocks.add(A);
        // An explosion of power 1 centred on B, next to A; after method_8348 the affected list
        // keeps B but not A.
        class_1927 explosion = new class_1927(B, 1);
        explosion.method_8348();
        assertFalse(explosion.method_8346().contains(A));
        assertTrue(explosion.method_8346().contains(B));
        assertEquals(6, explosion.method_8346().size());
    }

    @Test
    void onlyOperatorsAndListedPlayersUseProtectedBlocks() {
        indestructibleBlocks.add(A);
        class_2680 state = world.method_8320(A);
        // Bob at protected A gets field_21466; Admin and Steve at A, and Bob at unprotected B, all
        // get field_5811.
        assertEquals(class_1269.field_21466, state.method_26174(world, other, class_1268.field_5808, new class_3965(A)));
        assertEquals(class_1269.field_5811, state.method_26174(world, op, class_1268.field_5808, new class_3965(A)));
        assertEquals(class_1269.field_5811, state.method_26174(world, listed, class_1268.field_5808, new class_3965(A)));
        assertEquals(class_1269.field_5811, state.method_26174(world, other, class_1268.field_5808, new class_3965(B)));
    }

    @Test
    void neighbourUpdatesStopAtProtectedBlocks() {
        indestructibleBlocks.add(A);
        class_2248 block = world.method_8320(A).method_26204();
        // Updates that start at protected A reach no block.
        world.method_8452(A, block);
        assertTrue(world.reached.isEmpty());
        // (1,2,2) has six face neighbours and A is one of them, so five are reached and A is
        // skipped.
        world.method_8452(new class_2338(1, 2, 2), block);
        assertEquals(5, world.reached.size());
        assertFalse(world.reached.contains(A));

        // A protected position keeps the very state passed in, while at B the result is the
        // block's method_9564() state.
        class_2680 changed = new class_2680(block);
        assertSame(changed, changed.method_26191(null, changed, world, A, B));
        assertSame(block.method_9564(), changed.method_26191(null, changed, world, B, A));
    }

    @Test
    void selectionReachesTheClient() {
        // C is selected beforehand to show that a packet replaces the selection instead of adding
        // to it.
        selectedPositions.add(C);
        class_2540 buf = PacketByteBufs.create();
        // The packet is a count followed by that many positions; the client sets its selection to
        // exactly those.
        buf.writeInt(2);
        ServerPlayNetworking.send(listed, SYNC_PACKET_ID, buf.method_10807(A).method_10807(B));
        assertEquals(set(A, B), selectedPositions);
        buf = PacketByteBufs.create();
        // A count of 0 empties the selection.
        buf.writeInt(0);
        ServerPlayNetworking.send(listed, SYNC_PACKET_ID, buf);
        assertTrue(selectedPositions.isEmpty());

        List<Set<Object>> received = new ArrayList<>();
        // Replaces the mod's client receiver with one that records each set it receives.
        ClientPlayNetworking.registerGlobalReceiver(SYNC_PACKET_ID, (c, handler, packet, sender) -> {
            Set<Object> positions = new HashSet<>();
            for (int i = packet.readInt(); i > 0; i--) positions.add(packet.method_10811());
            received.add(positions);
        });
        try {
            // One wand use sends A to each of the three online players, and all of them play on
            // the one client, hence three copies.
            useWand(listed, true, A);
            assertEquals(Collections.nCopies(3, set(A)), received);
            received.clear();
            // A join sends the selection once, to the new player only.
            join("Alex");
            assertEquals(Arrays.asList(set(A)), received);
        } finally {
            // Runs the client entrypoint again so the mod's receiver replaces the recorder for
            // later tests.
            new NoBreakModClient().onInitializeClient();
        }
    }

    @Test
    void selectionIsHighlighted() {
        // Vertices are drawn relative to this camera position, so adding it back gives world
        // coordinates.
        float[] camera = {10, 20, 30};
        selectedPositions.addAll(Arrays.asList(A, C));
        client.field_1769.method_22710(new class_4587(), 0, 0, false, new class_4184(new class_243(10, 20, 30)), null, null, new class_1159());
        List<float[]> vertices = class_289.method_1348().lastFrame;
        // Two boxes of 24 vertices each, one for A and one for C.
        assertEquals(48, vertices.size());
        Set<Object> boxes = new HashSet<>();
        for (int i = 0; i < vertices.size(); i += 24) {
            // A box's first vertex is its low corner, its seventh its high one.
            float[] low = vertices.get(i), high = vertices.get(i + 6);
            int[] block = new int[3];
            for (int k = 0; k < 3; k++) {
                // For A, low x is 1 - 0.005 - 10 = -9.005; adding 10 gives 0.995, which rounds to
                // block x 1.
                block[k] = Math.round(low[k] + camera[k]);
                assertEquals(block[k] - 0.005f, low[k] + camera[k], 1e-4f);
                // Each box spans 1.01, so it reaches 0.005 past the block on every side.
                assertEquals(1.01f, high[k] - low[k], 1e-4f);
            }
            boxes.add(new class_2338(block[0], block[1], block[2]));
        }
        assertEquals(selectedPositions, boxes);
        vertices.forEach(v -> assertEquals(0.5f, v[6]));

        selectedPositions.clear();
        // Cleared first so that vertices from the last frame cannot pass the check below.
        class_289.method_1348().lastFrame = new ArrayList<>();
        client.field_1769.method_22710(new class_4587(), 0, 0, false, new class_4184(new class_243(0, 0, 0)), null, null, new class_1159());
        // With nothing selected, no vertex is drawn.
        assertTrue(class_289.method_1348().lastFrame.isEmpty());
    }
}
