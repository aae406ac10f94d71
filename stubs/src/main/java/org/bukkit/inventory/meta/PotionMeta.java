// Stand-in for Bukkit's PotionMeta.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
    public Color color;
    public final List<PotionEffect> effects = new ArrayList<>();

    public void setColor(Color color) { this.color = color; }

    /**
     * Ignores overwrite and duplicate types, unlike Bukkit.
     */
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) { return effects.add(effect); }
}
