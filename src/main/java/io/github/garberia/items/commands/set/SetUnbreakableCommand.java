/*
 * Switches the unbreakable flag of the main-hand item on or off based on one word. The word is
 * lower-cased and only its first letter is tested. The result is written into the meta, the meta
 * is stored back on the item, and the value is echoed in the success message.
 */
package io.github.garberia.items.commands.set;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetUnbreakableCommand implements CommandExecutor {

    private final HashMap<String, String> messages;

    public SetUnbreakableCommand(HashMap<String, String> msg) {
        messages = msg;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (Utils.preChecks(sender, "items.setunbreakable", messages, 1, args.length, "/setunbreakable <true|false>"))return true;

        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();

        // The default is false, so an unrecognised word such as "1" or "off" clears the flag
        // instead of being rejected.
        boolean unbreakable = false;

        String arg = args[0].toLowerCase();

        // "Yes", "TRUE" and "t" all match after lower-casing; "no" and "false" do not.
        if(arg.startsWith("t") || arg.startsWith("y")) unbreakable = true;

        ItemMeta meta = item.getItemMeta();

        meta.setUnbreakable(unbreakable);

        // The flag takes effect on the item only once the meta is written back here.
        item.setItemMeta(meta);

        sender.sendMessage(messages.get("success_setunbreakable").replace("UNBREAKABLE", "" + unbreakable));

        return true;
    }
}
