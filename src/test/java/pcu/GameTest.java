package pcu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StringUtils;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Plays the game's part: loads pcu in a fresh game folder, joins a world and feeds it input
 * through the stand-in Keyboard and Mouse, the game's tick and frame.
 */
public abstract class GameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected static final String ALL_ON = "[{\"name\":\"Autoclicker\",\"bind\":0,\"enabled\":true,\"settings\":{\"cps\":12}},"
            + "{\"name\":\"HUD\",\"bind\":0,\"enabled\":true},{\"name\":\"StatTrack\",\"bind\":0,\"enabled\":true}]";

    protected static ItemStack item(Item item, String syncUuid) {
        ItemStack stack = new ItemStack(item);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("sync-uuid", new NBTTagString(syncUuid));
        stack.func_77982_d(tag);
        return stack;
    }

    protected static void chatLine(int type, String text) {
        MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent((byte) type, new ChatComponentText(text)));
    }

    protected static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<String>(Arrays.asList("Sword"));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        List<String> plain = new ArrayList<String>();
        for (String line : lines)
            plain.add(StringUtils.func_76338_a(line));
        return plain;
    }

    protected final Minecraft mc = Minecraft.func_71410_x();
    protected File gameDir;

    @Before
    public void newGameFolder() throws IOException {
        gameDir = folder.newFolder("game");
    }

    /** Starts the game on gameDir (a second call is a restart), loads pcu and joins a world. */
    protected void start() {
        loadMod();
        mc.joinWorld();
    }

    protected void loadMod() {
        mc.reset();
        mc.field_71412_D = gameDir;
        new Pcu().preInit(new FMLPreInitializationEvent());
    }

    protected void writeConfig(String json) throws IOException {
        new File(gameDir, "pcu").mkdirs();
        Files.write(new File(gameDir, "pcu/config.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    protected String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(gameDir, "pcu/" + name).toPath()), StandardCharsets.UTF_8);
    }

    protected JsonObject configEntry(String module) throws IOException {
        for (JsonElement e : new JsonParser().parse(read("config.json")).getAsJsonArray())
            if (e.getAsJsonObject().get("name").getAsString().equals(module))
                return e.getAsJsonObject();
        return null;
    }

    protected List<String> chat() {
        return mc.field_71439_g.chat;
    }

    protected String lastChat() {
        return chat().isEmpty() ? null : chat().get(chat().size() - 1);
    }

    /** Presses and releases a key, then runs a tick and a frame. */
    protected void key(int key, char character) throws IOException {
        Keyboard.addEvent(key, character, true);
        Keyboard.addEvent(key, character, false);
        mc.runTick();
        mc.runFrame();
    }

    protected void type(String digits) throws IOException {
        for (char c : digits.toCharArray())
            key(c == '0' ? Keyboard.KEY_0 : Keyboard.KEY_1 + c - '1', c);
    }

    private int scale() {
        return new ScaledResolution(mc).func_78325_e();
    }

    /** Moves the mouse to GUI point (x, y), optionally pressing or releasing a button there. */
    protected void mouse(int button, boolean state, int x, int y, int dWheel) {
        Mouse.addEvent(button, state, x * scale(), mc.displayHeight - y * scale() - 1, dWheel);
    }

    /** Clicks a mouse button at GUI point (x, y), then runs a tick and settles the screen. */
    protected void click(int button, int x, int y) throws IOException {
        mouse(button, true, x, y, 0);
        mouse(button, false, x, y, 0);
        mc.runTick();
        frames(40);
    }

    protected void clickOn(int button, String label) throws IOException {
        GuiButton b = button(label);
        click(button, b.field_146128_h + 2, b.field_146129_i + 2);
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++)
            mc.runFrame();
    }

    /** The first shown button on the open screen whose label, without formatting, is the one given. */
    protected GuiButton button(String label) {
        for (GuiButton b : mc.field_71462_r.field_146292_n)
            if (b.field_146125_m && StringUtils.func_76338_a(b.field_146126_j).equals(label))
                return b;
        return null;
    }

    protected void openClickGui() throws IOException {
        key(Keyboard.KEY_RSHIFT, '\0');
    }
}
