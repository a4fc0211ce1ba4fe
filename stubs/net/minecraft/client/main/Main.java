// Minecraft and Fabric Loader stand-in start: loads the mod, plays a short session, prints what a player sees.
package net.minecraft.client.main;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.*;

public final class Main {
    public static void loadClientEntrypoints() throws Exception {
        try (InputStream in = Main.class.getResourceAsStream("/fabric.mod.json")) {
            // Only plain string entries in the client list are loaded, while Fabric Loader also
            // accepts object entries naming a value and an adapter.
            Matcher list = Pattern.compile("\"client\"\\s*:\\s*\\[([^\\]]*)").matcher(new String(in.readAllBytes()));
            Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
            while (name.find()) {
                ((ClientModInitializer) Class.forName(name.group(1)).getConstructor().newInstance()).onInitializeClient();
                System.out.println("Loaded " + name.group(1));
            }
        }
    }

    public static class_332 frame(class_310 client) {
        // One tick runs before every frame, while the game ticks 20 times a second, apart from its
        // frame rate.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_332 hud = new class_332();
        if (client.field_1724 != null && client.field_1687 != null) {
            WorldRenderState state = new WorldRenderState();
            // The camera always sits at the player's eyes, as in first person; the game's camera
            // can sit elsewhere, as in third person.
            state.field_63082.field_63078 = client.field_1724.method_5836(1.0f);
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(new class_4587(), state));
            client.method_22940().method_23000().draw();
            HudRenderCallback.EVENT.invoker().onHudRender(hud, new class_9779());
        }
        return hud;
    }

    public static void main(String[] args) throws Exception {
        loadClientEntrypoints();
        class_304.KEYS.forEach(k -> System.out.println("Key " + (char) k.keyCode + ": " + k.translationKey));
        class_310 client = new class_310(427, 240);
        client.field_1687 = new class_638();
        class_746 player = new class_746(new class_243(0, 70, 0), new class_1799(class_1802.field_49814));
        client.field_1724 = player;
        client.field_1687.entities.addAll(List.of(player, new class_1309(new class_243(2, 50, 1), 0.6f, 1.95f)));

        for (int frame = 1; frame <= 5; frame++) {
            if (frame == 4) {
                player.mainHand = new class_1799(class_1802.field_8802);
                System.out.println("Player takes a diamond sword");
            }
            if (frame == 2 || frame == 5) {
                char key = frame == 2 ? 'M' : 'P';
                System.out.println("Player presses " + key);
                class_304.press(key);
            }
            player.pos = player.pos.method_1031(0, -3, 0);
            player.field_6017 += 3;
            class_332 hud = frame(client);
            System.out.printf("Frame %d: y %.1f, fall %.1f, %s%n", frame, player.pos.field_1351, player.field_6017, player.mainHand.item().name());
            player.actionBar.forEach(m -> System.out.println("  action bar: " + m));
            player.actionBar.clear();
            List<class_4588.Vertex> lines = client.method_22940().method_23000().drawn;
            System.out.printf("  world: %d line vertices %s%n", lines.size(), lines.isEmpty() ? "" : String.format("%08X", lines.get(0).argb));
            hud.fills.forEach(f -> System.out.printf("  hud: fill %d,%d to %d,%d %08X%n", f.x1(), f.y1(), f.x2(), f.y2(), f.color()));
            hud.texts.forEach(t -> System.out.printf("  hud: \"%s\" at (%d, %d) %08X%n", t.text(), t.x(), t.y(), t.color()));
        }
    }
}
