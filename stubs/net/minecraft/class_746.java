// Minecraft stand-in: client player, keeping its action-bar messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1309 {
    public double field_6017;
    public class_1799 mainHand;
    public final List<String> actionBar = new ArrayList<>();

    public class_746(class_243 pos, class_1799 mainHand) {
        super(pos, 0.6f, 1.8f);
        this.mainHand = mainHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    /**
     * Non-overlay messages are dropped here; the game shows them in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar.add(message.text());
        }
    }
}
