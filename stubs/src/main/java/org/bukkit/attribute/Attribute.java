// Stand-in for Bukkit's Attribute.
package org.bukkit.attribute;

import org.bukkit.NamespacedKey;

public enum Attribute {
    /**
     * Bukkit has many more attributes.
     */
    MAX_HEALTH, ARMOR, ATTACK_DAMAGE, MOVEMENT_SPEED;

    public NamespacedKey getKey() { return new NamespacedKey("minecraft", name().toLowerCase()); }
}
