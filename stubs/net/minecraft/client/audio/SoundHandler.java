// Stand-in for the game's sound player, not the game's code: there is no speaker here, so it keeps
// the sounds played, in order.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<ISound> played = new ArrayList<ISound>();

    public void func_147682_a(ISound sound) {
        played.add(sound);
    }
}
