// Stand-in for the game's client world, not the game's code: pcu only asks whether there is one.
package net.minecraft.client.multiplayer;

public class WorldClient {
}
