// Stand-in for Bukkit's ThrownPotion.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ThrownPotion extends Entity {
    public ItemStack item;

    public ThrownPotion(Location location) { super(EntityType.SPLASH_POTION, location); }

    /**
     * Bukkit refuses non-potion items here.
     */
    public void setItem(ItemStack item) { this.item = item; }
}
