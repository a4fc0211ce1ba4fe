// Minecraft stand-in: tick counter.
package net.minecraft;

public class class_9779 {
}
