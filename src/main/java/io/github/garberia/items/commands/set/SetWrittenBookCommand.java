/*
 * Swaps a book in the main hand between book-and-quill and written book by changing only its
 * material. It does not read or write the item's meta. Any other item gets not_a_book and is left
 * unchanged. The same success message is sent for both directions.
 */
package io.github.garberia.items.commands.set;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SetWrittenBookCommand implements CommandExecutor {

    private final HashMap<String, String> messages;

    public SetWrittenBookCommand(HashMap<String, String> messages) {
        this.messages = messages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (Utils.preChecks(sender, "items.setwrittenbook", messages))
            return true;


        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
        // The else-if makes one swap per call: a book and quill becomes a written book, and
        // running the command again turns it back.
        if(item.getType().equals(Material.BOOK_AND_QUILL))
            item.setType(Material.WRITTEN_BOOK);
        else if(item.getType().equals(Material.WRITTEN_BOOK))
            item.setType(Material.BOOK_AND_QUILL);
        else {
            sender.sendMessage(messages.get("not_a_book"));
            return true;
        }

        sender.sendMessage(messages.get("success_setwrittenbook"));

        return true;
    }
}
