/*
 * Draggable, scrollable panel header built on PcuButton. Each draw eases scrollOffset toward
 * scrollTarget, calls Gui.func_73734_a on the button rectangle shifted up by scrollOffset (in the
 * outlined case with a translucent color plus four one-unit strips along its edges), passes the
 * label at the horizontal midpoint, then repositions the panel while dragging. func_146116_c
 * starts a drag when the press lands inside the shifted rectangle, and func_146118_a ends it.
 */
package pcu.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

public class CategoryPanel extends PcuButton {
    private Color textColor;
    private boolean dragging;
    private boolean outlined;
    public int scrollOffset;
    public float scrollTarget;
    private float scrollAnim;

    public CategoryPanel(int x, int y, String label, Color textColor, boolean outlined) {
        super(0, x, y, 90, 15, label, new Color(17, 17, 17, 230).getRGB());
        this.textColor = textColor;
        this.outlined = outlined;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) {
            // Moves a fifth of the remaining gap each frame: going from 0 toward 10 gives 2, 3.6,
            // 4.88, and so on, then snaps to the target once within 0.5.
            scrollAnim += (scrollTarget - scrollAnim) * 0.2f;
            if (Math.abs(scrollAnim - scrollTarget) < 0.5f)
                scrollAnim = scrollTarget;
            // The cast truncates, so 4.88 becomes an offset of 4.
            scrollOffset = (int) scrollAnim;

            if (outlined) {
                Gui.func_73734_a(field_146128_h, field_146129_i - scrollOffset, field_146128_h + field_146120_f, field_146129_i + field_146121_g - scrollOffset, new Color(50, 50, 50, 100).getRGB());

                int x1 = field_146128_h;
                int y1 = field_146129_i - scrollOffset;
                int x2 = field_146128_h + field_146120_f;
                int y2 = field_146129_i + field_146121_g - scrollOffset;
                int col = new Color(150, 150, 150, 200).getRGB();

                // Top and bottom strips span the full width, while the side strips run from y1 + 1
                // to y2 - 1 so the corners are covered only once.
                Gui.func_73734_a(x1, y1, x2, y1 + 1, col);
                Gui.func_73734_a(x1, y2 - 1, x2, y2, col);
                Gui.func_73734_a(x1, y1 + 1, x1 + 1, y2 - 1, col);
                Gui.func_73734_a(x2 - 1, y1 + 1, x2, y2 - 1, col);
            } else {
                Gui.func_73734_a(field_146128_h, field_146129_i - scrollOffset, field_146128_h + field_146120_f, field_146129_i + field_146121_g - scrollOffset, new Color(17, 17, 17, 230).getRGB());
            }

            func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + (field_146120_f / 2), field_146129_i - scrollOffset + ((field_146121_g - mc.field_71466_p.field_78288_b) / 2), textColor.getRGB());
            func_146119_b(mc, mouseX, mouseY);
        }
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // Uses the same scrolled rectangle as drawing, inclusive on the left and top edges and
        // exclusive on the right and bottom.
        field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i - scrollOffset && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g - scrollOffset;
        if (field_146123_n) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
        if (dragging) {
            // Centers the panel on the cursor: if field_146120_f is 90, mouseX 100 gives x 55.
            int x = mouseX - field_146120_f / 2;
            int y = mouseY - field_146121_g / 2;
            ScaledResolution sr = new ScaledResolution(mc);
            int maxX = sr.func_78326_a() - field_146120_f;
            int maxY = sr.func_78328_b() - field_146121_g;
            // The clamp ignores scrollOffset and bounds the stored position to the scaled screen;
            // when maxX is negative, min then max yields 0.
            field_146128_h = Math.max(0, Math.min(maxX, x));
            field_146129_i = Math.max(0, Math.min(maxY, y));
        }
    }

    public void func_146118_a(int mouseX, int mouseY) {
        dragging = false;
    }

    /**
     * Overridden with an empty body, so nothing is done with the SoundHandler.
     */
    public void func_146113_a(SoundHandler soundHandlerIn) {
    }
}
