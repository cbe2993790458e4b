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
     * @param Label The command.
     * @param args Arguments passed.
     * @return Always true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        // Perform some basic checks.
        if (Utils.preChecks(sender, "items.addenchant", messages, 2, args.length, "/addenchant <enchantment> <level>")) {
            // A true result means preChecks has already messaged the sender; the Player cast on
            // the next line depends on it filtering out console senders.
            return true;
        }
        ItemStack cIS = ((Player) sender).getInventory().getItemInMainHand(); // The current itemstack

        // Ensure the arg given is an enchantment
        if (enchantments.containsKey(Utils.strip(args[0]))) {
            Enchantment ench = enchantments.get(Utils.strip(args[0])); // The enchantment
            // The 0 is only a placeholder; every path that uses it goes through parseInt first,
            // and a parse failure returns.
            int count = 0; // Value of the level to add

            // Ensure the arg given is a parsable number
            try {
                // Negative or very large levels are accepted unchanged; only non-numeric input is
                // rejected.
                count = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                sender.sendMessage(messages.get("not_a_number"));
                return true;
            }

            // Lets add the enchantment!

            if (cIS.getType() == Material.BOOK) { // Books need to be an enchanted book to support enchantments
                cIS.setType(Material.ENCHANTED_BOOK);
            }
            if (cIS.getType() == Material.ENCHANTED_BOOK) { // If the book is an enchanted book (as a result of the above logic, or not)
                // We are going to ignore enchantment levels and allow enchantment to any level on this book
                EnchantmentStorageMeta meta = (EnchantmentStorageMeta) cIS.getItemMeta();
                // The true flag lets the level ignore the normal maximum, matching the unsafe
                // enchant used for other items.
                meta.addStoredEnchant(ench, count, true);
                cIS.setItemMeta(meta);
                sender.sendMessage(messages.get("success_addenchantment").replace("ENCHANTMENT", args[0]));
                return true;
            }

            // Solely enchant the item unsafely
            cIS.addUnsafeEnchantment(ench, count);
            sender.sendMessage(messages.get("success_addenchantment").replace("ENCHANTMENT", args[0]));
            return true;
        }
        // This line is reached only when the enchantment name is unknown, whatever the level.
        sender.sendMessage(messages.get("not_an_enchantment"));
        return true;
    }
}
