package org.bukkit;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): chat colour codes.
 */
public final class ChatColor {
    private static final String CODES = "0123456789abcdefklmnor";

    private ChatColor() {
    }

    /**
     * Turns each {@code altColorChar} that is followed by a colour or format code into the section sign.
     *
     * @param altColorChar The character standing for the section sign, such as '&amp;'.
     * @param textToTranslate The text to translate.
     * @return The text with its codes translated, each code in lower case.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            if (text.charAt(i) == altColorChar && CODES.indexOf(code) >= 0) {
                text.setCharAt(i, '\u00a7');
                text.setCharAt(i + 1, code);
            }
        }
        return text.toString();
    }
}
