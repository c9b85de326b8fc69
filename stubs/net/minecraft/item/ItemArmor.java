// Stand-in for the game's armour, not the game's code.
package net.minecraft.item;

public class ItemArmor extends Item {
    /** 0 helmet, 1 chestplate, 2 leggings, 3 boots. */
    public final int field_77881_a;

    public ItemArmor(int armourType) {
        field_77881_a = armourType;
    }
}
