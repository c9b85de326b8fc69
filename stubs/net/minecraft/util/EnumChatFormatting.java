// Stand-in for the game's formatting codes, not the game's code: the ones pcu names.
package net.minecraft.util;

public enum EnumChatFormatting {
    DARK_GRAY('8'), GRAY('7'), GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'),
    YELLOW('e'), WHITE('f'), ITALIC('o'), RESET('r');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }

    public static String func_110646_a(String text) {
        return StringUtils.func_76338_a(text);
    }
}
