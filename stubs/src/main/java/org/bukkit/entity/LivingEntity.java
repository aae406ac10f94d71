// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    public Player killer;
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

    public LivingEntity(EntityType type, Location location) { super(type, location); }

    public Player getKiller() { return killer; }

    public boolean addPotionEffect(PotionEffect effect) { return effects.put(effect.getType(), effect) == null; }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
}
