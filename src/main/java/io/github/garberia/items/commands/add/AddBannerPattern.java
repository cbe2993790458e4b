package io.github.garberia.items.commands.add;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * Command to add a banner pattern to a non-empty banner.
 */
public class AddBannerPattern implements CommandExecutor {
    private final HashMap<String, String> messages;
    private final HashMap<String, DyeColor> dyeColors;
    private final HashMap<String, PatternType> patternTypes;

    /**
     * Constructor.
     *
     * @param msg A defined hashmap of messages, loaded from the messages.yml file.
     * @param dye A defined hashmap of dye colors mapped by strings.
     * @param patternTypes A defined hashmap of pattern types mapped by strings.
     */
    public AddBannerPattern(HashMap<String, String> msg, HashMap<String, DyeColor> dye, HashMap<String, PatternType> patternTypes) {
        messages = msg;
        this.dyeColors = dye;
        this.patternTypes = patternTypes;
    }

    /**
     * Actual command handler. Adds a banner pattern to a player's held banner.
     *
     * @param sender Sender of the command.
     * @param command Command object.
     * @param label The command.
     * @param args Arguments passed.
     * @return Always true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Perform basic checks
        if (Utils.preChecks(sender, "items.addbannerpattern", messages, 2, args.length, "/addbannerpattern <dyecolor> <pattern>")) {
            // preChecks returning true means it has already replied to the sender, so the handler
            // only stops here. The Player cast below relies on it having rejected non-player
            // senders.
            return true;
        }

        // Check that the item being held is a banner
        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
        // Only Material.BANNER passes, which keeps the BannerMeta cast below from failing.
        if (item.getType() != Material.BANNER) {
            sender.sendMessage(messages.get("not_a_banner"));
            return true;
        }

        // Verify the strings given are banner pattern colors and types
        if (!dyeColors.containsKey(Utils.strip(args[0]))) {
            sender.sendMessage(messages.get("not_a_dyecolor"));
            return true;
        }
        if (!patternTypes.containsKey(Utils.strip(args[1]))) {
            sender.sendMessage(messages.get("not_a_patterntype"));
            return true;
        }

        // Set up the pattern and set the meta.
        DyeColor dyeColor = dyeColors.get(Utils.strip(args[0]));
        PatternType patternType = patternTypes.get(Utils.strip(args[1]));
        Pattern pattern = new Pattern(dyeColor, patternType);
        BannerMeta meta = (BannerMeta) item.getItemMeta();
        // addPattern appends, so repeated commands stack patterns in order; setItemMeta is
        // required because the meta is a copy.
        meta.addPattern(pattern);
        item.setItemMeta(meta);
        // The reply echoes the raw arguments as typed, not the stripped keys used for the lookup.
        sender.sendMessage(messages.get("success_addbannerpattern").replace("TYPE", args[1]).replace("COLOR", args[0]));
        return true;
    }
}
