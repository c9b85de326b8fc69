/*
 * Tests the Utils readers of an item's ExtraAttributes compound, which withAttribute builds. They
 * check which nonce key wins, how its value becomes text, and when an item counts as mystic.
 */
package pcu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import org.junit.Test;

public class UtilsTest {
    static ItemStack withAttribute(String key, NBTBase value) {
        NBTTagCompound attributes = new NBTTagCompound();
        attributes.func_74782_a(key, value);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("ExtraAttributes", attributes);
        ItemStack stack = new ItemStack(new ItemSword());
        stack.func_77982_d(tag);
        return stack;
    }

    static NBTTagList listOf(NBTBase entry) {
        NBTTagList list = new NBTTagList();
        list.func_74742_a(entry);
        return list;
    }

    @Test
    public void nonceKeysAreTriedInOrderAndNumbersReadAsDigits() {
        // Both nonce and Nonce are present and Nonce wins. An int under NONCE comes back as its
        // digits, and an item without tags gives null.
        ItemStack stack = withAttribute("nonce", new NBTTagString("lower"));
        stack.func_77978_p().func_74775_l("ExtraAttributes").func_74782_a("Nonce", new NBTTagString("upper"));
        assertEquals("upper", Utils.getItemNonce(stack));
        assertEquals("42", Utils.getItemNonce(withAttribute("NONCE", new NBTTagInt(42))));
        assertEquals(null, Utils.getItemNonce(new ItemStack(new ItemSword())));
    }

    @Test
    public void aMysticItemHasACompoundInCustomEnchants() {
        // Only a CustomEnchants list holding a compound makes an item mystic. A list of strings,
        // an empty list or a missing key does not.
        assertTrue(Utils.isMysticItem(withAttribute("CustomEnchants", listOf(new NBTTagCompound()))));
        assertFalse(Utils.isMysticItem(withAttribute("CustomEnchants", listOf(new NBTTagString("sharp")))));
        assertFalse(Utils.isMysticItem(withAttribute("CustomEnchants", new NBTTagList())));
        assertFalse(Utils.isMysticItem(withAttribute("Nonce", new NBTTagInt(1))));
    }
}
