package io.github.garberia.items.commands.add;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

/**
 * Command to add an enchantment to a non-empty item
 */
public class AddEnchantCommand implements CommandExecutor {
    private final HashMap<String, Enchantment> enchantments;
    private final HashMap<String, String> messages;

    /**
     * Constructor.
     *
     * @param ench A defined hashmap of enchantments.
     * @param msg A defined hashmap of messages, loaded from the messages.yml file.
     */
    public AddEnchantCommand(HashMap<String, Enchantment> ench, HashMap<String, String> msg) {
        enchantments = ench;
        messages = msg;
    }

    /**
     * Actual command handler. Adds an enchantment with a level to a held item.
     *
     * @param sender Sender of the command.
     * @param cmd Command object.
     * @param label The command.
     * @param args Arguments passed.
     * @return Always true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Perform some basic checks.
        if (Utils.preChecks(sender, "items.addenchant", messages, 2, args.length, "/addenchant <enchantment> <level>")) {
            // A true result means preChecks has already messaged the sender; the Player cast on
            // the next line depends on it filtering out console senders.
            return true;
        }
        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();

        // Ensure the arg given is an enchantment
        if (enchantments.containsKey(Utils.strip(args[0]))) {
            Enchantment ench = enchantments.get(Utils.strip(args[0])); // The enchantment
            int level; // Value of the level to add

            // Ensure the arg given is a parsable number
            try {
                // Negative or very large levels are accepted unchanged; only non-numeric input is
                // rejected.
                level = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                sender.sendMessage(messages.get("not_a_number"));
                return true;
            }

            // Lets add the enchantment!

            if (item.getType() == Material.BOOK) { // Books need to be an enchanted book to support enchantments
                item.setType(Material.ENCHANTED_BOOK);
            }
            if (item.getType() == Material.ENCHANTED_BOOK) { // If the book is an enchanted book (as a result of the above logic, or not)
                // We are going to ignore enchantment levels and allow enchantment to any level on this book
                EnchantmentStorageMeta meta = (EnchantmentStorageMeta) item.getItemMeta();
                // The true flag lets the level ignore the normal maximum, matching the unsafe
                // enchant used for other items.
                meta.addStoredEnchant(ench, level, true);
                item.setItemMeta(meta);
                sender.sendMessage(messages.get("success_addenchantment").replace("ENCHANTMENT", args[0]));
                return true;
            }

            // Solely enchant the item unsafely
            item.addUnsafeEnchantment(ench, level);
            sender.sendMessage(messages.get("success_addenchantment").replace("ENCHANTMENT", args[0]));
            return true;
        }
        // This line is reached only when the enchantment name is unknown, whatever the level.
        sender.sendMessage(messages.get("not_an_enchantment"));
        return true;
    }
}
