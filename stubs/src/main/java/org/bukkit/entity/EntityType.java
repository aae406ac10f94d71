// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Bukkit has many more types.
     */
    SPLASH_POTION(false), WITHER_SKULL(false), ARROW(false), WITHER(true), ENDER_DRAGON(true), SHEEP(true),
    ZOMBIE(true), CREEPER(true), PLAYER(true);

    private final boolean alive;

    EntityType(boolean alive) { this.alive = alive; }

    public boolean isAlive() { return alive; }
}
