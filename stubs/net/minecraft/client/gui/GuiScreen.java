// Stand-in for the game's screen, not the game's code: it turns the queued Mouse and Keyboard
// events into clicks, releases, drags and key presses at scaled coordinates.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    private GuiButton selectedButton;
    private int heldButton = -1;
    private long heldSince;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n)
            button.func_146112_a(field_146297_k, mouseX, mouseY);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0)
            return;
        for (GuiButton button : field_146292_n) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                selectedButton = button;
                button.func_146113_a(field_146297_k.func_147118_V());
                // Calls the action hook directly, while Forge's screen also posts pre and post
                // action events around it.
                func_146284_a(button);
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1)
            field_146297_k.func_147108_a(null);
    }

    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.displayWidth;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.displayHeight - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            heldButton = button;
            heldSince = System.currentTimeMillis();
            func_73864_a(x, y, button);
        } else if (button != -1) {
            heldButton = -1;
            func_146286_b(x, y, button);
        } else if (heldButton != -1) {
            func_146273_a(x, y, heldButton, System.currentTimeMillis() - heldSince);
        }
    }

    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState())
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public void func_146269_k() throws IOException {
        while (Mouse.next())
            func_146274_d();
        while (Keyboard.next())
            func_146282_l();
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_146281_b() {
    }
}
