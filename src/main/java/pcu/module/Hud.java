package pcu.module;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pcu.Pcu;

public class Hud extends Module {
    public Hud() {
        super("HUD", "Utils");
    }

    @SubscribeEvent
    public void onRenderText(RenderGameOverlayEvent.Text event) {
        if (Pcu.mc.field_71439_g == null || Pcu.mc.field_71441_e == null) return;

        FontRenderer fr = Pcu.mc.field_71466_p;
        int renderY = 1;

        int width = new ScaledResolution(Pcu.mc).func_78326_a();

        for (Module module : Pcu.moduleManager.getModules()) {
            if(!module.isEnabled() || module == this) continue;
            String str = module.getName().toLowerCase();
            String suffix = module.getSuffix();
            String full = suffix.isEmpty() ? str : str + " " + suffix;
            int renderX = width - fr.func_78256_a(full) - 1;
            fr.func_175063_a(EnumChatFormatting.WHITE + str + (suffix.isEmpty() ? "" : " " + EnumChatFormatting.AQUA + suffix), renderX, renderY, -1);
            renderY += fr.field_78288_b;
        }
    }
}
