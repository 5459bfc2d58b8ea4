// Bukkit API stand-in.
package org.bukkit;

public final class ChatColor {
    private static final String CODE = "([0-9A-FK-ORXa-fk-orx])";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Bukkit lowercases the code letter; this keeps case.
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E" + CODE, "\u00A7$1");
    }

    public static String stripColor(String input) { return input.replaceAll("\u00A7" + CODE, ""); }
}
