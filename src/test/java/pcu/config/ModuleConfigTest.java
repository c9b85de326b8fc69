/*
 * Loads hand-written config.json files and checks what pcu saves back. It covers unknown names,
 * undeclared settings, values of another type and an entry missing its bind.
 */
package pcu.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;

import org.junit.Test;

import pcu.GameTest;

public class ModuleConfigTest extends GameTest {
    @Test
    public void unknownModulesAndUndeclaredSettingsAreSkipped() throws Exception {
        // Ghost matches no module and is dropped. The entry named ac is applied to Autoclicker,
        // and of its settings only cps, which Autoclicker declares, is kept.
        writeConfig("[{\"name\":\"Ghost\",\"bind\":5,\"enabled\":true},"
                + "{\"name\":\"ac\",\"bind\":19,\"enabled\":false,\"settings\":{\"speed\":3,\"cps\":7}}]");
        start();
        assertNull(configEntry("Ghost"));
        JsonObject autoclicker = configEntry("Autoclicker");
        assertEquals(19, autoclicker.get("bind").getAsInt());
        assertEquals("{\"cps\":7}", autoclicker.getAsJsonObject("settings").toString());
    }

    @Test
    public void theFileTypeDecidesASettingsType() throws Exception {
        // A 2.7 in the cps slot is saved back as 2, while true given for UtilsX stays a boolean.
        writeConfig("[{\"name\":\"Autoclicker\",\"bind\":0,\"enabled\":false,\"settings\":{\"cps\":2.7}},"
                + "{\"name\":\"ClickGUI\",\"bind\":54,\"enabled\":false,\"settings\":{\"UtilsX\":true}}]");
        start();
        assertEquals("2", configEntry("Autoclicker").getAsJsonObject("settings").get("cps").toString());
        assertEquals("true", configEntry("ClickGUI").getAsJsonObject("settings").get("UtilsX").toString());
    }

    @Test
    public void anEntryWithoutBindStopsTheLoadAndKeepsTheDefaults() throws Exception {
        // The first entry has no bind, so HUD is never enabled and the file is left exactly as
        // written.
        String config = "[{\"name\":\"HUD\",\"enabled\":true},{\"name\":\"Autoclicker\",\"bind\":19,\"enabled\":true}]";
        writeConfig(config);
        start();
        mc.runFrame();
        assertTrue(mc.field_71466_p.drawn.isEmpty());
        assertEquals(config, read("config.json"));
    }

    @Test
    public void aSettingUsedAsTheOtherTypeThrows() {
        // A Setting keeps its type: reading an int as a boolean, or setting a boolean as an int,
        // throws IllegalStateException.
        try {
            new Setting(3).getBoolean();
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            new Setting(true).setInt(1);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
