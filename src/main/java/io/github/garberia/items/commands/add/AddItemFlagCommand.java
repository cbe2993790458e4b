package io.github.garberia.items.commands.add;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Command to add an item flag to an item.
 */
public class AddItemFlagCommand implements CommandExecutor {
    private final HashMap<String, String> messages;

    /**
     * Constructor.
     *
     * @param msg A defined hashmap of messages, loaded from the messages.yml file.
     */
    public AddItemFlagCommand(HashMap<String, String> msg) {
        messages = msg;
    }

    /**
     * Actual command handler. Adds an item flag to a player's held item.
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
        if (Utils.preChecks(sender, "items.additemflag", messages, 1, args.length, "/additemflag <flag>")) {
            // A true result means preChecks has already replied; it also makes the Player cast
            // safe.
            return true;
        }

        // Check that the item is applicable to have the flag and add it (or not).
        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
        if (addItemFlag(item, args[0])) {
            sender.sendMessage(messages.get("success_additemflag").replace("ITEMFLAG", args[0]));
        } else {
            sender.sendMessage(messages.get("not_an_itemflag"));
        }
        return true;
    }

    /**
     * The True logic for adding the flag.
     *
     * @param item Item to add the flag to.
     * @param name Name of the flag as a string.
     * @return If the addition was successful.
     */
    private boolean addItemFlag(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();

        // Check if the name contains a recognized keyword, and if so, apply as needed
        if (name.toLowerCase().contains("attr")) {
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        } else if (name.toLowerCase().contains("dest")) {
            meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
        } else if (name.toLowerCase().contains("ench")) {
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        } else if (name.toLowerCase().contains("placed")) {
            meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
        } else if (name.toLowerCase().contains("potion")) {
            meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        } else if (name.toLowerCase().contains("break")) {
            meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        } else {
            // When no keyword matches, the method returns before setItemMeta, so the item is left
            // unchanged.
            return false;
        }
        item.setItemMeta(meta);
        return true;
    }
}
