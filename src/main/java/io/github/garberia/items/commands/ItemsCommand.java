package io.github.garberia.items.commands;

import io.github.garberia.items.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.block.banner.PatternType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.potion.PotionEffectType;

/**
 * Generic /items command that sends a help messages.
 */
public class ItemsCommand implements CommandExecutor {
    private final HashMap<String, String> messages;
    /**
     * Not read anywhere in this class; the "colors" sub-command sends the preformatted
     * "items_colors_list" message instead of building from this list.
     */
    private final List<String> colors = new ArrayList<String>() {{
        add("AQUA");
        add("BLACK");
        add("BLUE");
        add("FUCHSIA");
        add("GRAY");
        add("GREEN");
        add("LIME");
        add("MAROON");
        add("NAVY");
        add("OLIVE");
        add("ORANGE");
        add("PURPLE");
        add("RED");
        add("SILVER");
        add("TEAL");
        add("WHITE");
        add("YELLOW");
    }};

    /**
     * Constructor.
     *
     * @param msg A defined hashmap of messages, loaded from the messages.yml file.
     */
    public ItemsCommand(HashMap<String, String> msg) {
        messages = msg;
    }

    /**
     * Actual command handler. Sends a player a message regarding this plugin, as well as all sub-commands.
     *
     * @param sender Sender of the command.
     * @param command Command object.
     * @param label The command.
     * @param args Arguments passed.
     * @return Always true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Permission is checked before anything else, so a sender without "items.items" never sees
        // even the main message.
        if (!sender.hasPermission("items.items")) {
            sender.sendMessage(messages.get("no_permission"));
            return true;
        }

        // With no arguments the main message is sent line by line, because a single sendMessage
        // call does not split the stored text on newlines.
        if (args.length == 0) { // Main message
            for (String s : messages.get("items_message").split("\n")) {
                sender.sendMessage(s);
            }
            return true;
        }

        // Loop through all enchantments and send them as a list
        if (args[0].equalsIgnoreCase("enchantments")) {
            sender.sendMessage(messages.get("items_enchantments_header"));
            StringBuilder builder = new StringBuilder("");
            for (Enchantment ench : Enchantment.values()) {
                // Each entry is appended as "&c" + name + "&7, ", so every item ends with a
                // four-character "&7, " separator.
                builder.append("&c").append(Utils.strip(ench.getName())).append("&7, ");
            }
            // Cutting the last four characters drops the trailing "&7, ", leaving "&cA&7, &cB".
            // This assumes at least one value; an empty enumeration would make the length negative
            // and substring would throw.
            String message = ChatColor.translateAlternateColorCodes('&', builder.toString().substring(0, builder.toString().length() - 4));
            sender.sendMessage(message);
            return true;
        }

        // Loop through all dye colors and send them as a list
        if (args[0].equalsIgnoreCase("dyecolors")) {
            sender.sendMessage(messages.get("items_dyecolors_header"));
            StringBuilder builder = new StringBuilder("");
            for (DyeColor dyeColor : DyeColor.values()) {
                builder.append("&c").append(Utils.strip(dyeColor.name())).append("&7, ");
            }
            // Same four-character trim as the enchantment list; DyeColor always has values, so the
            // substring bound stays valid.
            String message = ChatColor.translateAlternateColorCodes('&', builder.toString().substring(0, builder.toString().length() - 4));
            sender.sendMessage(message);
            return true;
        }

        // Loop through all firework effects and send them as a list
        if (args[0].equalsIgnoreCase("fireworkeffecttypes")) {
            sender.sendMessage(messages.get("items_fireworkeffecttypes_header"));
            StringBuilder builder = new StringBuilder("");
            for (FireworkEffect.Type fireworkEffectType : FireworkEffect.Type.values()) {
                builder.append("&c").append(Utils.strip(fireworkEffectType.name())).append("&7, ");
            }
            String message = ChatColor.translateAlternateColorCodes('&', builder.toString().substring(0, builder.toString().length() - 4));
            sender.sendMessage(message);
            return true;
        }

        // Loop through all banner patterns and send them as a list
        if (args[0].equalsIgnoreCase("bannerpatterns")) {
            sender.sendMessage(messages.get("items_bannerpatterns_header"));
            StringBuilder builder = new StringBuilder("");
            for (PatternType patternType : PatternType.values()) {
                builder.append("&c").append(Utils.strip(patternType.name())).append("&7, ");
            }
            String message = ChatColor.translateAlternateColorCodes('&', builder.toString().substring(0, builder.toString().length() - 4));
            sender.sendMessage(message);
            return true;
        }

        // Loop through all potion effect types and send them as a list
        if (args[0].equalsIgnoreCase("potioneffecttypes")) {
            sender.sendMessage(messages.get("items_potioneffecttypes_header"));
            StringBuilder builder = new StringBuilder("");
            for (PotionEffectType potionEffectType : PotionEffectType.values()) {
                builder.append("&c").append(Utils.strip(potionEffectType.getName())).append("&7, ");
            }
            String message = ChatColor.translateAlternateColorCodes('&', builder.toString().substring(0, builder.toString().length() - 4));
            sender.sendMessage(message);
            return true;
        }

        // Loop through all item flags and send them as a list
        if (args[0].equalsIgnoreCase("itemflags")) {
            sender.sendMessage(messages.get("items_itemflags_header"));
            StringBuilder builder = new StringBuilder("");
            for (ItemFlag itemFlag : ItemFlag.values()) {
                builder.append("&c").append(Utils.strip(itemFlag.name())).append("&7, ");
            }
            String message = ChatColor.translateAlternateColorCodes('&', builder.toString().substring(0, builder.toString().length() - 4));
            sender.sendMessage(message);
            return true;
        }

        // Send color list
        if (args[0].equalsIgnoreCase("colors")) {
            sender.sendMessage(messages.get("items_colors_header"));
            // The color list comes entirely from messages, so it can drift from whatever the color
            // lookup maps accept.
            sender.sendMessage(messages.get("items_colors_list"));
            return true;
        }

        // Send the help message
        if (args[0].equalsIgnoreCase("help")) {
            for (String s : messages.get("items_help").split("\n")) {
                sender.sendMessage(s);
            }
            return true;
        }

        // Send a default.
        for (String s : messages.get("items_message").split("\n")) {
            sender.sendMessage(s);
        }
        return true;
    }
}
