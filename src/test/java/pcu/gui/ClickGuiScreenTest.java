/*
 * Covers edge cases of editing in the ClickGUI. These are Escape while typing a number, the
 * nine-digit limit, a mouse bind while another row is expanded, and a boolean setting that flips
 * on a click.
 */
package pcu.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import pcu.GameTest;

public class ClickGuiScreenTest extends GameTest {
    @Test
    public void escapeCancelsAdjustingWithoutSaving() throws Exception {
        start();
        openClickGui();
        clickOn(1, "autoclicker");
        clickOn(0, "cps: 12");
        type("5");
        // Escape ends only the edit. The screen stays open, no Set message follows, and both the
        // label and the file keep 12.
        key(Keyboard.KEY_ESCAPE, '\0');
        assertTrue(mc.field_71462_r instanceof ClickGuiScreen);
        assertEquals("[pcu] Toggled clickgui on", lastChat());
        assertNotNull(button("cps: 12"));
        assertEquals(12, configEntry("Autoclicker").getAsJsonObject("settings").get("cps").getAsInt());
    }

    @Test
    public void aTenthDigitIsDropped() throws Exception {
        start();
        openClickGui();
        clickOn(1, "autoclicker");
        clickOn(0, "cps: 12");
        // Only nine digits are taken, so the tenth, 0, is dropped and the value still fits an int.
        type("1234567890");
        key(Keyboard.KEY_RETURN, '\r');
        assertEquals("[pcu] Set autoclicker cps to 123456789", lastChat());
    }

    @Test
    public void aMouseButtonBindsOnlyWhileTheLastExpandedModuleIsExpanded() throws Exception {
        start();
        openClickGui();
        clickOn(2, "hud");
        Thread.sleep(150);
        // A click on empty space does not bind hud, which is waiting for a bind but is not
        // expanded.
        click(1, 10, 200);
        assertEquals("[pcu] Toggled clickgui on", lastChat());
        assertEquals(0, configEntry("HUD").get("bind").getAsInt());

        // The right click on autoclicker is taken as hud's bind, button 1 stored as -99, and
        // autoclicker's own bind stays 0.
        clickOn(1, "autoclicker");
        assertEquals("[pcu] Set hud bind to BUTTON1", lastChat());
        assertEquals(-99, configEntry("HUD").get("bind").getAsInt());
        assertEquals(0, configEntry("Autoclicker").get("bind").getAsInt());
    }

    @Test
    public void aBooleanSettingFlipsOnAClick() throws Exception {
        // Because the file gives cps as true, it is a boolean, shown without a value, and one
        // click turns it false.
        writeConfig("[{\"name\":\"Autoclicker\",\"bind\":0,\"enabled\":false,\"settings\":{\"cps\":true}}]");
        start();
        openClickGui();
        clickOn(1, "autoclicker");
        clickOn(0, "cps");
        assertEquals("[pcu] Set autoclicker cps to false", lastChat());
        assertFalse(configEntry("Autoclicker").getAsJsonObject("settings").get("cps").getAsBoolean());
    }
}
