// Stand-in for the game's client (Minecraft 1.8.9), not the game's code: the one instance and the
// fields pcu reads, screens, and the game loop (a tick, a frame) with a renderer that paints into
// an image. The host's own members (reset, joinWorld, runTick, runFrame, saveFrame) are for the
// example and the tests.
package net.minecraft.client;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p = new FontRenderer();
    public File field_71412_D = new File(".");
    private SoundHandler soundHandler = new SoundHandler();

    // The display in pixels, the last frame drawn, where drawing goes, and the attacks made.
    public int displayWidth = 854;
    public int displayHeight = 480;
    public BufferedImage frame;
    public Graphics2D graphics;
    public int attacks;

    public static Minecraft func_71410_x() {
        return instance;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null)
            field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /** Back to a game just started: no world, screen, queued input, listeners or sounds. */
    public void reset() {
        field_71439_g = null;
        field_71441_e = null;
        field_71462_r = null;
        MinecraftForge.EVENT_BUS = new EventBus();
        soundHandler = new SoundHandler();
        Keyboard.clear();
        Mouse.clear();
        attacks = 0;
    }

    public void joinWorld() {
        field_71439_g = new EntityPlayerSP();
        field_71441_e = new WorldClient();
    }

    /** One game tick: input goes to the open screen, or with none to the mod's input events. */
    public void runTick() throws IOException {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
        } else {
            while (field_71462_r == null && Mouse.next())
                MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
            while (field_71462_r == null && Keyboard.next())
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
        while (field_71474_y.field_74312_F.func_151468_f())
            attacks++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the in-game overlay, then the open screen at the mouse. */
    public void runFrame() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        ScaledResolution sr = new ScaledResolution(this);
        frame = new BufferedImage(displayWidth, displayHeight, BufferedImage.TYPE_INT_RGB);
        graphics = frame.createGraphics();
        graphics.setColor(new Color(0x4A6B8A));
        graphics.fillRect(0, 0, displayWidth, displayHeight);
        graphics.scale(sr.func_78325_e(), sr.func_78325_e());
        field_71466_p.drawn.clear();
        if (field_71441_e != null)
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text());
        if (field_71462_r != null)
            field_71462_r.func_73863_a(Mouse.getX() * sr.func_78326_a() / displayWidth,
                    sr.func_78328_b() - Mouse.getY() * sr.func_78328_b() / displayHeight - 1, 1.0F);
        graphics.dispose();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
    }

    public void saveFrame(File png) throws IOException {
        ImageIO.write(frame, "png", png);
    }
}
