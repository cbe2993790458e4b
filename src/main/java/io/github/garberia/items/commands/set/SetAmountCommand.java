/*
 * Sets the stack size of the main-hand item to a whole number read from the first argument, then
 * echoes that number back. Utils.preChecks also gets a minimum argument count and a usage string.
 * args[0] is read only after preChecks has returned false.
 */
package io.github.garberia.items.commands.set;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SetAmountCommand implements CommandExecutor {

    private final HashMap<String, String> messages;

    public SetAmountCommand(HashMap<String, String> messages) {
        this.messages = messages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (Utils.preChecks(sender, "items.setamount", messages, 1, args.length, "/setamount <number>")) return true;

        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();

        int amount;
        // Input such as "ten" or "3.5" gets the not_a_number message and leaves the item
        // untouched; no range is checked here, so "-1" or "500" go to setAmount as they are.
        try {
            amount = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            sender.sendMessage(messages.get("not_a_number"));
            return true;
        }

        item.setAmount(amount);
        // AMOUNT is replaced with the parsed int, not the raw text, so "007" is shown as 7.
        sender.sendMessage(messages.get("success_setamount").replace("AMOUNT", "" + amount));

        return true;
    }
}
