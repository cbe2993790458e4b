package org.bukkit.command;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): what handles a plug-in's command.
 */
public interface CommandExecutor {
    /**
     * @param sender Who runs the command.
     * @param command The command.
     * @param label The name it was typed as.
     * @param args The arguments.
     * @return Whether the command was used correctly.
     */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
