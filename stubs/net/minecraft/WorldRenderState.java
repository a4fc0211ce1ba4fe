// Minecraft stand-in: world render state, its camera.
package net.minecraft;

public class WorldRenderState {
    public final CameraState field_63082 = new CameraState();

    public static class CameraState {
        public class_243 field_63078;
    }
}
