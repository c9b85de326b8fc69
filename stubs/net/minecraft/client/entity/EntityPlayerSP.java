// Stand-in for the game's client player, not the game's code: its chat (kept and printed as plain
// text), its held item and its worn armour.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StringUtils;

public class EntityPlayerSP {
    public final List<String> chat = new ArrayList<String>();
    public ItemStack heldItem;
    /** 0 boots, 1 leggings, 2 chestplate, 3 helmet. */
    public final ItemStack[] armour = new ItemStack[4];

    public void func_145747_a(IChatComponent component) {
        String line = StringUtils.func_76338_a(component.func_150260_c());
        chat.add(line);
        System.out.println("[CHAT] " + line);
    }

    public ItemStack func_70694_bm() {
        return heldItem;
    }

    public ItemStack func_82169_q(int slot) {
        return armour[slot];
    }
}
