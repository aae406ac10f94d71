// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final Location location;
    private final Set<String> tags = new HashSet<>();
    public Vector velocity;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() { return type; }

    public Location getLocation() { return location; }

    public Set<String> getScoreboardTags() { return tags; }

    public boolean addScoreboardTag(String tag) { return tags.add(tag); }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    // The other entities of its world within x, y and z blocks of it.
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        // Compares positions only; Bukkit checks against the entities' bounding boxes, so their
        // sizes count.
        return location.getWorld().getEntities().stream().filter(other -> other != this
                && Math.abs(other.location.x() - location.x()) <= x
                && Math.abs(other.location.y() - location.y()) <= y
                && Math.abs(other.location.z() - location.z()) <= z).collect(Collectors.toList());
    }
}
