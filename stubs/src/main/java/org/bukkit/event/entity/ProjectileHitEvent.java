// Stand-in for Bukkit's ProjectileHitEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record ProjectileHitEvent(Entity entity) {
    public Entity getEntity() { return entity; }
}
