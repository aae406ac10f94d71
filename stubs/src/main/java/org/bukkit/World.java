// Stand-in for a world: keeps what is dropped and spawned in it.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> drops = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    /**
     * Only records the item and ignores the location; Bukkit spawns an item entity there.
     */
    public void dropItemNaturally(Location location, ItemStack item) { drops.add(item); }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.SPLASH_POTION ? new ThrownPotion(location)
                : type.isAlive() ? new LivingEntity(type, location) : new Entity(type, location);
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() { return entities; }
}
