/*
 * Dyes a leather item in the main hand, either from three numeric channels (red, green, blue) or
 * from a colour name looked up in the shared colour map. The item is checked by its material name
 * before any argument is parsed. Exactly three arguments selects the numeric path. Any other count
 * falls through to a name lookup that uses only the first argument, lower-cased.
 */
package io.github.garberia.items.commands.set;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.Color;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class SetArmorColorCommand implements CommandExecutor {


    private final HashMap<String, String> messages;
    /**
     * Lookups lower-case the argument first, so only lower-case keys in this map can ever match.
     */
    private final HashMap<String, Color> colors;

    public SetArmorColorCommand(HashMap<String, String> messages, HashMap<String, Color> colors) {
        this.messages = messages;
        this.colors = colors;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (Utils.preChecks(sender, "items.setarmorcolor", messages, 1, args.length, "/setarmorcolor <color>")) return true;

        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
        // The match is a substring test on the enum name, so any material whose name holds
        // "LEATHER_" gets past this point.
        if(!item.getType().toString().contains("LEATHER_")) {
            sender.sendMessage(messages.get("not_a_leather_armorpiece"));
            return true;
        }

        // "/setarmorcolor 10 20 30" takes this branch. Two or four arguments do not, and the first
        // word is then treated as a colour name.
        if(args.length == 3) {
            int r, g, b;
            try {
                r = Integer.parseInt(args[0]);
                g = Integer.parseInt(args[1]);
                b = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                sender.sendMessage(messages.get("not_a_number"));
                return true;
            }

            // Each channel must be within 0 to 255 for Color.fromRGB, so "300 0 0" is not a colour.
            Color color;
            try {
                color = Color.fromRGB(r, g, b);
            } catch (IllegalArgumentException e) {
                sender.sendMessage(messages.get("not_a_color"));
                return true;
            }
            LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
            meta.setColor(color);
            item.setItemMeta(meta);

            // The message repeats the raw arguments, so "010 20 30" is shown with its leading zero
            // even though the colour is 10, 20, 30.
            sender.sendMessage(messages.get("success_setarmorcolor").replace("COLOR", args[0] + " " + args[1] + " " + args[2]));
            return true;
        }

        // "Red" and "RED" both become "red" before the lookup. An unknown name ends the command
        // with not_a_color and does not change the item.
        if(!colors.containsKey(args[0].toLowerCase())) {
            sender.sendMessage(messages.get("not_a_color"));
            return true;
        }

        Color color = colors.get(args[0].toLowerCase());

        LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
        meta.setColor(color);
        item.setItemMeta(meta);

        sender.sendMessage(messages.get("success_setarmorcolor").replace("COLOR", args[0]));
        return true;
    }
}
