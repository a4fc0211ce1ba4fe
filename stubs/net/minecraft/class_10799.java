// Minecraft stand-in: render pipelines, each a name.
package net.minecraft;

public final class class_10799 {
    public static final String field_56833 = "pipeline/lines";
}
