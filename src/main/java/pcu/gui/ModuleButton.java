/*
 * Draws one module row under a CategoryPanel and reports hits on it. Each draw recomputes its
 * position from the panel's position, its fixed offsetY, the eased shift caused by expanded
 * modules above it, and the panel's scroll. The label is aqua when the module is enabled and white
 * otherwise, prefixed in gray by its keybind when one is set.
 */
package pcu.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.EnumChatFormatting;

import pcu.module.Module;

public class ModuleButton extends PcuButton {

    public CategoryPanel head;
    int bg = ClickGuiScreen.baseColor.getRGB();
    public Module module;
    public int offsetY;
    public String category;

    /**
     * anim eases toward animTarget, which expandModule and collapseModule move by the heights of
     * the rows opened above.
     */
    public float anim = 0;
    public float animTarget = 0;
    public boolean animating = false;

    public ModuleButton(String label, CategoryPanel head, Module module, int offsetY) {
        //width and height match the parent CategoryPanel's values
        super(1, head.field_146128_h, head.field_146121_g + head.field_146129_i + offsetY, head.field_146120_f, head.field_146121_g, label, ClickGuiScreen.baseColor.getRGB());
        this.head = head;
        this.module = module;
        this.offsetY = offsetY;
        this.category = head.field_146126_j;
    }

    /**
     * Hit test on the current position without a visibility check; it also stores the hover state.
     */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
                mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
        return field_146123_n;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            if (animating) {

                // Closes 20% of the gap per frame, e.g. 0 toward 30 gives 6, then 10.8, and snaps
                // once within 0.5.
                anim += (animTarget - anim) * 0.2f;

                if (Math.abs(anim - animTarget) < 0.5f) {
                    anim = animTarget;
                    animating = false;
                }
            }
            int animOffset = (int) anim;
            //position below the panel header, shifted by animation and scroll
            this.field_146128_h = head.field_146128_h;
            this.field_146129_i = head.field_146121_g + head.field_146129_i + offsetY + animOffset - head.scrollOffset;
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
                    mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            bg = ClickGuiScreen.baseColor.getRGB();
            Gui.func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, bg);

            String label = (module.isEnabled() ? EnumChatFormatting.AQUA : EnumChatFormatting.WHITE) + this.field_146126_j;
            // A keybind of 0 shows no prefix; names containing "BUTTON" lose their first six
            // characters, so "BUTTON1" shows as "b1".
            if(module.getKeybind() != 0) {
                String keyName = module.getKeyName(module.getKeybind());
                if(keyName.contains("BUTTON")) keyName = "B" + keyName.substring(6);
                label = EnumChatFormatting.GRAY + keyName.toLowerCase() + " " + label;
            }
            func_73732_a(mc.field_71466_p, label, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - mc.field_71466_p.field_78288_b) / 2, -1);
            func_146119_b(mc, mouseX, mouseY);
        }
    }
}
