package io.github.garberia.items.utils;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Checks and name handling that the commands share.
 */
public class Utils {

    /**
     * Checks that a command may go on, and replies when it may not: the sender must be a player, hold the
     * permission, give at least the minimum number of arguments and hold an item in the main hand.
     *
     * @param sender Sender of the command.
     * @param permission Permission the command needs.
     * @param messages A defined hashmap of messages, loaded from the messages.yml file.
     * @param minArgs The fewest arguments the command takes.
     * @param argsLength The number of arguments given.
     * @param usage The command's usage, sent when too few arguments are given.
     * @return True when the sender has been answered and the command must stop, false when it may go on.
     */
    public static boolean preChecks(CommandSender sender, String permission, HashMap<String, String> messages, int minArgs, int argsLength, String usage) {
        // Checked first, since the cast in the held-item check only holds for a player; the
        // console gets not_a_player whatever its arguments.
        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.get("not_a_player"));
            return true;
        }
        if (!sender.hasPermission(permission)) {
            sender.sendMessage(messages.get("no_permission"));
            return true;
        }
        // Arguments are checked before the hand, so a player with too few arguments gets the usage
        // even when holding nothing.
        if (argsLength < minArgs) {
            sender.sendMessage(messages.get("usage").replace("USAGE", usage));
            return true;
        }
        // Only the main hand counts; an item held in the off hand still gives no_item.
        if (((Player) sender).getInventory().getItemInMainHand().getType() == Material.AIR) {
            sender.sendMessage(messages.get("no_item"));
            return true;
        }
        return false;
    }

    /**
     * The same checks for a command that takes any number of arguments.
     *
     * @param sender Sender of the command.
     * @param permission Permission the command needs.
     * @param messages A defined hashmap of messages, loaded from the messages.yml file.
     * @return True when the sender has been answered and the command must stop, false when it may go on.
     */
    public static boolean preChecks(CommandSender sender, String permission, HashMap<String, String> messages) {
        // With both counts 0 the argument check always passes, so the empty usage is never sent.
        return preChecks(sender, permission, messages, 0, 0, "");
    }

    /**
     * Brings a name to the one form in which the lists show it and the lookup maps hold it.
     *
     * @param name A name such as DAMAGE_ALL.
     * @return The name in lower case without underscores, such as damageall.
     */
    public static String strip(String name) {
        return name.toLowerCase().replace("_", "");
    }
}
