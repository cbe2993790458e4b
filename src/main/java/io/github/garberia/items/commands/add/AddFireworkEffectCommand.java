package io.github.garberia.items.commands.add;

import io.github.garberia.items.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Command to add a firework effect to a non-empty firework.
 */
public class AddFireworkEffectCommand implements CommandExecutor {
    private final HashMap<String, String> messages;
    private final HashMap<String, Color> colors;
    private final HashMap<String, FireworkEffect.Type> fireworkEffectTypes;

    /**
     * Constructor.
     *
     * @param msg A defined hashmap of messages, loaded from the messages.yml file.
     * @param color A defined hashmap of colors.
     * @param fireworkEffectTypes A defined hashmap of firework effect types.
     */
    public AddFireworkEffectCommand(HashMap<String, String> msg, HashMap<String, Color> color, HashMap<String, FireworkEffect.Type> fireworkEffectTypes) {
        messages = msg;
        colors = color;
        this.fireworkEffectTypes = fireworkEffectTypes;
    }

    /**
     * Actual command handler. Accepts a firework in the player's main hand, as well as a minimum of one argument denoting firework color(s).
     *
     * @param sender Sender of the command.
     * @param command Command object.
     * @param label The command.
     * @param args Arguments passed.
     * @return Always true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Perform some basic checks.
        if (Utils.preChecks(sender, "items.addfireworkeffect", messages, 1, args.length, "/addfireworkeffect <colors> [fade colors] [flicker] [fade] [type]")) {
            // preChecks needs at least one argument and handles the reply itself; the Player cast
            // depends on it.
            return true;
        }

        // Check that the item being held is a firework
        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
        // Only Material.FIREWORK passes, which keeps the FireworkMeta cast valid.
        if (item.getType() != Material.FIREWORK) {
            sender.sendMessage(messages.get("not_firework"));
            return true;
        }
        // Create a builder for the firework effect
        FireworkEffect.Builder builder = FireworkEffect.builder();

        // Take the first at index 0, which should be the color. Multiple colors (same or different) should be denoted with a comma.
        if (args[0].contains(",")) {
            List<Color> withColors = new ArrayList<>();
            for (String color : args[0].split(",")) {
                if (!colors.containsKey(color.toLowerCase())) {
                    sender.sendMessage(messages.get("not_a_color"));
                    return true;
                }
                withColors.add(colors.get(color.toLowerCase()));
            }
            // Colors are gathered first and added to the builder only once every one has been
            // validated.
            builder.withColor(withColors);
        } else {
            if (!colors.containsKey(args[0].toLowerCase())) {
                sender.sendMessage(messages.get("not_a_color"));
                return true;
            }
            builder.withColor(colors.get(args[0].toLowerCase()));
        }

        // If a second value is provided, this is assumed to be the fade color. Similar as to the first value, commas denotes multiple colors.
        if (args.length > 1) {
            if (args[1].contains(",")) {
                List<Color> withFade = new ArrayList<>();
                for (String color : args[1].split(",")) {
                    if (!colors.containsKey(color.toLowerCase())) {
                        sender.sendMessage(messages.get("not_a_color"));
                        return true;
                    }
                    withFade.add(colors.get(color.toLowerCase()));
                }
                builder.withFade(withFade);
            } else {
                if (!colors.containsKey(args[1].toLowerCase())) {
                    sender.sendMessage(messages.get("not_a_color"));
                    return true;
                }
                builder.withFade(colors.get(args[1].toLowerCase()));
            }
        }

        // If a third value is provided, this is assumed to determine if flicker is applied
        if (args.length > 2) {
            // Any value other than "true" in either case, for example "yes", just leaves flicker
            // off without an error.
            if (args[2].equalsIgnoreCase("true")) {
                builder.withFlicker();
            }
        }

        // If a fourth value is provided, this is assumed to determine if trail is applied
        if (args.length > 3) {
            if (args[3].equalsIgnoreCase("true")) {
                builder.withTrail();
            }
        }

        // If a fifth value is provided, this is assumed to be the firework effect type
        if (args.length > 4) {
            if (!fireworkEffectTypes.containsKey(args[4].toLowerCase())) {
                sender.sendMessage(messages.get("not_a_fireworkeffect"));
                return true;
            }
            builder.with(fireworkEffectTypes.get(args[4].toLowerCase()));
        }

        // Add the item meta
        FireworkMeta meta = ((FireworkMeta) item.getItemMeta());
        // addEffect appends to the firework's existing effects rather than replacing them.
        meta.addEffect(builder.build());
        item.setItemMeta(meta);

        sender.sendMessage(messages.get("success_addfireworkeffect"));

        return true;
    }
}
