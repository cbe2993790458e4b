package org.bukkit.block.banner;

import org.bukkit.DyeColor;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): one coloured pattern of a banner.
 */
public class Pattern {
    private final DyeColor color;
    private final PatternType pattern;

    /**
     * @param color The dye colour.
     * @param pattern The pattern type.
     */
    public Pattern(DyeColor color, PatternType pattern) {
        this.color = color;
        this.pattern = pattern;
    }

    @Override
    public String toString() {
        return color + " " + pattern;
    }
}
