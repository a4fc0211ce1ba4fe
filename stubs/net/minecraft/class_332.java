// Minecraft stand-in: HUD draw context, keeping what it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Only records fills and texts; the game draws them on screen.
 */
public class class_332 {
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color, shadow));
    }

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Text(String text, int x, int y, int color, boolean shadow) {
    }
}
