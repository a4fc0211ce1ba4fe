// Minecraft stand-in: render setup, its own builder.
package net.minecraft;

public record class_12247(String pipeline) {
    public static class_12247 method_75927(String pipeline) {
        return new class_12247(pipeline);
    }

    public class_12247 method_75938() {
        return this;
    }
}
