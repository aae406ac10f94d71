// Stand-in for Bukkit's EntityDeathEvent.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public record EntityDeathEvent(LivingEntity entity, List<ItemStack> drops) {
    public LivingEntity getEntity() { return entity; }

    public List<ItemStack> getDrops() { return drops; }
}
