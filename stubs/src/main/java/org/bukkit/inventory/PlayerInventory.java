// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory {
    public ItemStack mainHand, helmet, chestplate, leggings, boots;

    public ItemStack getItemInMainHand() { return mainHand; }

    public void setItemInMainHand(ItemStack item) { mainHand = item; }

    public void setHelmet(ItemStack item) { helmet = item; }

    public void setChestplate(ItemStack item) { chestplate = item; }

    public void setLeggings(ItemStack item) { leggings = item; }

    public void setBoots(ItemStack item) { boots = item; }
}
