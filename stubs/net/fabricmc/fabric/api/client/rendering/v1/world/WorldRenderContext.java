// Fabric API stand-in: the world render context.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.WorldRenderState;
import net.minecraft.class_4587;

public record WorldRenderContext(class_4587 matrices, WorldRenderState worldState) {
}
