// Stand-in for Bukkit's PotionEffectType.
package org.bukkit.potion;

import org.bukkit.Color;

public enum PotionEffectType {
    /**
     * Bukkit has many more types.
     */
    SPEED(0x33CCFF), SLOWNESS(0x5577AA), POISON(0x448822), REGENERATION(0xCC66AA), STRENGTH(0xFFAA00);

    private final int rgb;

    PotionEffectType(int rgb) { this.rgb = rgb; }

    public Color getColor() { return new Color(rgb); }
}
