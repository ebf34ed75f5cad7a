// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit;

import java.util.regex.Pattern;

// Colours and formats in chat text are written as the section sign followed by one code character.
public final class ChatColor {
    // Each altChar that stands before a colour (0-9, a-f) or format (k-o, r) code, in either case, turns
    // into the section sign; the code after it stays.
    public static String translateAlternateColorCodes(char altChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
