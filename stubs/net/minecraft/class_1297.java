// Minecraft stand-in: entity, eyes at 0.9 of its height.
package net.minecraft;

public class class_1297 {
    public class_243 pos;
    public boolean spectator;
    private final float width;
    private final float height;

    public class_1297(class_243 pos, float width, float height) {
        this.pos = pos;
        this.width = width;
        this.height = height;
    }

    public class_243 method_73189() {
        return pos;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_5707(class_243 other) {
        double dx = pos.field_1352 - other.field_1352;
        double dy = pos.field_1351 - other.field_1351;
        double dz = pos.field_1350 - other.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_7325() {
        return spectator;
    }

    public float method_17682() {
        return height;
    }

    public class_238 method_5829() {
        double half = width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
            pos.field_1352 + half, pos.field_1351 + height, pos.field_1350 + half);
    }

    /**
     * tickDelta is ignored here, unlike the game, which interpolates the position between ticks.
     */
    public class_243 method_5836(float tickDelta) {
        return pos.method_1031(0, height * 0.9, 0);
    }
}
