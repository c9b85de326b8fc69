/*
 * Checks pcu's key and mouse handlers, with HUD bound to H (35) and Autoclicker to mouse button 4
 * (-96). A key release alone, number keys, and any input before a world is joined must toggle
 * nothing.
 */
package pcu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/** Pcu's key and mouse handlers. */
public class PcuTest extends GameTest {
    @Test
    public void aReleaseOrAKeyMatchingAMouseBindTogglesNothing() throws Exception {
        writeConfig("[{\"name\":\"HUD\",\"bind\":35,\"enabled\":false},{\"name\":\"Autoclicker\",\"bind\":-96,\"enabled\":false}]");
        start();
        Keyboard.addEvent(Keyboard.KEY_H, 'h', false);
        mc.runTick();
        key(Keyboard.KEY_3, '3');
        key(Keyboard.KEY_4, '4');
        assertTrue(chat().isEmpty());
        click(4, 10, 10);
        assertEquals("[pcu] Toggled autoclicker on", lastChat());
    }

    @Test
    public void nothingHappensBeforeAWorldIsJoined() throws Exception {
        writeConfig("[{\"name\":\"Autoclicker\",\"bind\":35,\"enabled\":false},{\"name\":\"HUD\",\"bind\":-96,\"enabled\":true}]");
        loadMod();
        key(Keyboard.KEY_H, 'h');
        click(4, 10, 10);
        mc.joinWorld();
        mc.runFrame();
        assertTrue(mc.field_71466_p.drawn.isEmpty());
        key(Keyboard.KEY_H, 'h');
        // One press after joining leaves Autoclicker on, so the press made before joinWorld was
        // ignored.
        assertEquals("[pcu] Toggled autoclicker on", lastChat());
    }
}
