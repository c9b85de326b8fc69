package pcu.module;

import org.lwjgl.input.Keyboard;

import pcu.Pcu;
import pcu.config.Setting;
import pcu.gui.ClickGuiScreen;

public class ClickGuiModule extends Module {
    public ClickGuiModule() {
        super("ClickGUI", "Utils");
        setKeybind(Keyboard.KEY_RSHIFT);
        setSetting("UtilsX", new Setting(-1));
        setSetting("UtilsY", new Setting(-1));
    }

    @Override
    public void onEnable() {
        Pcu.mc.func_147108_a(new ClickGuiScreen());
        toggle();
        super.onEnable();
    }
}
