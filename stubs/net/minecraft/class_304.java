// Minecraft stand-in: key binding and the game's key list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> KEYS = new ArrayList<>();

    public final String translationKey;
    public final int keyCode;
    private int timesPressed;

    /**
     * The type and category arguments are ignored here; the game's binding keeps both.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
    }

    public static void press(int keyCode) {
        KEYS.stream().filter(k -> k.keyCode == keyCode).forEach(k -> k.timesPressed++);
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
