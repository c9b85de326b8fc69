// Stand-in for the game's string tag, not the game's code.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 8;
    }

    public String func_150285_a_() {
        return data;
    }
}
