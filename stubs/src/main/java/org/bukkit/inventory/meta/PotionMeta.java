package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the meta of a potion, splash or lingering potion.
 */
public class PotionMeta extends ItemMeta {
    private Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Color color;

    /**
     * @param effect The effect to add.
     * @param overwrite Whether it replaces an effect of the same type.
     * @return Whether the effect was added.
     */
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        if (!overwrite && effects.containsKey(effect.getType())) {
            return false;
        }
        // True even for an equal effect; Bukkit returns false when nothing changes.
        effects.put(effect.getType(), effect);
        return true;
    }

    /**
     * @param color The potion's colour.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public PotionMeta clone() {
        PotionMeta copy = (PotionMeta) super.clone();
        copy.effects = new LinkedHashMap<>(effects);
        return copy;
    }

    @Override
    public String toString() {
        return super.toString() + " effects=" + effects.values() + " color=" + color;
    }
}
