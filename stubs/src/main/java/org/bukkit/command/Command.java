package org.bukkit.command;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): a command that senders can run.
 */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    /**
     * @return The command's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Runs the command.
     *
     * @param sender Who runs it.
     * @param commandLabel The name it was typed as.
     * @param args The arguments.
     * @return Whether the command was used correctly.
     */
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
