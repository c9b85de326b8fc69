/*
 * Base button drawn as a flat rectangle with centered white text. A background equal to
 * ClickGuiScreen.baseColor brightens on hover by raising alpha from 204 to 254. Any other
 * background color is drawn unchanged.
 */
package pcu.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

public class PcuButton extends GuiButton {
    private int bgColor;
    public PcuButton(int buttonId, int x, int y, int width, int height, String label, int bgColor) {
        super(buttonId, x, y, width, height, label);
        this.bgColor = bgColor;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
                    mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

            int color = bgColor;
            // The comparison reads baseColor at draw time, so changing the static color turns off
            // hover for buttons created with the old one.
            if(bgColor == ClickGuiScreen.baseColor.getRGB())
                color = field_146123_n ? new Color(ClickGuiScreen.baseColor.getRed(), ClickGuiScreen.baseColor.getGreen(),
                        ClickGuiScreen.baseColor.getBlue(), ClickGuiScreen.baseColor.getAlpha() + 50).getRGB() : ClickGuiScreen.baseColor.getRGB();
            int textColor = -1;
            Gui.func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, color);
            func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - mc.field_71466_p.field_78288_b) / 2, textColor);
            this.func_146119_b(mc, mouseX, mouseY);
        }
    }
}
