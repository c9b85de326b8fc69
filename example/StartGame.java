// The game's part, and no more: points the stand-in game (stubs/) at a game folder, loads pcu as
// Forge would, joins a world, presses right shift and runs a tick, so the ClickGUI opens through
// pcu's own key handler, then draws a frame and saves it as a PNG.
// Usage: StartGame [game folder]   (a new temporary folder when none is named)

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.input.Keyboard;

import pcu.Pcu;

public class StartGame {
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71412_D = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("pcu-game").toFile();
        mc.field_71412_D.mkdirs();

        new Pcu().preInit(new FMLPreInitializationEvent());
        mc.joinWorld();

        Keyboard.addEvent(Keyboard.KEY_RSHIFT, '\0', true);
        Keyboard.addEvent(Keyboard.KEY_RSHIFT, '\0', false);
        mc.runTick();
        mc.runFrame();

        File png = new File(mc.field_71412_D, "pcu-frame.png");
        mc.saveFrame(png);
        System.out.println("Open screen: " + mc.field_71462_r.getClass().getSimpleName());
        System.out.println("Frame saved: " + png.getAbsolutePath());
    }
}
