/*
 * Drives each job pcu offers its user end to end through GameTest. start() loads the mod on a
 * fresh game folder, and key(), click() and mouse() queue input that the next runTick hands to the
 * open screen or to pcu's input handlers. The assertions then read back the chat log, the sounds
 * played, ClickGUI button labels and positions, the text drawn in a frame and pcu/config.json.
 * Each test gets its own folder, and a second start() acts as a restart that reloads whatever is
 * on disk.
 */
package pcu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import com.google.gson.JsonObject;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import pcu.gui.ClickGuiScreen;

/** One test for each job in what pcu offers its user. */
public class JobsTest extends GameTest {
    @Test
    public void load() throws Exception {
        // With no config file, the first start writes the defaults: ClickGUI bound to LWJGL code
        // 54 (right shift), Autoclicker at 12 cps and HUD off.
        start();
        assertEquals(54, configEntry("ClickGUI").get("bind").getAsInt());
        assertEquals(12, configEntry("Autoclicker").getAsJsonObject("settings").get("cps").getAsInt());
        assertFalse(configEntry("HUD").get("enabled").getAsBoolean());
        assertNotNull(configEntry("StatTrack"));

        writeConfig("[{\"name\":\"Autoclicker\",\"bind\":19,\"enabled\":true,\"settings\":{\"cps\":15}},"
                + "{\"name\":\"HUD\",\"bind\":0,\"enabled\":true}]");
        // The restart reads the file just written, so Autoclicker is on at 15 cps and bound to 19,
        // the code that KEY_R sends below.
        start();
        mc.runFrame();
        assertEquals(Arrays.asList("\u00a7fautoclicker \u00a7b15cps @324,1"), mc.field_71466_p.drawn);
        key(Keyboard.KEY_R, 'r');
        // The message names the state the module goes to, so a module that was enabled reports
        // off.
        assertEquals("[pcu] Toggled autoclicker off", lastChat());

        // Even an empty config file leaves the default right-shift bind for the ClickGUI working.
        writeConfig("");
        start();
        openClickGui();
        assertEquals("[pcu] Toggled clickgui on", lastChat());
    }

    @Test
    public void toggleByKey() throws Exception {
        writeConfig("[{\"name\":\"HUD\",\"bind\":35,\"enabled\":false}]");
        start();
        key(Keyboard.KEY_H, 'h');
        assertEquals("[pcu] Toggled hud on", lastChat());
        // Each toggle plays the button-press sound once, so two toggles leave exactly two entries.
        assertEquals("gui.button.press", mc.func_147118_V().played.get(0).func_147650_b().toString());
        key(Keyboard.KEY_H, 'h');
        assertEquals("[pcu] Toggled hud off", lastChat());
        assertEquals(2, mc.func_147118_V().played.size());

        openClickGui();
        assertTrue(mc.field_71462_r instanceof ClickGuiScreen);
        assertEquals("[pcu] Toggled clickgui on", lastChat());
    }

    @Test
    public void toggleByMouseButton() throws Exception {
        // A mouse bind is stored as the button minus 100, so -97 is button 3, which click(3, ...)
        // presses while no screen is open.
        writeConfig("[{\"name\":\"Autoclicker\",\"bind\":-97,\"enabled\":false}]");
        start();
        click(3, 10, 10);
        assertEquals("[pcu] Toggled autoclicker on", lastChat());
    }

    @Test
    public void clickGuiToggle() throws Exception {
        start();
        openClickGui();
        // A left click on a module row toggles it and rewrites config.json at once, as the entry
        // read straight afterwards shows.
        clickOn(0, "autoclicker");
        assertEquals("[pcu] Toggled autoclicker on", lastChat());
        assertTrue(configEntry("Autoclicker").get("enabled").getAsBoolean());
        clickOn(0, "autoclicker");
        assertEquals("[pcu] Toggled autoclicker off", lastChat());
        assertFalse(configEntry("Autoclicker").get("enabled").getAsBoolean());
    }

    @Test
    public void clickGuiExpand() throws Exception {
        start();
        openClickGui();
        GuiButton autoclicker = button("autoclicker");
        int below = button("stattrack").field_146129_i;
        assertNull(button("cps: 12"));

        // A right click expands the row, and each setting row is 15 high: bind sits 15 below, cps
        // 30 below, and the next module moves down by both rows, 30.
        clickOn(1, "autoclicker");
        assertEquals(autoclicker.field_146129_i + 15, button("bind: NONE").field_146129_i);
        assertEquals(autoclicker.field_146129_i + 30, button("cps: 12").field_146129_i);
        assertEquals(below + 30, button("stattrack").field_146129_i);

        // A second right click collapses the row and puts the rows below back where they were.
        clickOn(1, "autoclicker");
        assertNull(button("cps: 12"));
        assertEquals(below, button("stattrack").field_146129_i);
    }

    @Test
    public void clickGuiBind() throws Exception {
        start();
        openClickGui();
        clickOn(1, "autoclicker");
        // Clicking the bind row makes it wait for a key, and R then becomes bind 19.
        clickOn(0, "bind: NONE");
        assertNotNull(button("PRESS A KEY"));
        key(Keyboard.KEY_R, 'r');
        assertEquals("[pcu] Set autoclicker bind to R", lastChat());
        assertEquals(19, configEntry("Autoclicker").get("bind").getAsInt());

        // A middle click on the module row also starts waiting for a bind. Re-running the screen's
        // setup at 427 by 240, half of the 854 by 480 display, must keep that wait. Escape then
        // clears the bind to NONE without closing the screen.
        clickOn(2, "autoclicker");
        mc.field_71462_r.func_146280_a(mc, 427, 240);
        key(Keyboard.KEY_ESCAPE, '\0');
        assertEquals("[pcu] Set autoclicker bind to NONE", lastChat());
        assertEquals(0, configEntry("Autoclicker").get("bind").getAsInt());
        assertTrue(mc.field_71462_r instanceof ClickGuiScreen);

        clickOn(1, "stattrack");
        // Even with another module expanded, the next mouse button binds the waiting module:
        // button 4 is stored as 4 - 100 = -96 and drawn as b4 beside the name.
        clickOn(2, "autoclicker");
        Thread.sleep(150);
        click(4, 10, 200);
        assertEquals("[pcu] Set autoclicker bind to BUTTON4", lastChat());
        assertEquals(-96, configEntry("Autoclicker").get("bind").getAsInt());
        assertTrue(mc.field_71466_p.drawn.toString().contains("\u00a77b4 \u00a7fautoclicker"));
    }

    @Test
    public void clickGuiNumberSetting() throws Exception {
        start();
        openClickGui();
        clickOn(1, "autoclicker");
        // An edit starts from an empty value. Typing 1 and 5 gives 15, Backspace leaves 1 and 8
        // makes 18, which the button shows before Return commits it.
        clickOn(0, "cps: 12");
        type("15");
        key(Keyboard.KEY_BACK, '\0');
        type("8");
        assertNotNull(button("cps: 18"));
        key(Keyboard.KEY_RETURN, '\r');
        assertEquals("[pcu] Set autoclicker cps to 18", lastChat());
        assertEquals(18, configEntry("Autoclicker").getAsJsonObject("settings").get("cps").getAsInt());

        clickOn(0, "cps: 18");
        // Typing 9 replaces 18 the same way, and here a click away from the row, after a short
        // wait, commits it instead of Return.
        type("9");
        Thread.sleep(150);
        click(0, 10, 200);
        assertEquals("[pcu] Set autoclicker cps to 9", lastChat());
        assertEquals(9, configEntry("Autoclicker").getAsJsonObject("settings").get("cps").getAsInt());
    }

    @Test
    public void clickGuiPanel() throws Exception {
        start();
        openClickGui();
        GuiButton panel = button("Utils");
        // The drag grabs the header 45 right of and 7 below its corner, so dropping at (100, 100)
        // puts the panel at (55, 93).
        drag(panel.field_146128_h + 45, panel.field_146129_i + 7, 100, 100);
        // Button -1 moves the mouse without pressing anything. The wheel step of -120 scrolls the
        // panel's rows up by 12, so autoclicker sits 15 - 12 below the header.
        mouse(-1, false, 100, 100, -120);
        mc.runTick();
        frames(40);
        assertEquals(55, panel.field_146128_h);
        assertEquals(93, panel.field_146129_i);
        assertEquals(93 + 15 - 12, button("autoclicker").field_146129_i);
        // The second drag keeps the same 45 grab offset across, so the panel ends at x 200 - 45 =
        // 155.
        drag(100, 93 - 12 + 2, 200, 150);
        assertEquals(143, panel.field_146129_i);

        // Escape closes the screen, and reopening it shows the panel where it was left.
        key(Keyboard.KEY_ESCAPE, '\0');
        assertNull(mc.field_71462_r);
        openClickGui();
        assertEquals(155, button("Utils").field_146128_h);
        assertEquals(143, button("Utils").field_146129_i);
    }

    /**
     * Presses at the start point, moves with no button change, runs two frames, then releases at
     * the end point. A tick follows each input so the screen handles them one at a time.
     */
    private void drag(int x, int y, int toX, int toY) throws Exception {
        mouse(0, true, x, y, 0);
        mc.runTick();
        mouse(-1, false, toX, toY, 0);
        mc.runTick();
        frames(2);
        mouse(0, false, toX, toY, 0);
        mc.runTick();
    }

    @Test
    public void hud() throws Exception {
        // With ALL_ON, the HUD lists the other enabled modules in config order, with autoclicker's
        // cps, and does not list itself.
        writeConfig(ALL_ON);
        start();
        mc.runFrame();
        assertEquals(Arrays.asList("\u00a7fautoclicker \u00a7b12cps @324,1", "\u00a7fstattrack @372,10"), mc.field_71466_p.drawn);
    }

    @Test
    public void autoclicker() throws Exception {
        writeConfig(ALL_ON);
        start();
        // Holding the left button for about 2 s of 50 ms ticks at 12 cps must give 10 to 24
        // attacks, and no more attacks than ticks.
        mouse(0, true, 10, 10, 0);
        int ticks = 0;
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ticks++) {
            mc.runTick();
            for (long tickEnd = System.currentTimeMillis() + 50; System.currentTimeMillis() < tickEnd; Thread.sleep(1))
                mc.runFrame();
        }
        assertTrue(mc.attacks + " attacks", mc.attacks >= 10 && mc.attacks <= 24 && mc.attacks <= ticks);

        // After the release, ten more ticks must add no attacks.
        mouse(0, false, 10, 10, 0);
        int attacks = mc.attacks;
        for (int i = 0; i < 10; i++) {
            mc.runTick();
            mc.runFrame();
            Thread.sleep(40);
        }
        assertEquals(attacks, mc.attacks);
    }

    @Test
    public void statTrackCounting() throws Exception {
        writeConfig(ALL_ON);
        start();
        mc.field_71439_g.heldItem = item(new ItemSword(), "sword-1");
        mc.field_71439_g.armour[1] = item(new ItemArmor(2), "pants-1");
        // Formatting codes are ignored and thousands separators are read. Gold is 1,234.50 + 2 =
        // 1236.5 and XP is 12.5 + 5 = 17.5, all credited to the held sword, while the worn pants
        // are recorded too.
        chatLine(0, "\u00a7aKILL! \u00a77on Foo \u00a7b+12.5XP \u00a76+1,234.50g");
        chatLine(0, "ASSIST! 40% on Bar +5XP +2g");
        chatLine(0, "MYSTIC ITEM! dropped");
        JsonObject sword = new com.google.gson.JsonParser().parse(read("stattrack.json")).getAsJsonObject().getAsJsonObject("sword-1");
        assertEquals(1, sword.get("kills").getAsInt());
        assertEquals(1, sword.get("assists").getAsInt());
        assertEquals(1, sword.get("mystics").getAsInt());
        assertEquals(1236.5, sword.get("gold").getAsDouble(), 1e-9);
        assertEquals(17.5, sword.get("xp").getAsDouble(), 1e-9);
        assertTrue(read("stattrack.json").contains("pants-1"));

        // After a restart, the counts come back from stattrack.json into the sword's tooltip.
        start();
        assertTrue(tooltip(item(new ItemSword(), "sword-1")).contains("Kills: 1 \u00a6 Assists: 1"));
    }

    @Test
    public void statTrackTooltip() throws Exception {
        writeConfig(ALL_ON);
        start();
        mc.field_71439_g.heldItem = item(new ItemSword(), "sword-1");
        chatLine(0, "KILL! on Foo +10XP +20g");
        // The block follows the item's own lines: a blank line, the header, then two stat lines,
        // with whole amounts shown without decimals.
        assertEquals(Arrays.asList("Sword", "", "[StatTrack]", "Kills: 1 \u00a6 Assists: 0",
                "Gold: 20 \u00a6 XP: 10 \u00a6 Mystics: 0"), tooltip(mc.field_71439_g.heldItem));
    }
}
