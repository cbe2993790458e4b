package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the base of a plug-in's main class, given its
 * data folder and its commands by the stand-in server.
 */
public abstract class JavaPlugin {
    File dataFolder;
    Map<String, PluginCommand> commands;

    /**
     * Called once the plug-in is loaded.
     */
    public void onEnable() {
    }

    /**
     * @param name A command that plugin.yml declares.
     * @return The command, or null when plugin.yml does not declare it.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * @return The plug-in's folder, plugins/NAME.
     */
    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Copies a resource of the plug-in's jar into its data folder.
     *
     * @param resourcePath The resource's path in the jar, and in the data folder.
     * @param replace Whether a file already there is replaced; when false it is kept.
     * @throws IllegalArgumentException When the jar has no such resource.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File target = new File(dataFolder, resourcePath);
        // Kept silently here; Bukkit also logs a warning that the file already exists.
        if (target.exists() && !replace) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The plug-in has no resource " + resourcePath);
            }
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
