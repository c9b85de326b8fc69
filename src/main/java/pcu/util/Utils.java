/*
 * Reads item NBT data: lore lines, a nonce from ExtraAttributes, and whether CustomEnchants has
 * entries; each method returns an empty list, null or false for a null item or one without a tag.
 */
package pcu.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.StringUtils;

public class Utils {

    public static String stripFormatting(String str) {
        return StringUtils.func_76338_a(str);
    }

    public static List<String> getLore(ItemStack item) {
        List<String> loreList = new ArrayList<>();
        if (item == null || !item.func_77942_o()) return loreList;

        NBTTagCompound displayTag = item.func_77978_p().func_74775_l("display");
        NBTTagList loreTag = displayTag.func_150295_c("Lore", 8);

        for (int i = 0; i < loreTag.func_74745_c(); i++) {
            loreList.add(loreTag.func_150307_f(i));
        }
        return loreList;
    }

    public static String getItemNonce(ItemStack item) {
        if (item == null || !item.func_77942_o()) return null;

        NBTTagCompound tag = item.func_77978_p();
        NBTTagCompound attributes = tag.func_74775_l("ExtraAttributes");

        // Keys are tried in this order and the first one present wins, so "Nonce" takes precedence
        // over "NONCE" and "nonce".
        String[] keys = {"Nonce", "NONCE", "nonce"};
        for (String key : keys) {
            if (attributes.func_74764_b(key)) {
                NBTBase value = attributes.func_74781_a(key);
                // Primitive tags are converted through their long value, so an int 42 becomes
                // "42"; type 8 is read directly as a string, and any other type falls back to
                // toString.
                if (value instanceof NBTBase.NBTPrimitive) {
                    return String.valueOf(((NBTBase.NBTPrimitive) value).func_150291_c());
                } else if (value.func_74732_a() == 8) {
                    return attributes.func_74779_i(key);
                } else {
                    return value.toString();
                }
            }
        }
        return null;
    }

    public static boolean isMysticItem(ItemStack item) {
        if (item == null || !item.func_77942_o()) return false;
        NBTTagCompound tag = item.func_77978_p();
        NBTTagCompound attributes = tag.func_74775_l("ExtraAttributes");
        // The list is fetched with element type 10; the item counts as mystic only when that list
        // has at least one entry.
        NBTTagList enchants = attributes.func_150295_c("CustomEnchants", 10);
        return !enchants.func_82582_d();
    }
}
