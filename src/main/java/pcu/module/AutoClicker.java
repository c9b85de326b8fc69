package pcu.module;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

import pcu.Pcu;
import pcu.config.Setting;

public class AutoClicker extends Module {
    private long lastClickTime;
    private boolean clickPending;
    private double clickDelay;

    public AutoClicker() {
        super("Autoclicker", "Utils");
        setAlias("ac");
        setSetting("cps", new Setting(12));
    }

    @Override
    public String getSuffix() {
        // config.json decides the setting's type, and a boolean cps has no number to show.
        return getSetting("cps").isInt() ? getSetting("cps").getInt() + "cps" : "";
    }
	
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
        if (Pcu.mc.field_71439_g == null || Pcu.mc.field_71441_e == null || Pcu.mc.field_71462_r != null)
            return;
		
		if (Mouse.isButtonDown(0) && clickPending) {
			clickAttackKey(false);
			clickPending = false;
		}
	}
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event) {
        if (Pcu.mc.field_71439_g == null || Pcu.mc.field_71441_e == null || Pcu.mc.field_71462_r != null)
            return;
		if (System.currentTimeMillis() - lastClickTime >= clickDelay) {
			lastClickTime = System.currentTimeMillis();
			clickDelay = randomClickDelay(getSetting("cps").getInt(), 5);
			clickPending = true;
		}
	}
	private double randomClickDelay(int cps, int variance) {
		int minCps = Math.max(1, cps - variance);
		int range = cps - minCps;
		double randomCps = Math.random() * range + minCps;
		double delay = 1000.0 / randomCps;
		
		if (Math.random() * 100.0 >= 50.0) {
			delay += 40.0;
		}
		
		if (Math.random() * 100.0 >= 50.0) {
			delay -= 40.0;
		}
		
		return delay;
	}
	public static void clickAttackKey(boolean holdDown) {
		KeyBinding.func_74510_a(Pcu.mc.field_71474_y.field_74312_F.func_151463_i(), true);
		KeyBinding.func_74507_a(Pcu.mc.field_71474_y.field_74312_F.func_151463_i());
		KeyBinding.func_74510_a(Pcu.mc.field_71474_y.field_74312_F.func_151463_i(), holdDown);
	}
}
