package com.example.maceaimhelper;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;
import net.minecraft.class_332.Fill;
import net.minecraft.client.main.Main;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class MaceAimHelperClientTest {
    static final int YELLOW = 0xFFFFFF00;
    static final int GREEN = 0xFF00FF00;
    static final class_1799 MACE = new class_1799(class_1802.field_49814);
    static class_310 client;
    static class_746 player;
    static class_1309 mob;

    @BeforeAll
    static void load() throws Exception {
        // Loaded once, because the key list and the event listener lists are static and a second
        // load would register everything twice.
        Main.loadClientEntrypoints();
    }

    @BeforeEach
    void world() {
        client = new class_310(400, 300);
        client.field_1687 = new class_638();
        player = new class_746(new class_243(0, 80, 0), MACE);
        client.field_1724 = player;
        client.field_1687.entities.add(player);
        mob = mob(2, 70, 0);
    }

    static class_1309 mob(double x, double y, double z) {
        class_1309 mob = new class_1309(new class_243(x, y, z), 0.6f, 1.95f);
        client.field_1687.entities.add(mob);
        return mob;
    }

    static class_332 frame(double fall) {
        player.field_6017 = fall;
        return Main.frame(client);
    }

    /**
     * Holds only the vertices of the latest buffer draw, since each draw swaps in a fresh buffer.
     */
    static List<class_4588.Vertex> lines() {
        return client.method_22940().method_23000().drawn;
    }

    @Test
    void loadRegistersKeysMAndP() {
        // 77 and 80 are the codes of 'M' and 'P', which press compares against.
        assertEquals(List.of("key.maceaimhelper.toggle_mace_lines 77", "key.maceaimhelper.toggle_sword_mode 80"),
            class_304.KEYS.stream().map(k -> k.translationKey + " " + k.keyCode).toList());
    }

    @Test
    void mTogglesTheLine() {
        class_304.press('M');
        frame(3);
        // With the lines toggled off, two vertices, one segment, are missing from the 26 drawn
        // when they are on.
        assertEquals(24, lines().size());
        class_304.press('M');
        frame(3);
        assertEquals(26, lines().size());
        assertEquals(List.of("Mace targeting lines disabled", "Mace targeting lines enabled"), player.actionBar);
    }

    @Test
    void pTogglesSwordMode() {
        player.mainHand = new class_1799(class_1802.field_8802);
        assertTrue(frame(3).fills.isEmpty());
        assertTrue(lines().isEmpty());
        class_304.press('P');
        assertEquals(5, frame(3).fills.size());
        class_304.press('P');
        assertTrue(frame(3).fills.isEmpty());
        assertEquals(List.of("Sword mode enabled", "Sword mode disabled"), player.actionBar);
    }

    @Test
    void outlinesTargetJoinedToTheEyes() {
        frame(3);
        assertEquals(26, lines().size());
        // Positions are relative to the camera at the eyes, at y 80 + 0.9 × 1.8 = 81.62. So the
        // first segment starts at the origin and ends at the mob's centre height, 70 + 1.95 / 2 =
        // 70.975.
        assertEquals(new Vector3f(), lines().get(0).pos);
        assertEquals(70.975f - 81.62f, lines().get(1).pos.y, 1e-3);
        // The box edges come next; the mob's near side is at x 2 - 0.6 / 2 = 1.7.
        assertEquals(1.7f, lines().get(2).pos.x, 1e-3);
        assertTrue(lines().stream().allMatch(v -> v.argb == YELLOW));
        for (int i = 2; i < 26; i += 2) {
            assertTrue(lines().get(i + 1).pos.sub(lines().get(i).pos, new Vector3f()).normalize().equals(lines().get(i).normal, 1e-4f));
        }
    }

    @Test
    void crosshairAtTheCentre() {
        // The centre is (200, 150) on the 400 by 300 screen, the arms lie 5 to 9 pixels out from
        // it, and the centre square is 3 by 3.
        assertEquals(List.of(new Fill(191, 150, 195, 151, YELLOW), new Fill(205, 150, 209, 151, YELLOW),
            new Fill(200, 141, 201, 145, YELLOW), new Fill(200, 155, 201, 159, YELLOW),
            new Fill(199, 149, 202, 152, YELLOW)), frame(3).fills);
    }

    @Test
    void fallReadout() {
        // 28 characters at 6 pixels each give 168, so x = (400 - 168) / 2 = 116, and y 240 is 60
        // above the bottom.
        String text = "Fall: 9.0 blocks | +23.0 dmg";
        assertEquals(List.of(new class_332.Text(text, (400 - text.length() * 6) / 2, 240, GREEN, true)), frame(9).texts);
    }

    @Test
    void colourFollowsReachAndFall() {
        mob.pos = new class_243(3, 70, 0);
        assertEquals(YELLOW, frame(7.9).fills.get(0).color());
        assertEquals(GREEN, frame(8).fills.get(0).color());
        // Moving the mob 0.1 further out along z turns even fall 9 red.
        mob.pos = new class_243(3, 70, 0.1);
        assertEquals(0xFFFF0000, frame(9).fills.get(0).color());
    }

    @Test
    void targetIsTheNearestVisibleMobFarEnoughBelow() {
        class_1309 near = mob(1, 78.6, 0);
        frame(3);
        assertTrue(lines().isEmpty());
        // At 1.5 below the feet the nearer mob becomes the target, with its box side at x 1 - 0.3
        // = 0.7.
        near.pos = new class_243(1, 78.5, 0);
        frame(3);
        assertEquals(0.7f, lines().get(2).pos.x, 1e-3);
        near.spectator = true;
        mob(-2.5, 70, 0);
        frame(3);
        assertEquals(1.7f, lines().get(2).pos.x, 1e-3);
    }

    @Test
    void hudDrawsNothingWhenHiddenOrWithoutTarget() {
        client.field_1690.field_1842 = true;
        assertTrue(frame(9).fills.isEmpty());
        client.field_1690.field_1842 = false;
        client.field_1687.entities.remove(mob);
        assertTrue(frame(9).fills.isEmpty());
    }

    @Test
    void readoutOverOneAndAHalfBlocksInBonusTiers() {
        assertTrue(frame(1.5).texts.isEmpty());
        // The bonuses fit 4 per block for the first 3 blocks, 2 for the next 5, then 1: 5 blocks
        // give 12 + 4 = 16, and 9 give 12 + 10 + 1 = 23.
        assertEquals("Fall: 2.0 blocks | +8.0 dmg", frame(2).texts.get(0).text());
        assertEquals("Fall: 5.0 blocks | +16.0 dmg", frame(5).texts.get(0).text());
    }

    @Test
    void keyWithoutPlayerTogglesSilently() {
        // Without a player the tick still reads the key, so the mode flips with no message, and
        // frame skips both render passes.
        client.field_1724 = null;
        class_304.press('M');
        Main.frame(client);
        client.field_1724 = player;
        frame(3);
        assertEquals(24, lines().size());
        assertTrue(player.actionBar.isEmpty());
        class_304.press('M');
        frame(3);
    }
}
