// Stand-in for Forge's event base, not Forge's code.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
