// Minecraft stand-in: vertex consumer, keeping each vertex.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Vertices are only collected here for reading back; the game writes them into a buffer for
 * drawing.
 */
public class class_4588 {
    public final List<Vertex> vertices = new ArrayList<>();

    private Vertex last() {
        return vertices.get(vertices.size() - 1);
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        vertices.add(new Vertex(matrix.transformPosition(new Vector3f(x, y, z))));
        return this;
    }

    public class_4588 method_22915(float r, float g, float b, float a) {
        last().argb = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
        return this;
    }

    public class_4588 method_22914(float nx, float ny, float nz) {
        last().normal = new Vector3f(nx, ny, nz);
        return this;
    }

    public class_4588 method_75298(float width) {
        return this;
    }

    public static class Vertex {
        public final Vector3f pos;
        public int argb;
        public Vector3f normal;

        Vertex(Vector3f pos) {
            this.pos = pos;
        }
    }
}
