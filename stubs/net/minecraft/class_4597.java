// Minecraft stand-in: vertex consumer provider.
package net.minecraft;

import java.util.List;

public interface class_4597 {
    class class_4598 implements class_4597 {
        private class_4588 buffer = new class_4588();
        public List<class_4588.Vertex> drawn = List.of();

        /**
         * Ignores the layer, unlike the game's per-layer buffers.
         */
        public class_4588 method_73477(class_1921 layer) {
            return buffer;
        }

        public void draw() {
            drawn = buffer.vertices;
            buffer = new class_4588();
        }
    }
}
