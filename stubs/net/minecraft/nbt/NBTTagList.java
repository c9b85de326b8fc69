// Stand-in for the game's list tag, not the game's code: its entries share the first one's type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType;

    public byte func_74732_a() {
        return 9;
    }

    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty())
            tagType = tag.func_74732_a();
        // A tag of another type is dropped silently, while the game's list logs a warning first.
        if (tag.func_74732_a() == tagType)
            tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    public String func_150307_f(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public boolean func_82582_d() {
        return tags.isEmpty();
    }

    public int func_150303_d() {
        return tagType;
    }
}
