package org.bukkit.potion;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the potion effect types, by their Bukkit names.
 */
public enum PotionEffectType {
    SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION,
    DAMAGE_RESISTANCE, FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION, HUNGER, WEAKNESS, POISON,
    WITHER, HEALTH_BOOST, ABSORPTION, SATURATION, GLOWING, LEVITATION, LUCK, UNLUCK;

    /**
     * @return The effect type's name.
     */
    public String getName() {
        return name();
    }
}
