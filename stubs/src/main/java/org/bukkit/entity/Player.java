package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): a player online on the server.
 */
public interface Player extends CommandSender {
    /**
     * @return The player's inventory.
     */
    PlayerInventory getInventory();
}
