// Minecraft stand-in: window.
package net.minecraft;

public record class_1041(int width, int height) {
    /**
     * The scaled size is fixed at construction here, while the game's window recomputes it on
     * resize and when the GUI scale changes.
     */
    public int method_4486() {
        return width;
    }

    public int method_4502() {
        return height;
    }
}
