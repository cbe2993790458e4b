package org.bukkit.command;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): a command declared in a plug-in's plugin.yml.
 */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    /**
     * @param name The command's name.
     */
    public PluginCommand(String name) {
        super(name);
    }

    /**
     * @param executor What handles the command.
     */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Throws here; Bukkit falls back to the owning plug-in.
        if (executor == null) {
            throw new IllegalStateException("No executor is set for /" + getName());
        }
        return executor.onCommand(sender, this, commandLabel, args);
    }
}
