/*
 * Gives a book in the main hand a new title built from every argument, joined by spaces, with &
 * colour codes translated. Only written books and book-and-quill items get through, and the type
 * check runs before any text is built. The translated title is stored in the BookMeta, written
 * back to the item, and put in place of TITLE in the success message.
 */
package io.github.garberia.items.commands.set;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class SetBookTitleCommand implements CommandExecutor {

    private final HashMap<String, String> messages;

    public SetBookTitleCommand(HashMap<String, String> messages) {
        this.messages = messages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (Utils.preChecks(sender, "items.setbooktitle", messages, 1, args.length, "/setbooktitle <title>"))
            return true;

        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();

        if(item.getType() != Material.WRITTEN_BOOK && item.getType() != Material.BOOK_AND_QUILL) {
            sender.sendMessage(messages.get("not_a_book"));
            return true;
        }
        // Joining keeps a multi-word title whole: "My Journal" arrives as two arguments and is
        // stored as one string.
        StringBuilder builder = new StringBuilder("");
        for(String s : args) {
            if(builder.length() > 0)
                builder.append(" ");
            builder.append(s);
        }

        // "&lMy Journal" is translated into bold text before it is stored.
        String title = ChatColor.translateAlternateColorCodes('&', builder.toString());
        BookMeta meta = (BookMeta) item.getItemMeta();

        meta.setTitle(title);
        // Without this write-back, the title set on the meta would not appear on the item.
        item.setItemMeta(meta);

        sender.sendMessage(messages.get("success_setbooktitle").replace("TITLE", title));

        return true;
    }
}
