// Stand-in for the game's drawing base, not the game's code: it paints into the frame that
// Minecraft.runFrame sets up, in scaled GUI pixels.
package net.minecraft.client.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int colour) {
        Minecraft.func_71410_x().graphics.setColor(new Color(colour, true));
        Minecraft.func_71410_x().graphics.fillRect(Math.min(left, right), Math.min(top, bottom),
                Math.abs(right - left), Math.abs(bottom - top));
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int centreX, int y, int colour) {
        fontRenderer.func_175063_a(text, centreX - fontRenderer.func_78256_a(text) / 2, y, colour);
    }
}
