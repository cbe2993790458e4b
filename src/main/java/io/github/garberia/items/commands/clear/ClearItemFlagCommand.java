/*
 * Removes each item flag reported by the main-hand item's meta, writes the meta back and reports
 * success. It takes no arguments, so Utils.preChecks gets only the sender, the permission node and
 * the message map, and a true result from it ends the command at once.
 */
package io.github.garberia.items.commands.clear;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ClearItemFlagCommand implements CommandExecutor {

    private final HashMap<String, String> messages;

    public ClearItemFlagCommand(HashMap<String, String> msg) {
        messages = msg;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (Utils.preChecks(sender, "items.clearitemflag", messages)) return true;

        // The cast assumes the sender is a Player by the time preChecks has returned false.
        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
        ItemMeta meta = item.getItemMeta();

        meta.getItemFlags().forEach(meta::removeItemFlags);

        // The changes reach the item only through this setItemMeta call, after every flag has been
        // removed.
        item.setItemMeta(meta);

        sender.sendMessage(messages.get("success_clearitemflag"));

        return true;
    }
}
