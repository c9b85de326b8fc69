/*
 * Draws one setting row beneath its ModuleButton. Its position is re-derived each frame from the
 * module row's current position plus its own offsetY, so it follows the module's slide and scroll.
 * Each frame it also rewrites its label from the module's current state: the key name for bind
 * rows, a green or red name for booleans, and "name: value" for numbers. While ClickGuiScreen's
 * bind or adjust mode targets this row, the label shows the prompt or the typed buffer instead.
 */
package pcu.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.EnumChatFormatting;

public class SettingButton extends PcuButton {

    public ModuleButton mod;
    public CategoryPanel head;
    int bg = ClickGuiScreen.baseColor.getRGB();
    public int offsetY;
    /**
     * Marks the bind row, whose label is the key name rather than a setting.
     */
    boolean bind;

    public float anim = 0;
    public float animTarget = 0;
    public boolean animating = false;

    public SettingButton(String label, CategoryPanel head, ModuleButton mod, int offsetY, boolean bind) {
        super(2, head.field_146128_h, head.field_146121_g + head.field_146129_i + offsetY, head.field_146120_f, head.field_146121_g, label, ClickGuiScreen.baseColor.getRGB());
        this.mod = mod;
        this.head = head;
        this.offsetY = offsetY;
        this.bind = bind;
    }


    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {

        // Drawn while visible, while its animation runs, or while its module is in the expanded
        // list.
        if (this.field_146125_m || animating || ClickGuiScreen.isExpanded(mod)) {
            if (animating) {
                anim += (animTarget - anim) * 0.2f;
                if (Math.abs(anim - animTarget) < 0.5f) {
                    anim = animTarget;
                    animating = false;
                }
            }
            int animOffset = (int) anim;
            this.field_146128_h = mod.field_146128_h;
            this.field_146129_i = mod.field_146121_g + mod.field_146129_i + offsetY + animOffset;
            if(bind) {
                // While bind mode targets this row it shows "PRESS A KEY" until a key or mouse
                // button is taken.
                this.field_146126_j = ClickGuiScreen.bind && ClickGuiScreen.bindThis == this ? "PRESS A KEY" :
                        "bind: " + EnumChatFormatting.AQUA + mod.module.getKeyName(mod.module.getKeybind());
            } else {
                for(String settingName : mod.module.getSettings().keySet()) {
                    // Finds its setting by the label's key with formatting stripped, then rebuilds
                    // the label so it tracks changes made elsewhere.
                    if(settingName.equalsIgnoreCase(EnumChatFormatting.func_110646_a(ClickGuiScreen.extractKey(this.field_146126_j)))) {
                        if(mod.module.getSetting(settingName).isBoolean()) {
                            this.field_146126_j = mod.module.getSetting(settingName).getBoolean() ? EnumChatFormatting.GREEN + "" + settingName : EnumChatFormatting.RED + "" + settingName;
                        } else {
                            // While this row is being adjusted it shows the typed buffer instead
                            // of the stored value.
                            this.field_146126_j = !(ClickGuiScreen.adjust && ClickGuiScreen.adjustThis == this) ? settingName + ": " +
                                    EnumChatFormatting.YELLOW + mod.module.getSetting(settingName).getInt() :
                                    settingName + ": " +
                            EnumChatFormatting.YELLOW + ClickGuiScreen.numberBuf;
                        }
                    }
                }
            }


            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
                    mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // Hover raises alpha from 204 to 254.
            bg = field_146123_n ? new Color(ClickGuiScreen.baseColor.getRed(), ClickGuiScreen.baseColor.getGreen(),
                    ClickGuiScreen.baseColor.getBlue(), ClickGuiScreen.baseColor.getAlpha() + 50).getRGB() : ClickGuiScreen.baseColor.getRGB();

            int textColor = -1;
            Gui.func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, bg);
            func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - mc.field_71466_p.field_78288_b) / 2, textColor);
            func_146119_b(mc, mouseX, mouseY);

        }
    }
}
