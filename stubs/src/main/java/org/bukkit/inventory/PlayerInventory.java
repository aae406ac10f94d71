// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory {
    public ItemStack mainHand, helmet, chestplate, leggings, boots;

    /**
     * Null until set; Bukkit gives an air item for an empty hand.
     */
    public ItemStack getItemInMainHand() { return mainHand; }

    public void setItemInMainHand(ItemStack item) { mainHand = item; }

    public ItemStack getHelmet() { return helmet; }

    public void setHelmet(ItemStack item) { helmet = item; }

    public ItemStack getChestplate() { return chestplate; }

    public void setChestplate(ItemStack item) { chestplate = item; }

    public ItemStack getLeggings() { return leggings; }

    public void setLeggings(ItemStack item) { leggings = item; }

    public ItemStack getBoots() { return boots; }

    public void setBoots(ItemStack item) { boots = item; }
}
