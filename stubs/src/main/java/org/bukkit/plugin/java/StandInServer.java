package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server (stubs/, not a real server): loads one plug-in as its plugin.yml describes, has
 * one online player, Steve, and runs the lines typed on its console.
 */
public final class StandInServer {
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final CommandSender console = new Sender("CONSOLE", true);
    private ItemStack hand = new ItemStack(Material.AIR);

    /**
     * @param out Where the server prints every message a sender receives, and the player's item.
     */
    public StandInServer(PrintStream out) {
        this.out = out;
    }

    /**
     * Starts the server with a plug-in jar, its data folder under plugins/, and reads console lines until end of input.
     *
     * @param args The plug-in jar.
     * @throws Exception When the plug-in cannot be loaded or enabled.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar bukkit-stand-in-1.12.jar PLUGIN.jar");
            System.exit(2);
        }
        StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[]{jar}, StandInServer.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    /**
     * Creates the plug-in's main class, makes its commands and enables it.
     *
     * @param loader Where plugin.yml and the plug-in's classes are.
     * @param pluginsFolder The folder that holds the plug-in's data folder.
     * @throws Exception When the plug-in cannot be loaded or enabled.
     */
    public void load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("The plug-in has no plugin.yml");
            }
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.commands = commands;
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        plugin.onEnable();
        out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    /**
     * Runs one console line: "give MATERIAL" fills the player's main hand, "/command args" runs as the player, an
     * operator, and "command args" runs as the console.
     *
     * @param line The line.
     */
    public void handle(String line) {
        if (line.startsWith("give ")) {
            try {
                hand = new ItemStack(Material.valueOf(line.substring(5).trim().toUpperCase()));
                out.println("Gave Steve " + hand);
            } catch (IllegalArgumentException e) {
                out.println("Unknown item name: " + line.substring(5).trim());
            }
        } else if (line.startsWith("/")) {
            asPlayer(line.substring(1), true);
        } else if (!line.trim().isEmpty()) {
            dispatch(console, line);
        }
    }

    /**
     * Runs a command line as the player, then prints the item in the player's main hand.
     *
     * @param line The command and its arguments, without the slash.
     * @param op Whether the player is an operator, who holds the permissions that no plug-in declares.
     */
    public void asPlayer(String line, boolean op) {
        dispatch(new OnlinePlayer(op), line);
        out.println("Steve holds " + hand);
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // Only the names plugin.yml declares are found; Bukkit also matches aliases and the
        // plugin:command form.
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
            out.println("Error in /" + words[0] + ": " + e);
        }
    }

    private class Sender implements CommandSender {
        private final String name;
        private final boolean op;

        Sender(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[to " + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            // Every permission follows op here; Bukkit also grants permissions a plug-in declares
            // with default true to players who are not operators.
            return op;
        }
    }

    private final class OnlinePlayer extends Sender implements Player {
        OnlinePlayer(boolean op) {
            super("Steve", op);
        }

        @Override
        public PlayerInventory getInventory() {
            return () -> hand;
        }
    }
}
