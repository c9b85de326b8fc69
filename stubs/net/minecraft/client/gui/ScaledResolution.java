// Stand-in for the game's GUI scale, not the game's code: the largest whole scale that leaves at
// least 320x240 GUI pixels (854x480 gives 2, so 427x240).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private int scale = 1;
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft mc) {
        while (mc.displayWidth / (scale + 1) >= 320 && mc.displayHeight / (scale + 1) >= 240)
            scale++;
        width = (mc.displayWidth + scale - 1) / scale;
        height = (mc.displayHeight + scale - 1) / scale;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }

    public int func_78325_e() {
        return scale;
    }
}
