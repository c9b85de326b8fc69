// Stand-in for Forge's entry point, not Forge's code. EVENT_BUS is not final here so that
// Minecraft.reset can give a fresh game a fresh bus.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
