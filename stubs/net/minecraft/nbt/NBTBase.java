// Stand-in for the game's NBT tags, not the game's code.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** 1-6 numbers, 8 string, 9 list, 10 compound. */
    public abstract byte func_74732_a();

    public abstract static class NBTPrimitive extends NBTBase {
        public abstract long func_150291_c();
    }
}
