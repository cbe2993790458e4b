/*
 * Sets the author of a book held in the main hand. The author is every argument joined by single
 * spaces, with & colour codes translated. Only written books and book-and-quill items pass the
 * type check; anything else gets not_a_book before the meta is read. The same translated string is
 * stored as the author and put in place of AUTHOR in the success message.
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

public class SetBookAuthor implements CommandExecutor {

    private final HashMap<String, String> messages;

    public SetBookAuthor(HashMap<String, String> messages) {
        this.messages = messages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (Utils.preChecks(sender, "items.setbookauthor", messages, 1, args.length, "/setbookauthor <name>"))
            return true;

        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();

        if(item.getType() != Material.WRITTEN_BOOK && item.getType() != Material.BOOK_AND_QUILL) {
            sender.sendMessage(messages.get("not_a_book"));
            return true;
        }
        BookMeta meta = (BookMeta) item.getItemMeta();

        // Words are joined one space apart with no leading space, so the arguments ["&aThe",
        // "Scribe"] become "&aThe Scribe".
        StringBuilder builder = new StringBuilder("");
        for(String s : args) {
            if(builder.length() > 0)
                builder.append(" ");
            builder.append(s);
        }
        // '&' followed by a colour or format code becomes the game's own formatting code, so
        // "&aThe Scribe" is stored as green text.
        String name = ChatColor.translateAlternateColorCodes('&', builder.toString());

        meta.setAuthor(name);
        // The new author reaches the item only through this setItemMeta call.
        item.setItemMeta(meta);

        sender.sendMessage(messages.get("success_setbookauthor").replace("AUTHOR", name));
        return true;
    }
}
