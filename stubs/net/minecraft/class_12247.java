// Minecraft stand-in: render setup.
package net.minecraft;

public record class_12247(String pipeline) {
    public static Builder method_75927(String pipeline) {
        return new Builder(pipeline);
    }

    public record Builder(String pipeline) {
        public class_12247 method_75938() {
            return new class_12247(pipeline);
        }
    }
}
