// Minecraft stand-in: box.
package net.minecraft;

public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    /**
     * Corners are stored as given here, while the game's box sorts each axis pair so the min field
     * never exceeds the max.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_1323 = minX;
        field_1322 = minY;
        field_1321 = minZ;
        field_1320 = maxX;
        field_1325 = maxY;
        field_1324 = maxZ;
    }

    public boolean intersects(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323
            && field_1322 < o.field_1325 && field_1325 > o.field_1322
            && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }
}
