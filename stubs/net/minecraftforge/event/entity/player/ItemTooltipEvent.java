// Stand-in for Forge's tooltip event, not Forge's code.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ItemTooltipEvent extends Event {
    public final ItemStack itemStack;
    public final List<String> toolTip;

    /**
     * Forge's event also carries the player and the advanced-tooltips flag.
     */
    public ItemTooltipEvent(ItemStack itemStack, List<String> toolTip) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }
}
