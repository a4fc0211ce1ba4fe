// Minecraft stand-in: items.
package net.minecraft;

/**
 * Only these seven items exist here, while the game's item list holds far more.
 */
public final class class_1802 {
    public static final class_1792 field_49814 = new class_1792("mace");
    public static final class_1792 field_8091 = new class_1792("wooden_sword");
    public static final class_1792 field_8528 = new class_1792("stone_sword");
    public static final class_1792 field_8371 = new class_1792("iron_sword");
    public static final class_1792 field_8845 = new class_1792("golden_sword");
    public static final class_1792 field_8802 = new class_1792("diamond_sword");
    public static final class_1792 field_22022 = new class_1792("netherite_sword");
}
