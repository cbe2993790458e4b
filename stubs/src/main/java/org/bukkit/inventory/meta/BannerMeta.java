package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.banner.Pattern;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the meta of a banner.
 */
public class BannerMeta extends ItemMeta {
    private List<Pattern> patterns = new ArrayList<>();

    /**
     * @param pattern The pattern to lay on top of the others.
     */
    public void addPattern(Pattern pattern) {
        patterns.add(pattern);
    }

    @Override
    public BannerMeta clone() {
        BannerMeta copy = (BannerMeta) super.clone();
        copy.patterns = new ArrayList<>(patterns);
        return copy;
    }

    @Override
    public String toString() {
        return super.toString() + " patterns=" + patterns;
    }
}
