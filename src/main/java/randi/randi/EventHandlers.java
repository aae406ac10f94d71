package randi.randi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class EventHandlers implements Listener {

    //Stores possible enchants for all materials
    private static Map<Material, List<Enchantment>> possibleEnchants = new HashMap<>();
    //Storage block types whose blocks keep their normal drops
    private static List<Material> shulkers = new ArrayList<>();
    static {
        // For each material, list the enchantments its item accepts, built once when the class
        // loads.
        for(Material mat : Material.values()) {
            // Shulker boxes of every colour keep their drops.
            if(mat.name().endsWith("SHULKER_BOX")) shulkers.add(mat);
            List<Enchantment> possibleEnchantsList = new LinkedList<>();
            for (Enchantment ench : Enchantment.values()) {
                ItemStack i = new ItemStack(mat);
                if (ench.canEnchantItem(i)) {
                    possibleEnchantsList.add(ench);
                }
            }
            // Materials that accept no enchantment get every enchantment. This keeps each list
            // non-empty, so the random index taken from its size later never has a zero bound.
            if(possibleEnchantsList.size() <= 0) {
                for (Enchantment value : Enchantment.values()) {
                    possibleEnchantsList.add(value);
                }
            }
            possibleEnchants.put(mat, possibleEnchantsList);
        }
    }
    //Handler for when blocks break
    @EventHandler
    public void blockItemDrop(BlockBreakEvent e) {
        //Makes sure shulkers always drop
        if(shulkers.contains(e.getBlock().getType())) return;
        //Cancels the normal drop
        e.setDropItems(false);
        //Triggers a random event
        triggerRandom(e.getBlock().getLocation());
    }

    //Handles an entity death
    @EventHandler
    public void entityItemDrop(EntityDeathEvent e) {
        //Clears the drops, then checks if entity died because of a player
        e.getDrops().clear();
        // Drops are cleared for every death, but a random event only happens when a player caused
        // it.
        if(e.getEntity().getKiller() != null) {
            triggerRandom(e.getEntity().getLocation());
        }
    }

    //handles explosions related to entities
    @EventHandler
    public void explosionEvent(EntityExplodeEvent e){
        Bukkit.getServer().getConsoleSender().sendMessage("here");
        // Yield is the fraction of blocks that would drop. For example, 10 blocks at yield 0.3
        // gives (int)3 events at the first 3 blocks of the list.
        float dropPercentage = e.getYield();
        // Yield 0 stops the normal block drops, so only the random events remain.
        e.setYield(0);
        int blockCount = 0;
        for(Block block : e.blockList()) {
            blockCount++;
        }
        blockCount = (int) (blockCount * dropPercentage);
        for(int i = 0; i < blockCount; i++) {
            triggerRandom(e.blockList().get(i).getLocation());
        }
    }

    //handler for events related to block explosions
    @EventHandler
    public void explosionEvent(BlockExplodeEvent e){
        Bukkit.getServer().getConsoleSender().sendMessage("here");
        // Same as the entity explosion case: the yield share of the list, counted from its start,
        // gets events, and normal drops are turned off.
        float dropPercentage = e.getYield();
        e.setYield(0);
        int blockCount = 0;
        for(Block block : e.blockList()) {
            blockCount++;
        }
        blockCount = (int) (blockCount * dropPercentage);
        for(int i = 0; i < blockCount; i++) {
            triggerRandom(e.blockList().get(i).getLocation());
        }
    }

    //Handles the potion splash landing (for curing)
    @EventHandler
    public void splashLand(ProjectileHitEvent e) {
        //Ensures the entity is a potion
        if(e.getEntity().getType().equals(EntityType.SPLASH_POTION)) {
            //Casts the entity to a thrown potion
            ThrownPotion tp = (ThrownPotion)e.getEntity();
            //Checks if potion is a curing potion
            if(tp.getScoreboardTags().contains("Curing")) {
                //Gets all entities in a distance of 3
                List<Entity> el = tp.getNearbyEntities(3, 3, 3);
                //Removes effects from all entities
                for(Entity ent : el) {
                    if(ent instanceof LivingEntity) {
                        LivingEntity le = (LivingEntity)ent;
                        // Removes every active effect, good or bad, from living entities in range.
                        for(PotionEffect pe : le.getActivePotionEffects()) {
                            le.removePotionEffect(pe.getType());
                        }
                    }
                }
            }
        }
    }

    //On player connect, sends player the chances of each drop type
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        // Each branch has a 1/3 chance. A potion type is then 1/3 of 1/(N + 1), and an item
        // type is 1/3 · 1/2 · 1/M materials, because enchanted and attribute items split the item
        // branch. The extra slot of the potion roll is the curing potion.
        event.getPlayer().sendMessage(ChatColor.GOLD + String.format("Chance of each Potion type is %s%%\n" +
                        "Chance of each enchanted item type is %s%%\n" +
                        "Chance of each attribute item type is %s%%\n" +
                        "Chance of entity type is %s%%",
                1f/(PotionEffectType.values().length + 1)/3f * 100,
                1f/Material.values().length/2f/3f * 100,
                1f/Material.values().length/2f/3f * 100,
                1f/EntityType.values().length/3f * 100));
    }

    //Method to trigger random events
    private static void triggerRandom(Location loc) {
        // Any failure inside a random event is written to the error buffer instead of reaching the
        // event caller. The buffer is saved to disk on disable.
        try {
            //Generates randomizer object
            Random rand = new Random();
            //Selects random event type
            int eventTrigger = rand.nextInt(3);
            //Spawns item
            if(eventTrigger == 0) {
                //Selects between enchantment item or modifier item
                int itemExtra = rand.nextInt(2);
                //Generates a random material
                Material mat = Material.values()[rand.nextInt(Material.values().length)];
                // Air cannot be dropped as an item, so it is replaced with dirt. This leaves dirt
                // with twice the odds.
                if(mat.equals(Material.AIR)) {
                    mat = Material.DIRT;
                }
                //Creates an item with a random amount
                ItemStack i = new ItemStack(mat, rand.nextInt(65));
                if(itemExtra == 0) {
                    //Enchantment item
                    //Gets a random enchantment for this item material
                    Enchantment ench = possibleEnchants.get(i.getType()).get(rand.nextInt(possibleEnchants.get(i.getType()).size()));
                    //Adds this to the item with a level from 1 to 10
                    i.addUnsafeEnchantment(ench, rand.nextInt(1, 11));
                } else if (itemExtra == 1) {
                    //Modifier item
                    //Gets the items meta
                    ItemMeta m = i.getItemMeta();
                    //Gets a random attribute
                    Attribute ab = Attribute.values()[rand.nextInt(Attribute.values().length)];
                    //Adds a modifier to the item with a value of from 0 to 10
                    m.addAttributeModifier(ab, new AttributeModifier(ab.getKey().toString(), rand.nextInt(11), AttributeModifier.Operation.ADD_NUMBER));
                    //Sets the meta of the item to the one generated
                    i.setItemMeta(m);
                }
                //Drops the item at the specified location
                loc.getWorld().dropItemNaturally(loc, i);
            } else if (eventTrigger == 1) {
                //Spawn potion event

                //Creates an empty potion
                ItemStack item = new ItemStack(Material.SPLASH_POTION);
                //Gets an empty potion metadata
                PotionMeta meta = (PotionMeta)item.getItemMeta();
                //Generates a random number to decide if potion should remove effects
                int rando = rand.nextInt(PotionEffectType.values().length+1);
                if(rando >= PotionEffectType.values().length) {
                    //If potion should remove effects
                    meta.setColor(Color.WHITE);
                } else {
                    //Generates potion
                    //Gets a random potion effect, with a duration of between 1200 and 6000 ticks, and a random strength
                    PotionEffect pe = new PotionEffect(PotionEffectType.values()[rand.nextInt(PotionEffectType.values().length)], rand.nextInt(1200, 6000), rand.nextInt(10));
                    //Sets the potion color to that for the selected potion effect type
                    meta.setColor(pe.getType().getColor());
                    //Adds the effect to this potion
                    meta.addCustomEffect(pe, true);
                }
                //Sets the meta of the empty potion
                item.setItemMeta(meta);
                //Spawns the potion at the location
                ThrownPotion thrownPotion = (ThrownPotion)loc.getWorld().spawnEntity(loc, EntityType.SPLASH_POTION);
                //Launches the potion upward
                thrownPotion.setVelocity(new Vector(0, 0.5, 0));
                //Adds the meta to the dropped potion
                thrownPotion.setItem(item);
                //Adds the curing tag
                if(rando >= PotionEffectType.values().length) {
                    // The tag is what splashLand checks when the potion lands.
                    thrownPotion.addScoreboardTag("Curing");
                }
            } else if (eventTrigger == 2) {
                //Entity spawn event

                //Gets a random entity
                EntityType et = EntityType.values()[rand.nextInt(EntityType.values().length)];
                //Removes wither
                if(et.equals(EntityType.WITHER)) {
                    // A rolled wither becomes a wither skull instead.
                    et = EntityType.WITHER_SKULL;
                }
                //Removes enderdragon
                if(et.equals(EntityType.ENDER_DRAGON)) {
                    // A rolled ender dragon becomes a sheep instead.
                    et = EntityType.SHEEP;
                }
                //Spawns an entity at the location
                Entity e = loc.getWorld().spawnEntity(loc, et);
                //Adds a plugin spawned tag to the entity
                e.addScoreboardTag("pl-spawned");
            }
        } catch (Exception e) {
            // The exception itself, then its stack frames, on one entry.
            Randi.ErrorBuilder.append(e + " " + Arrays.stream(e.getStackTrace()).collect(Collectors.toList()).toString() + "\n");
        }
    }

}
