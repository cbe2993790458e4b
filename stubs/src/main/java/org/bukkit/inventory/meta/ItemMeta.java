package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): what an item holds beside its material, the
 * part that every kind of meta has.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private boolean unbreakable;
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    /**
     * @param name The display name; empty for none.
     */
    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * @param unbreakable Whether the item takes no damage.
     */
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    /**
     * @param itemFlags The flags to add.
     */
    public void addItemFlags(ItemFlag... itemFlags) {
        Collections.addAll(flags, itemFlags);
    }

    /**
     * @param itemFlags The flags to remove.
     */
    public void removeItemFlags(ItemFlag... itemFlags) {
        flags.removeAll(Arrays.asList(itemFlags));
    }

    /**
     * @return A copy of the flags.
     */
    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(flags);
    }

    /**
     * Used by the stand-in's ItemStack when the material changes kind.
     *
     * @param kind A new meta of another kind.
     * @return That meta, given this one's name, unbreakable state and flags.
     */
    public ItemMeta copyTo(ItemMeta kind) {
        kind.displayName = displayName;
        kind.unbreakable = unbreakable;
        kind.flags = EnumSet.copyOf(flags);
        return kind;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.flags = EnumSet.copyOf(flags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "name=" + displayName + " unbreakable=" + unbreakable + " flags=" + flags;
    }
}
