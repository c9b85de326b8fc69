/*
 * Forge client mod entry point that, at pre-init, subscribes itself to the event bus and builds
 * the shared static module manager and config. Key and mouse-button presses are matched against
 * each module's keybind and sent through one toggle path, which a module can take over by
 * returning true from onKeybind.
 */
package pcu;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import pcu.config.ModuleConfig;
import pcu.module.Module;
import pcu.module.ModuleManager;

@Mod(modid = "pcu", version = Pcu.VERSION, clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class Pcu {
    public static final String VERSION = "1.1";
    public static final Minecraft mc = Minecraft.func_71410_x();

    public static ModuleManager moduleManager;
    public static ModuleConfig moduleConfig;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Registering this instance is what lets the two @SubscribeEvent input handlers below
        // receive events.
        MinecraftForge.EVENT_BUS.register(this);

        // Initialize Managers
        moduleManager = new ModuleManager();
        // Must run after the manager is assigned, because the ModuleConfig constructor loads and
        // saves through Pcu.moduleManager.
        moduleConfig = new ModuleConfig();
    }

    public static String getChatPrefix() {
        return "" + EnumChatFormatting.DARK_GRAY + "[" + EnumChatFormatting.AQUA + "pcu" + EnumChatFormatting.DARK_GRAY + "] " + EnumChatFormatting.RESET;
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (mc.field_71439_g == null || mc.field_71441_e == null)
            return;
        if(!Keyboard.isCreated())
            return;

        if (!Keyboard.getEventKeyState())
            return;

        int keyCode = Keyboard.getEventKey();

        // Only codes 1 to 255 reach the loop, so code 0 never matches a module bound to 0.
        if (keyCode <= 0 || keyCode >= 256)
            return;

        for (Module module : Pcu.moduleManager.getModules()) {
            // The >= 0 test keeps the negative binds used for mouse buttons from matching a key.
            if (module.getKeybind() >= 0 && module.getKeybind() == keyCode)
                toggleFromKeybind(module);
        }
    }

    @SubscribeEvent
    public void onMouseInput(InputEvent.MouseInputEvent event) {
        if (mc.field_71439_g == null || mc.field_71441_e == null)
            return;
        if(!Mouse.isCreated())
            return;

        if (!Mouse.getEventButtonState())
            return;

        int buttonCode = Mouse.getEventButton();

        if (buttonCode < 0 || buttonCode > Mouse.getButtonCount())
            return;

        for (Module module : moduleManager.getModules()) {
            // Mouse binds are stored 100 below the button number: a keybind of -100 matches button
            // 0, and -99 matches button 1.
            if (buttonCode == module.getKeybind() + 100)
                toggleFromKeybind(module);
        }
    }

    private void toggleFromKeybind(Module module) {
        // A true return means the module handled the press itself, so no message, sound or toggle
        // follows.
        if (module.onKeybind())
            return;

        // The message and sound come before toggle(), so they are produced while the module still
        // has its pre-toggle state.
        mc.field_71439_g.func_145747_a(new ChatComponentText(module.getToggleChatMessage()));
        module.playToggleSound();
        module.toggle();
    }

}
