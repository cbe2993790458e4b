/*
 * Renames the item in the main hand, or clears its display name when the command has no arguments.
 * The arguments are joined with single spaces and & colour codes are translated before the result
 * is stored as the display name. preChecks is called without a count or usage string here, and
 * zero arguments is handled below as a request to clear.
 */
package io.github.garberia.items.commands.set;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetNameCommand implements CommandExecutor {

    private final HashMap<String, String> messages;

    public SetNameCommand(HashMap<String, String> msg){
        messages = msg;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if (Utils.preChecks(sender, "items.setname", messages)) return true;

        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();

        ItemMeta meta = item.getItemMeta();

        // With no arguments the display name is set to the empty string, and success_clearname is
        // sent instead of success_setname.
        if(args.length == 0){
            meta.setDisplayName("");
            item.setItemMeta(meta);

            sender.sendMessage(messages.get("success_clearname"));
            return true;
        }
        StringBuilder builder = new StringBuilder("");
        // Every word except the last gets a trailing space, so ["&6Old", "Sword"] gives "&6Old
        // Sword" with no space at the end.
        for(int i = 0; i < args.length; i++)
            if(i == args.length - 1)
                builder.append(args[i]);
            else
                builder.append(args[i]).append(" ");


        String name = ChatColor.translateAlternateColorCodes('&', builder.toString());

        meta.setDisplayName(name);
        item.setItemMeta(meta);

        // NAME is replaced with the translated name, so the sender sees the colours as they were
        // applied.
        sender.sendMessage(messages.get("success_setname").replace("NAME", name));
        return true;
    }
}
