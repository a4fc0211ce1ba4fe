// Minecraft stand-in: the client.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;
    private final class_4599 buffers = new class_4599();

    public class_310(int scaledWidth, int scaledHeight) {
        window = new class_1041(scaledWidth, scaledHeight);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_4599 method_22940() {
        return buffers;
    }
}
