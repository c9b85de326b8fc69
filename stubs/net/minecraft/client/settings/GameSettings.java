// Stand-in for the game's settings, not the game's code: only the attack binding (left mouse).
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding(-100);
}
