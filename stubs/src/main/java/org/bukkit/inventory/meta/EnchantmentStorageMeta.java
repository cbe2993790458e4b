package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the meta of an enchanted book, which stores
 * enchantments. It knows no maximum levels, so every level is stored.
 */
public class EnchantmentStorageMeta extends ItemMeta {
    private Map<Enchantment, Integer> stored = new LinkedHashMap<>();

    /**
     * @param ench The enchantment.
     * @param level Its level, replacing any level stored before.
     * @param ignoreLevelRestriction Whether a level over the maximum is allowed.
     * @return True.
     */
    public boolean addStoredEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // The flag is ignored here; Bukkit refuses a level outside the enchantment's range unless
        // it is set.
        stored.put(ench, level);
        // Always true here; Bukkit returns false when the same level was already stored.
        return true;
    }

    @Override
    public EnchantmentStorageMeta clone() {
        EnchantmentStorageMeta copy = (EnchantmentStorageMeta) super.clone();
        copy.stored = new LinkedHashMap<>(stored);
        return copy;
    }

    @Override
    public String toString() {
        return super.toString() + " stored=" + stored;
    }
}
