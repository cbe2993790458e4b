package org.bukkit;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the materials this plug-in names, an empty hand
 * ({@code AIR}) and one plain item to hold.
 */
public enum Material {
    AIR, DIAMOND_SWORD, BANNER, BOOK, BOOK_AND_QUILL, ENCHANTED_BOOK, FIREWORK, POTION, SPLASH_POTION, LINGERING_POTION,
    WRITTEN_BOOK, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
