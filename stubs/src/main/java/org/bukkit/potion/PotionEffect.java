package org.bukkit.potion;

import org.bukkit.Color;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): one effect of a potion.
 */
public class PotionEffect {
    private final PotionEffectType type;
    private final String description;

    /**
     * @param type The effect type.
     * @param duration The duration in ticks.
     * @param amplifier The amplifier.
     * @param ambient Whether the effect is ambient.
     * @param particles Whether it shows particles.
     * @param color The colour of its particles.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, Color color) {
        this.type = type;
        // A null type is accepted here; Bukkit throws.
        description = type + " duration=" + duration + " amplifier=" + amplifier + " ambient=" + ambient
                + " particles=" + particles + " color=" + color;
    }

    /**
     * @return The effect type.
     */
    public PotionEffectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return description;
    }
}
