// Stand-in for the game's string helpers, not the game's code.
package net.minecraft.util;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern FORMATTING_CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

    public static String func_76338_a(String text) {
        return FORMATTING_CODE.matcher(text).replaceAll("");
    }
}
