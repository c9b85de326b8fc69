// Stand-in for the game's sword, not the game's code.
package net.minecraft.item;

public class ItemSword extends Item {
}
