// Stand-in for Bukkit's Enchantment: fits materials by name suffix.
package org.bukkit.enchantments;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;

public enum Enchantment {
    SHARPNESS("SWORD"), EFFICIENCY("PICKAXE", "SHOVEL"), PROTECTION("HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS"),
    POWER("BOW");

    private final String[] suffixes;

    Enchantment(String... suffixes) { this.suffixes = suffixes; }

    public boolean canEnchantItem(ItemStack item) {
        return Arrays.stream(suffixes).anyMatch(item.getType().name()::endsWith);
    }
}
