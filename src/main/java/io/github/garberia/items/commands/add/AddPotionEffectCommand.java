package io.github.garberia.items.commands.add;

import io.github.garberia.items.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Command to add a potion effect to a potion.
 */
public class AddPotionEffectCommand implements CommandExecutor {
    private final HashMap<String, String> messages;
    private final HashMap<String, PotionEffectType> potionEffectTypes;
    private final Map<String, Color> colors;

    /**
     * Constructor.
     *
     * @param msg A defined hashmap of messages, loaded from the messages.yml file.
     * @param pefftypes A defined hashmap of potion effect types.
     * @param col A defined hashmap of colors.
     */
    public AddPotionEffectCommand(HashMap<String, String> msg, HashMap<String, PotionEffectType> pefftypes, HashMap<String, Color> col) {
        messages = msg;
        potionEffectTypes = pefftypes;
        colors = col;
    }

    /**
     * Actual command handler. Adds a potion effect to a potion. The potion effect is specified by the first argument. Defaults: duration: 30 seconds, amplifier: 1, ambient: false, particles: false, color: yellow
     *
     * @param sender Sender of the command.
     * @param command Command object.
     * @param label The command.
     * @param args Arguments passed.
     * @return Always true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Perform some basic checks.
        if (Utils.preChecks(sender, "items.addpotioneffect", messages, 1, args.length, "/addpotioneffect <type> [duration] [amplifier] [ambient true/false] [particles true/false] [color]")) {
            // A true result means preChecks has already replied; the Player cast below relies on
            // it.
            return true;
        }

        // Check that the item being held is a potion
        ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
        // The three potion materials all carry PotionMeta, which the cast below needs.
        if (item.getType() != Material.POTION && item.getType() != Material.SPLASH_POTION && item.getType() != Material.LINGERING_POTION) {
            sender.sendMessage(messages.get("not_a_potion"));
            return true;
        }
        PotionMeta meta = (PotionMeta) item.getItemMeta();
        // These will be the defaults
        int duration = 600;
        int amplifier = 1;
        boolean ambient = false;
        boolean particles = false;
        Color color = Color.YELLOW;
        if (!potionEffectTypes.containsKey(Utils.strip(args[0]))) { // Verify the given string is a potion effect
            sender.sendMessage(messages.get("not_a_potioneffect"));
            return true;
        }
        PotionEffectType type = potionEffectTypes.get(Utils.strip(args[0]));
        if (args.length >= 2) { // Ensure duration (if given) is a parsable number
            try {
                // The user gives seconds and the value is multiplied by 20 to get ticks, so "15"
                // becomes 300. Very large inputs overflow int.
                duration = Integer.parseInt(args[1])*20;
                // The amplifier is parsed inside the same try block, so one error message covers
                // both numbers.
                if (args.length >= 3) { // Ensure amplifier (if given) is a parsable number
                    amplifier = Integer.parseInt(args[2]);
                }
            } catch (NumberFormatException e) {
                sender.sendMessage(messages.get("not_a_number"));
                return true;
            }
        }
        if (args.length >= 4) {
            // Boolean.parseBoolean treats anything other than "true" (ignoring case) as false,
            // with no error.
            ambient = Boolean.parseBoolean(args[3]);
        }
        if (args.length >= 5) {
            particles = Boolean.parseBoolean(args[4]);
        }
        if (args.length >= 6) {
            String c = Utils.strip(args[5]);
            if (!colors.containsKey(c)) {
                sender.sendMessage(messages.get("not_a_color"));
                return true;
            } else {
                color = colors.get(c);
            }
        }
        // This is the name shown to the player; without a color argument it says "yellow" to match
        // Color.YELLOW above.
        String c;
        if (args.length >= 6) {
            c = Utils.strip(args[5]);
        }
        else {
            c = "yellow";
        }
        // The true flag overwrites an existing effect of the same type.
        meta.addCustomEffect(new PotionEffect(type, duration, amplifier, ambient, particles, color), true);
        meta.setColor(color);
        item.setItemMeta(meta);
        // DURATION is reported in ticks, not the seconds the user typed.
        sender.sendMessage(messages.get("success_addpotioneffect").replace("TYPE", args[0]).replace("DURATION", ""+duration).replace("AMPLIFIER", ""+amplifier).replace("AMBIENT", ""+ambient).replace("PARTICLES", ""+particles).replace("COLOR", c));
        return true;
    }
}
