package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): a player's inventory.
 */
public interface PlayerInventory {
    /**
     * @return The item in the main hand, of {@code AIR} when the hand is empty.
     */
    ItemStack getItemInMainHand();
}
