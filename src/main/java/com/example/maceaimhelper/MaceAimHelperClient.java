/*
 * Registers two key bindings, a tick handler, a HUD callback and a world-render hook. Together
 * they highlight the nearest class_1309 entity standing below the player while an accepted weapon
 * is held. onRender picks the target and writes the shared static fields nearestTarget and
 * currentColor. The HUD callback only reads them, so the crosshair and fall text reflect whatever
 * the last world pass decided. The tick handler flips linesEnabled and swordModeEnabled, which
 * change what onRender draws and which stacks isValidWeapon accepts.
 */
package com.example.maceaimhelper;

import java.util.Comparator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_746;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class MaceAimHelperClient implements ClientModInitializer {

    /**
     * Limit in blocks on horizontal distance only; a target 3 blocks out sideways and 10 below
     * still counts as in reach.
     */
    private static final double MACE_REACH = 3.0;

    /**
     * ARGB colours with a full alpha byte; renderTargetVisualization ignores that byte and uses a
     * fixed alpha of 1.
     */
    private static final int COLOR_OUT_OF_RANGE = 0xFFFF0000;
    private static final int COLOR_CAN_HIT = 0xFFFFFF00;
    private static final int COLOR_PERFECT = 0xFF00FF00; // Green

    /**
     * Written by onRender and read by the HUD callback; null hides both the crosshair and the fall
     * text.
     */
    private static class_1309 nearestTarget = null;
    /**
     * Not reset when the target is lost, but only shown again after onRender has chosen a new
     * target and overwritten it.
     */
    private static int currentColor = COLOR_CAN_HIT;
    private static boolean linesEnabled = true; // Line visualization toggle
    private static class_304 toggleLinesKey;
    private static boolean swordModeEnabled = false; // Sword mode toggle
    private static class_304 toggleSwordModeKey;

    @Override
    public void onInitializeClient() {
        // Default key M; the returned binding is kept so the tick handler can poll it.
        toggleLinesKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.maceaimhelper.toggle_mace_lines",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_M,
            class_304.class_11900.field_62556
        ));

        toggleSwordModeKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.maceaimhelper.toggle_sword_mode",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_P,
            class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until method_1436 returns false, so several presses arriving in one tick each
            // flip the flag, and an even count leaves it unchanged. Without a player the message
            // is skipped but the flag still flips.
            while (toggleLinesKey.method_1436()) {
                linesEnabled = !linesEnabled;
                if (client.field_1724 != null) {
                    String status = linesEnabled ? "enabled" : "disabled";
                    client.field_1724.method_7353(class_2561.method_43470("Mace targeting lines " + status), true);
                }
            }

            while (toggleSwordModeKey.method_1436()) {
                swordModeEnabled = !swordModeEnabled;
                if (client.field_1724 != null) {
                    String status = swordModeEnabled ? "enabled" : "disabled";
                    client.field_1724.method_7353(class_2561.method_43470("Sword mode " + status), true);
                }
            }
        });

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Also bails out when field_1842 of field_1690 is set, before any weapon or target
            // check.
            if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842)
                return;

            class_1799 mainHand = client.field_1724.method_6047();
            if (!isValidWeapon(mainHand)) return;

            // Only render crosshair if a valid weapon is in hand and targeting someone above
            if (nearestTarget == null) return;

            // Integer halving: for an 855-wide window x is 427, so the one-pixel-wide arms sit
            // just left of the exact centre.
            int width = client.method_22683().method_4486();
            int height = client.method_22683().method_4502();
            int x = width / 2;
            int y = height / 2;

            renderMaceCrosshair(drawContext, x, y);

            renderFallDistanceHUD(drawContext, client, width, height);
        });

        WorldRenderEvents.AFTER_ENTITIES.register(this::onRender);
    }

    private void renderMaceCrosshair(class_332 context, int x, int y) {
        // Each arm is len pixels long and starts gap pixels from the centre. With x = 427 the left
        // arm spans 418 to 422, the right 432 to 436, and the centre dot runs from 426 to 429.
        int gap = 5;
        int len = 4;

        // Left
        context.method_25294(x - gap - len, y, x - gap, y + 1, currentColor);
        // Right
        context.method_25294(x + gap, y, x + gap + len, y + 1, currentColor);
        // Top
        context.method_25294(x, y - gap - len, x + 1, y - gap, currentColor);
        // Bottom
        context.method_25294(x, y + gap, x + 1, y + gap + len, currentColor);

        // Center dot
        context.method_25294(x - 1, y - 1, x + 2, y + 2, currentColor);
    }

    private void renderFallDistanceHUD(class_332 context, class_310 client, int width, int height) {
        class_746 player = client.field_1724;

        // Only render fall distance display once the fall distance is large enough
        if (player.field_6017 > 1.5) {
            double bonusDamage = calculateBonusDamage(player.field_6017);

            // Both values are rounded to one decimal; a 10-block fall reads "Fall: 10.0 blocks |
            // +24.0 dmg".
            String text = String.format("Fall: %.1f blocks | +%.1f dmg", player.field_6017, bonusDamage);

            // Render centered near the bottom of the screen
            int textWidth = client.field_1772.method_1727(text);
            // Centred by subtracting the measured text width, drawn 60 pixels above the bottom
            // edge in the crosshair's current colour.
            context.method_51433(client.field_1772, text, (width - textWidth) / 2, height - 60, currentColor, true);
        }
    }

    /**
     * Piecewise linear: 4 per block for the first 3 blocks, 2 per block for the next 5, then 1 per
     * block past 8. For 5 blocks: 12 + 2 × 2 = 16; for 10 blocks: 12 + 10 + 2 = 24. Zero or
     * negative input gives 0, and at the 1.5 display threshold the result is already 6.
     */
    private double calculateBonusDamage(double fallDist) {
        double damage = 0;

        if (fallDist > 0)
            damage += Math.min(fallDist, 3.0) * 4.0;

        if (fallDist > 3)
            damage += Math.min(fallDist - 3.0, 5.0) * 2.0;

        if (fallDist > 8)
            damage += (fallDist - 8.0) * 1.0;

        return damage;
    }

    /**
     * The field_49814 item is accepted regardless of mode; the six further items count only while
     * sword mode is on.
     */
    private boolean isValidWeapon(class_1799 stack) {
        // Check if it's a mace
        if (stack.method_31574(class_1802.field_49814))
            return true;

        // If sword mode enabled, check if it's a sword
        if (swordModeEnabled) {
            return stack.method_31574(class_1802.field_8091) ||
                   stack.method_31574(class_1802.field_8528) ||
                   stack.method_31574(class_1802.field_8371) ||
                   stack.method_31574(class_1802.field_8845) ||
                   stack.method_31574(class_1802.field_8802) ||
                   stack.method_31574(class_1802.field_22022);
        }

        return false;
    }

    /**
     * Clears nearestTarget whenever the weapon, search or height test fails, so the HUD callback
     * hides the crosshair as soon as a failing pass has run.
     */
    private void onRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null)
            return;

        class_1799 mainHand = client.field_1724.method_6047();
        if (!isValidWeapon(mainHand)) {
            nearestTarget = null;
            return;
        }

        class_243 playerPos = client.field_1724.method_73189();
        // The box is 16 blocks square horizontally and reaches 20 blocks below and 5 above
        // playerPos, so candidates are nearby and mostly underneath.
        class_238 searchBox = new class_238(
            playerPos.field_1352 - 8, playerPos.field_1351 - 20, playerPos.field_1350 - 8,
            playerPos.field_1352 + 8, playerPos.field_1351 + 5, playerPos.field_1350 + 8
        );

        // Picks the smallest method_5707 value to playerPos. Because the nearest entity is chosen
        // before the height test, a close entity beside the player wins over a farther one below,
        // and the result is then no target.
        class_1309 closest = client.field_1687.method_8335(client.field_1724, searchBox).stream()
                .filter(e -> e instanceof class_1309)
                .filter(e -> !e.method_7325()) // Not spectator
                .map(e -> (class_1309) e)
                .min(Comparator.comparingDouble(e -> e.method_5707(playerPos)))
                .orElse(null);

        if (closest != null) {
            // The target must sit at least 1.5 lower by method_23318. Example: player at 70.0 and
            // entity at 68.6 gives 1.4, so nearestTarget is cleared.
            double verticalDistance = client.field_1724.method_23318() - closest.method_23318();
            boolean isAbove = verticalDistance >= 1.5;

            if (!isAbove) {
                nearestTarget = null;
                return;
            }

            class_243 targetPos = closest.method_73189();
            double dx = playerPos.field_1352 - targetPos.field_1352;
            double dz = playerPos.field_1350 - targetPos.field_1350;
            // Only x and z count: dx 2 and dz 2 give about 2.83, inside MACE_REACH, so the colour
            // becomes yellow, or green once field_6017 reaches 8.
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

            // Determine color based on range
            if (horizontalDistance > MACE_REACH) {
                // Out of reach
                currentColor = COLOR_OUT_OF_RANGE;
            } else if (client.field_1724.field_6017 >= 8.0) {
                // Can hit + falling 8+ blocks - PERFECT HIT
                currentColor = COLOR_PERFECT;
            } else {
                // Can hit but not falling enough yet
                currentColor = COLOR_CAN_HIT;
            }

            // Assigned only after every test passes, then drawn at once with the colour just
            // chosen.
            nearestTarget = closest;
            renderTargetVisualization(context, closest);
        } else {
            nearestTarget = null;
        }
    }

    private void renderTargetVisualization(WorldRenderContext context, class_1309 target) {
        class_310 client = class_310.method_1551();
        class_4587 matrices = context.matrices();
        class_243 camera = context.worldState().field_63082.field_63078;

        // method_22903 here and method_22909 at the end bracket the camera translation, so world
        // coordinates below are drawn relative to the camera and the shift does not remain on the
        // stack afterwards.
        matrices.method_22903();
        matrices.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);

        class_4597.class_4598 bufferSource = client.method_22940().method_23000();
        class_12247 renderSetup = class_12247.method_75927(class_10799.field_56833).method_75938();

        class_1921 renderType = class_1921.method_75940("mace_aim_helper_lines", renderSetup);
        class_4588 buffer = bufferSource.method_73477(renderType);

        Matrix4f matrix = matrices.method_23760().method_23761();

        // Unpacks the RGB bytes of the ARGB int; for COLOR_CAN_HIT 0xFFFFFF00 this gives r = 1, g
        // = 1, b = 0.
        float r = ((currentColor >> 16) & 0xFF) / 255.0f;
        float g = ((currentColor >> 8) & 0xFF) / 255.0f;
        float b = (currentColor & 0xFF) / 255.0f;
        float a = 1.0f;

        if (linesEnabled) {
            class_243 playerEyePos = client.field_1724.method_5836(1.0f);
            // Aims at mid-height by adding half of method_17682 to the target's position. The eye
            // vertex and centre vertex are emitted back to back so they form one segment.
            class_243 targetCenter = target.method_73189().method_1031(0, target.method_17682() / 2.0f, 0);

            float lineWidth = 3.7f;
            buffer.method_22918(matrix, (float) playerEyePos.field_1352, (float) playerEyePos.field_1351, (float) playerEyePos.field_1350)
                    .method_22915(r, g, b, a)
                    .method_22914(0, 1, 0)
                    .method_75298(lineWidth);

            buffer.method_22918(matrix, (float) targetCenter.field_1352, (float) targetCenter.field_1351, (float) targetCenter.field_1350)
                    .method_22915(r, g, b, a)
                    .method_22914(0, 1, 0)
                    .method_75298(lineWidth);
        }

        // The box is drawn even when linesEnabled is false; that toggle hides only the segment to
        // the target.
        class_238 box = target.method_5829();
        float boxLineWidth = 3.2f;
        renderBox(buffer, matrix, box, r, g, b, a, boxLineWidth);

        matrices.method_22909();
    }

    /**
     * Emits 12 edges as 24 vertices in consecutive pairs: four along the bottom face, four along
     * the top, then four vertical ones. Each pair carries a normal along its own direction.
     * Dropping or adding a single vertex would shift the pairing, so every later edge would join
     * the wrong corners.
     */
    private void renderBox(class_4588 buffer, Matrix4f matrix, class_238 box, float r, float g, float b, float a, float lineWidth) {
        float minX = (float) box.field_1323;
        float minY = (float) box.field_1322;
        float minZ = (float) box.field_1321;
        float maxX = (float) box.field_1320;
        float maxY = (float) box.field_1325;
        float maxZ = (float) box.field_1324;

        buffer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a).method_22914(1, 0, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a).method_22914(1, 0, 0).method_75298(lineWidth);

        buffer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a).method_22914(0, 0, 1).method_75298(lineWidth);
        buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a).method_22914(0, 0, 1).method_75298(lineWidth);

        buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a).method_22914(-1, 0, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a).method_22914(-1, 0, 0).method_75298(lineWidth);

        buffer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a).method_22914(0, 0, -1).method_75298(lineWidth);
        buffer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a).method_22914(0, 0, -1).method_75298(lineWidth);

        // The top face repeats the bottom loop at maxY, in the same corner order and with the same
        // normals.
        buffer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a).method_22914(1, 0, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a).method_22914(1, 0, 0).method_75298(lineWidth);

        buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a).method_22914(0, 0, 1).method_75298(lineWidth);
        buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a).method_22914(0, 0, 1).method_75298(lineWidth);

        buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a).method_22914(-1, 0, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a).method_22914(-1, 0, 0).method_75298(lineWidth);

        buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a).method_22914(0, 0, -1).method_75298(lineWidth);
        buffer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a).method_22914(0, 0, -1).method_75298(lineWidth);

        // All four vertical edges run from minY up to maxY, hence the shared normal (0, 1, 0).
        buffer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);

        buffer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);

        buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);

        buffer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);
        buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a).method_22914(0, 1, 0).method_75298(lineWidth);
    }
}
