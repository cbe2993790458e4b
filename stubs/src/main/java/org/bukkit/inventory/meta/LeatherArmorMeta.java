package org.bukkit.inventory.meta;

import org.bukkit.Color;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the meta of a piece of leather armour.
 */
public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    /**
     * @param color The armour's dye colour.
     */
    public void setColor(Color color) {
        // Null is kept here; Bukkit stores the default leather colour instead.
        this.color = color;
    }

    @Override
    public String toString() {
        return super.toString() + " color=" + color;
    }
}
