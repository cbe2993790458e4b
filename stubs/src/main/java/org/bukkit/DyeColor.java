package org.bukkit;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the dye colours.
 */
public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK
}
