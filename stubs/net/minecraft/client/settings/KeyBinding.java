// Stand-in for the game's key bindings, not the game's code: each binding has a key code (a mouse
// button as button - 100), a pressed state and a count of queued presses.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> bindings = new ArrayList<KeyBinding>();

    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
        bindings.add(this);
    }

    public int func_151463_i() {
        return keyCode;
    }

    /** Takes one queued press, if there is one. */
    public boolean func_151468_f() {
        if (pressTime == 0)
            return false;
        pressTime--;
        return true;
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding binding : bindings)
            if (binding.keyCode == keyCode)
                binding.pressed = pressed;
    }

    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : bindings)
            if (binding.keyCode == keyCode)
                binding.pressTime++;
    }
}
