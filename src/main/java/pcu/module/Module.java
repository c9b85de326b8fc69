package pcu.module;

import java.util.LinkedHashMap;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import pcu.Pcu;
import pcu.config.Setting;

/**
 * Base of every module. A module is on the event bus exactly while it is enabled, so its
 * @SubscribeEvent handlers only run while it is on.
 */
public class Module {
    private final String name;
    private final String category;
    private String alias = "";
    /** LWJGL key code, 0 for none. A mouse button is stored as button - 100. */
    private int keybind;
    private boolean enabled;
    // Kept in the order they were added, which is the order of the ClickGUI rows and config.json.
    private final LinkedHashMap<String, Setting> settings = new LinkedHashMap<>();

    public Module(String name, String category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getKeybind() {
        return keybind;
    }

    public void setKeybind(int keybind) {
        this.keybind = keybind;
    }

    /**
     * Key names for 0 and up ("NONE" for 0), mouse button names ("BUTTON0", ...) below 0.
     */
    public String getKeyName(int keyCode) {
        return keyCode >= 0 ? Keyboard.getKeyName(keyCode) : Mouse.getButtonName(keyCode + 100);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The new state is set before onEnable/onDisable run, so a module may turn itself back off
     * from onEnable (ClickGuiModule does).
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            MinecraftForge.EVENT_BUS.register(this);
            onEnable();
        } else {
            MinecraftForge.EVENT_BUS.unregister(this);
            onDisable();
        }
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Asked before a bind toggles the module. True consumes the bind.
     */
    public boolean onKeybind() {
        return false;
    }

    public String getSuffix() {
        return "";
    }

    /**
     * Fetched before toggle() runs, so it names the state the module goes to.
     */
    public String getToggleChatMessage() {
        return Pcu.getChatPrefix() + "Toggled " + EnumChatFormatting.ITALIC + name.toLowerCase() + " " + EnumChatFormatting.RESET
                + (enabled ? EnumChatFormatting.RED + "off" : EnumChatFormatting.GREEN + "on");
    }

    public void playToggleSound() {
        Pcu.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }

    public LinkedHashMap<String, Setting> getSettings() {
        return settings;
    }

    public Setting getSetting(String name) {
        Setting setting = settings.get(name);
        if (setting == null)
            throw new IllegalArgumentException(this.name + " has no setting " + name);
        return setting;
    }

    public Setting getSettingOrNull(String name) {
        return settings.get(name);
    }

    public void setSetting(String name, Setting setting) {
        settings.put(name, setting);
    }

    public void toggleBooleanSetting(String name) {
        getSetting(name).setBoolean(!getSetting(name).getBoolean());
    }
}
