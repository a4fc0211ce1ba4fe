// Minecraft stand-in: living entity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_243 pos, float width, float height) {
        super(pos, width, height);
    }
}
