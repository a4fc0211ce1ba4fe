// Minecraft stand-in: vertex consumer provider, one consumer a layer.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface class_4597 {
    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> pending = new LinkedHashMap<>();
        public final List<class_4588.Vertex> drawn = new ArrayList<>();

        public class_4588 method_73477(class_1921 layer) {
            return pending.computeIfAbsent(layer, l -> new class_4588());
        }

        public void draw() {
            drawn.clear();
            pending.values().forEach(consumer -> drawn.addAll(consumer.vertices));
            pending.clear();
        }
    }
}
