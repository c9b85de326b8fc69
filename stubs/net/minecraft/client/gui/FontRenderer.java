// Stand-in for the game's font, not the game's code: every character is 6 pixels wide and
// formatting codes take none; it paints with a system font in the codes' colours, and keeps each
// string drawn this frame as "text @x,y".
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.StringUtils;

public class FontRenderer {
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 8);
    private static final int[] COLOURS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA,
            0xFFAA00, 0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    public int field_78288_b = 9;
    public final List<String> drawn = new ArrayList<String>();

    /**
     * Unlike the game's font, which adds up each glyph's own width, this stub gives every
     * character the same width, so layouts measured here can differ from the game's.
     */
    public int func_78256_a(String text) {
        return StringUtils.func_76338_a(text).length() * 6;
    }

    public int func_175063_a(String text, float x, float y, int colour) {
        drawn.add(text + " @" + (int) x + "," + (int) y);
        if ((colour & 0xFC000000) == 0)
            colour |= 0xFF000000;
        paint(text, x + 1, y + 1, colour, true);
        paint(text, x, y, colour, false);
        return (int) x + func_78256_a(text) + 1;
    }

    private void paint(String text, float x, float y, int colour, boolean shadow) {
        Graphics2D g = Minecraft.func_71410_x().graphics;
        g.setFont(FONT);
        int current = colour;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                int index = "0123456789abcdef".indexOf(code);
                if (index >= 0)
                    current = COLOURS[index] | colour & 0xFF000000;
                else if (code == 'r')
                    current = colour;
                continue;
            }
            g.setColor(new Color(shadow ? (current & 0xFCFCFC) >> 2 | current & 0xFF000000 : current, true));
            g.drawString(String.valueOf(c), x, y + 7);
            x += 6;
        }
    }
}
