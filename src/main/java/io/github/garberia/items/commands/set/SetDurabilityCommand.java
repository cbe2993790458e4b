/*
 * Sets the durability value of the main-hand item from the first argument, parsed as a short. A
 * value that does not parse gets not_a_number. A value that parses is applied and echoed in the
 * success message.
 */
package io.github.garberia.items.commands.set;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SetDurabilityCommand implements CommandExecutor {

    private final HashMap<String, String> messages;

    public SetDurabilityCommand(HashMap<String, String> msg){
        messages = msg;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        if (Utils.preChecks(sender, "items.setdurability", messages, 1, args.length, "/setdurability <number>")) return true;

        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();

        short durability;

        try{
            // Short.parseShort rejects numbers outside -32768 to 32767 as well as non-digits, so
            // "40000" gets not_a_number just as "abc" does.
            durability = Short.parseShort(args[0]);
        }catch (NumberFormatException e){
            sender.sendMessage(messages.get("not_a_number"));
            return true;
        }

        // The value is passed on exactly as parsed, including negative numbers.
        item.setDurability(durability);

        sender.sendMessage(messages.get("success_setdurability").replace("DURABILITY", "" + durability));

        return true;
    }
}
