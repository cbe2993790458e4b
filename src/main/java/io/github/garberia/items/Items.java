/*
 * On enable, loads the reply texts from messages.yml with their & codes turned into § codes,
 * builds lookup maps that key enchantments, dye colours, banner patterns, potion effect types,
 * firework shapes and a fixed set of colours by name, and hands these maps to the command
 * executors. One messages map and one colors map are shared by the executors that take them, so
 * they all see the same entries. Keys of the maps built by byName come from Utils.strip, so a
 * value is found there only by its stripped name, such as damageall for DAMAGE_ALL.
 */
package io.github.garberia.items;

import io.github.garberia.items.commands.ItemsCommand;
import io.github.garberia.items.commands.add.AddBannerPattern;
import io.github.garberia.items.commands.add.AddEnchantCommand;
import io.github.garberia.items.commands.add.AddFireworkEffectCommand;
import io.github.garberia.items.commands.add.AddItemFlagCommand;
import io.github.garberia.items.commands.add.AddPotionEffectCommand;
import io.github.garberia.items.commands.clear.ClearItemFlagCommand;
import io.github.garberia.items.commands.set.SetAmountCommand;
import io.github.garberia.items.commands.set.SetArmorColorCommand;
import io.github.garberia.items.commands.set.SetBookAuthor;
import io.github.garberia.items.commands.set.SetBookTitleCommand;
import io.github.garberia.items.commands.set.SetDurabilityCommand;
import io.github.garberia.items.commands.set.SetNameCommand;
import io.github.garberia.items.commands.set.SetUnbreakableCommand;
import io.github.garberia.items.commands.set.SetWrittenBookCommand;
import io.github.garberia.items.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.function.Function;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.block.banner.PatternType;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * The plug-in's main class: loads the messages, builds the name maps and registers every command.
 */
public class Items extends JavaPlugin {

    /**
     * Saves the default messages.yml when none is there, loads it and registers the commands' executors.
     */
    @Override
    public void onEnable() {
        File messagesFile = new File(getDataFolder(), "messages.yml");
        // With false, saveResource writes the bundled default only when no file is there, so a
        // file already edited on the server is kept.
        if (!messagesFile.exists()) {
            saveResource("messages.yml", false);
        }
        // A file that cannot be read or parsed gives a configuration with no keys, and the
        // messages map then stays empty.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(messagesFile);
        HashMap<String, String> messages = new HashMap<>();
        // Only top-level keys are read, so each message must be a plain key: value pair at the
        // root of the file.
        for (String key : config.getKeys(false)) {
            // Codes are translated once here, so every reply is already coloured; "&cOnly a
            // player…" becomes "§cOnly a player…".
            messages.put(key, ChatColor.translateAlternateColorCodes('&', config.getString(key)));
        }

        // Enchantments are keyed by getName, not by a display name: DAMAGE_ALL gives damageall,
        // and sharpness is not a key. When two names strip to the same key, the later value wins.
        HashMap<String, Enchantment> enchantments = byName(Enchantment.values(), Enchantment::getName);
        HashMap<String, DyeColor> dyeColors = byName(DyeColor.values(), DyeColor::name);
        HashMap<String, PatternType> patternTypes = byName(PatternType.values(), PatternType::name);
        HashMap<String, PotionEffectType> potionEffectTypes = byName(PotionEffectType.values(), PotionEffectType::getName);
        HashMap<String, FireworkEffect.Type> fireworkEffectTypes = byName(FireworkEffect.Type.values(), FireworkEffect.Type::name);
        // Holds only these seventeen lower-case names, so any other name, such as rose, is refused
        // wherever this map is looked up.
        HashMap<String, Color> colors = new HashMap<>();
        colors.put("aqua", Color.AQUA);
        colors.put("black", Color.BLACK);
        colors.put("blue", Color.BLUE);
        colors.put("fuchsia", Color.FUCHSIA);
        colors.put("gray", Color.GRAY);
        colors.put("green", Color.GREEN);
        colors.put("lime", Color.LIME);
        colors.put("maroon", Color.MAROON);
        colors.put("navy", Color.NAVY);
        colors.put("olive", Color.OLIVE);
        colors.put("orange", Color.ORANGE);
        colors.put("purple", Color.PURPLE);
        colors.put("red", Color.RED);
        colors.put("silver", Color.SILVER);
        colors.put("teal", Color.TEAL);
        colors.put("white", Color.WHITE);
        colors.put("yellow", Color.YELLOW);

        // Each command name must be declared in plugin.yml, because getCommand gives null for an
        // undeclared name and this call would then throw. The constructors take their maps in
        // different orders; AddEnchantCommand, for one, takes the enchantments before the
        // messages.
        getCommand("items").setExecutor(new ItemsCommand(messages));
        getCommand("addbannerpattern").setExecutor(new AddBannerPattern(messages, dyeColors, patternTypes));
        getCommand("addenchant").setExecutor(new AddEnchantCommand(enchantments, messages));
        getCommand("addfireworkeffect").setExecutor(new AddFireworkEffectCommand(messages, colors, fireworkEffectTypes));
        getCommand("additemflag").setExecutor(new AddItemFlagCommand(messages));
        getCommand("addpotioneffect").setExecutor(new AddPotionEffectCommand(messages, potionEffectTypes, colors));
        getCommand("clearitemflag").setExecutor(new ClearItemFlagCommand(messages));
        getCommand("setamount").setExecutor(new SetAmountCommand(messages));
        getCommand("setarmorcolor").setExecutor(new SetArmorColorCommand(messages, colors));
        getCommand("setbookauthor").setExecutor(new SetBookAuthor(messages));
        getCommand("setbooktitle").setExecutor(new SetBookTitleCommand(messages));
        getCommand("setdurability").setExecutor(new SetDurabilityCommand(messages));
        getCommand("setname").setExecutor(new SetNameCommand(messages));
        getCommand("setunbreakable").setExecutor(new SetUnbreakableCommand(messages));
        getCommand("setwrittenbook").setExecutor(new SetWrittenBookCommand(messages));
    }

    /**
     * Maps values by their names, each name in the form Utils.strip gives, in which /items lists it.
     *
     * @param values The values.
     * @param name Gives a value's name.
     * @param <T> The values' type.
     * @return The values keyed by their stripped names.
     */
    private static <T> HashMap<String, T> byName(T[] values, Function<T, String> name) {
        HashMap<String, T> map = new HashMap<>();
        for (T value : values) {
            // PROTECTION_ENVIRONMENTAL becomes protectionenvironmental. When names collide after
            // stripping, put replaces the earlier value.
            map.put(Utils.strip(name.apply(value)), value);
        }
        return map;
    }
}
