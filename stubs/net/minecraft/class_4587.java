// Minecraft stand-in: matrix stack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Entry(new Matrix4f()));
    }

    public void method_22903() {
        stack.push(new Entry(new Matrix4f(stack.peek().matrix)));
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_22904(double x, double y, double z) {
        stack.peek().matrix.translate((float) x, (float) y, (float) z);
    }

    public Entry method_23760() {
        return stack.peek();
    }

    /**
     * An entry here holds only the position matrix, while the game's entry also carries a normal
     * matrix.
     */
    public record Entry(Matrix4f matrix) {
        public Matrix4f method_23761() {
            return matrix;
        }
    }
}
