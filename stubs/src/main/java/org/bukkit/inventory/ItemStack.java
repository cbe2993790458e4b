package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): a stack of items with its meta, whose kind
 * follows the material.
 */
public class ItemStack {
    private Material type;
    private int amount = 1;
    private short durability;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta;

    /**
     * @param type The material of one item.
     */
    public ItemStack(Material type) {
        this.type = type;
        meta = newMeta(type);
    }

    /**
     * @return The material.
     */
    public Material getType() {
        return type;
    }

    /**
     * Changes the material, keeping the meta where the new material takes the same kind and turning it into the
     * new material's kind (with its name, unbreakable state and flags) otherwise.
     *
     * @param type The new material.
     */
    public void setType(Material type) {
        this.type = type;
        ItemMeta kind = newMeta(type);
        if (kind == null || meta == null) {
            meta = kind;
        } else if (kind.getClass() != meta.getClass()) {
            meta = meta.copyTo(kind);
        }
    }

    /**
     * @return A copy of the meta, null for {@code AIR}: a change reaches the item only through setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.clone();
    }

    /**
     * @param itemMeta The meta to keep a copy of.
     * @return True.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        // Any meta is kept and true returned here; Bukkit's ItemStack takes null as clearing the
        // meta and returns false for meta unfit for the material.
        meta = itemMeta.clone();
        return true;
    }

    /**
     * @param ench The enchantment, set at any level, fit or not for the material.
     * @param level Its level.
     */
    public void addUnsafeEnchantment(Enchantment ench, int level) {
        enchantments.put(ench, level);
    }

    /**
     * @param amount The number of items.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * @param durability The damage the item has taken.
     */
    public void setDurability(short durability) {
        this.durability = durability;
    }

    private static ItemMeta newMeta(Material type) {
        switch (type) {
            case AIR:
                return null;
            case BANNER:
                return new BannerMeta();
            case BOOK_AND_QUILL:
            case WRITTEN_BOOK:
                return new BookMeta();
            case ENCHANTED_BOOK:
                return new EnchantmentStorageMeta();
            case FIREWORK:
                return new FireworkMeta();
            case POTION:
            case SPLASH_POTION:
            case LINGERING_POTION:
                return new PotionMeta();
            default:
                return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
        }
    }

    @Override
    public String toString() {
        return type + " x" + amount + " durability=" + durability + " enchantments=" + enchantments
                + (meta == null ? "" : " " + meta);
    }
}
