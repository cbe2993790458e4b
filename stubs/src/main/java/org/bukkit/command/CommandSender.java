package org.bukkit.command;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): a player or the console.
 */
public interface CommandSender {
    /**
     * @param message The message to send to this sender.
     */
    void sendMessage(String message);

    /**
     * @param name The permission's name.
     * @return Whether this sender holds it.
     */
    boolean hasPermission(String name);
}
