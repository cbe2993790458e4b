package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the meta of a firework rocket.
 */
public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<>();

    /**
     * @param effect The effect to add after the others.
     */
    public void addEffect(FireworkEffect effect) {
        // Null is accepted here; Bukkit throws.
        effects.add(effect);
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }

    @Override
    public String toString() {
        return super.toString() + " effects=" + effects;
    }
}
