/*
 * Feeds chat lines and items to StatTrack with all modules on, then reads stattrack.json and the
 * tooltip lines it adds. The tests pin down which chat lines count, which item id is used, and
 * that nothing happens while the module is off.
 */
package pcu.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import org.junit.Test;

import pcu.GameTest;

public class StatTrackTest extends GameTest {
    @Test
    public void onlyItsChatLinesCountAndOnlyForTrackedItems() throws Exception {
        writeConfig(ALL_ON);
        start();
        mc.field_71439_g.heldItem = item(new ItemSword(), "sword");
        mc.field_71439_g.armour[1] = item(new ItemArmor(1), "chestplate");
        // From these five lines the totals show one kill and one assist. Gold and XP equal the
        // triple kill's amounts alone, shown as 2.50K and 1.00M, and the worn chestplate gets no
        // entry.
        chatLine(2, "KILL! on Foo +10XP +5g");
        chatLine(0, "You got a KILL! on Foo");
        chatLine(0, "ASSIST! on Foo");
        chatLine(0, "TRIPLE KILL! (3) on Foo +1,000,000XP +2,500g");
        chatLine(0, "ASSIST! 25% on Bar");

        String stats = read("stattrack.json");
        assertFalse(stats.contains("chestplate"));
        assertTrue(tooltip(mc.field_71439_g.heldItem).containsAll(Arrays.asList(
                "Kills: 1 \u00a6 Assists: 1", "Gold: 2.50K \u00a6 XP: 1.00M \u00a6 Mystics: 0")));
    }

    @Test
    public void aSyncUuidComesBeforeTheNonceAndLoreBlocksASecondBlock() throws Exception {
        writeConfig(ALL_ON);
        start();
        ItemStack pants = item(new ItemArmor(2), "pants");
        NBTTagCompound attributes = new NBTTagCompound();
        // The pants carry both a sync-uuid and a Nonce of 7, and the mystic drop is filed under
        // pants, not under 7.
        attributes.func_74782_a("Nonce", new NBTTagInt(7));
        NBTTagList enchants = new NBTTagList();
        enchants.func_74742_a(new NBTTagCompound());
        attributes.func_74782_a("CustomEnchants", enchants);
        pants.func_77978_p().func_74782_a("ExtraAttributes", attributes);
        mc.field_71439_g.armour[1] = pants;
        chatLine(0, "MYSTIC ITEM! dropped");
        assertTrue(read("stattrack.json").contains("\"pants\""));
        assertFalse(read("stattrack.json").contains("\"7\""));

        NBTTagCompound display = new NBTTagCompound();
        NBTTagList lore = new NBTTagList();
        // A lore line reading [StatTrack] marks a block already present, so no second block is
        // added.
        lore.func_74742_a(new NBTTagString("\u00a7e[StatTrack]"));
        display.func_74782_a("Lore", lore);
        pants.func_77978_p().func_74782_a("display", display);
        assertEquals(Arrays.asList("Sword"), tooltip(pants));
    }

    @Test
    public void modulesActOnlyWhileOn() throws Exception {
        // With the default config every module is off. No stats file is written, no tooltip block
        // is added, nothing is drawn, and the held left button makes no attacks.
        start();
        mc.field_71439_g.heldItem = item(new ItemSword(), "sword");
        chatLine(0, "KILL! on Foo +10XP +5g");
        assertFalse(new File(gameDir, "pcu/stattrack.json").exists());
        assertEquals(Arrays.asList("Sword"), tooltip(mc.field_71439_g.heldItem));
        mc.runFrame();
        assertTrue(mc.field_71466_p.drawn.isEmpty());
        mouse(0, true, 10, 10, 0);
        for (int i = 0; i < 10; i++) {
            mc.runTick();
            mc.runFrame();
            Thread.sleep(30);
        }
        assertEquals(0, mc.attacks);
    }
}
