// Stand-in for the game's item, not the game's code.
package net.minecraft.item;

public class Item {
}
