// Stand-in for the game's chat text, not the game's code.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();
}
