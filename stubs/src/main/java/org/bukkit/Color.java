package org.bukkit;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): an RGB colour and its named constants.
 */
public final class Color {
    public static final Color WHITE = fromRGB(0xFF, 0xFF, 0xFF);
    public static final Color SILVER = fromRGB(0xC0, 0xC0, 0xC0);
    public static final Color GRAY = fromRGB(0x80, 0x80, 0x80);
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color RED = fromRGB(0xFF, 0, 0);
    public static final Color MAROON = fromRGB(0x80, 0, 0);
    public static final Color YELLOW = fromRGB(0xFF, 0xFF, 0);
    public static final Color OLIVE = fromRGB(0x80, 0x80, 0);
    public static final Color LIME = fromRGB(0, 0xFF, 0);
    public static final Color GREEN = fromRGB(0, 0x80, 0);
    public static final Color AQUA = fromRGB(0, 0xFF, 0xFF);
    public static final Color TEAL = fromRGB(0, 0x80, 0x80);
    public static final Color BLUE = fromRGB(0, 0, 0xFF);
    public static final Color NAVY = fromRGB(0, 0, 0x80);
    public static final Color FUCHSIA = fromRGB(0xFF, 0, 0xFF);
    public static final Color PURPLE = fromRGB(0x80, 0, 0x80);
    public static final Color ORANGE = fromRGB(0xFF, 0xA5, 0);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    /**
     * Makes a colour from its channels.
     *
     * @param red Red, 0 to 255.
     * @param green Green, 0 to 255.
     * @param blue Blue, 0 to 255.
     * @return The colour.
     * @throws IllegalArgumentException When a channel is out of range.
     */
    public static Color fromRGB(int red, int green, int blue) {
        for (int channel : new int[]{red, green, blue}) {
            if (channel < 0 || channel > 255) {
                throw new IllegalArgumentException("Colour channel out of range 0-255: " + channel);
            }
        }
        return new Color(red << 16 | green << 8 | blue);
    }

    @Override
    public String toString() {
        // This stub writes #RRGGBB, which the tests match; Bukkit's Color writes its text in
        // another form.
        return String.format("#%06X", rgb);
    }
}
