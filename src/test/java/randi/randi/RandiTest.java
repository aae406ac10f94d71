/*
 * Tests the Randi plug-in on this build's Server: each test gets a new Server over a fresh folder,
 * loads the plug-in through plugin.yml, fires events or commands, and checks the worlds' drops and
 * entities, the events and the players' messages. checkOneEvent holds the rules for one random
 * outcome and names its kind. Randi.ErrorBuilder is static and outlives servers, so start empties
 * it, and restart stops the old plug-in first so tests can check what onDisable saves and onEnable
 * loads.
 */
package randi.randi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RandiTest {
    /**
     * JUnit gives each test a new empty folder; restart keeps that folder, and with it the error
     * file.
     */
    @TempDir
    File pluginsFolder;
    Server server;
    PluginManager plugins;
    File errorFile;

    @BeforeEach
    void start() throws Exception {
        // Each start is a new server, with the plug-in's static log as a new JVM would have it.
        Randi.ErrorBuilder.setLength(0);
        server = new Server(pluginsFolder);
        plugins = server.getPluginManager();
        // Reads plugin.yml from the test class path and runs onEnable; errorFile sits in the data
        // folder, which is named by plugin.yml's name.
        plugins.loadPlugin(getClass().getClassLoader());
        errorFile = new File(pluginsFolder, "Randi/plugin-errors.txt");
    }

    /**
     * onDisable runs and the old listeners are dropped before start empties the buffer, so any
     * entry found after restart came back from the file.
     */
    void restart() throws Exception {
        plugins.disablePlugins();
        start();
    }

    static Location at(World world) {
        return new Location(world, 0, 64, 0);
    }

    /**
     * One per dropped item and one per entity in the world.
     */
    static int events(World world) {
        return world.drops.size() + world.getEntities().size();
    }

    static String checkOneEvent(World world) {
        assertEquals(1, events(world));
        if (!world.drops.isEmpty()) {
            ItemStack item = world.drops.get(0);
            assertNotEquals(Material.AIR, item.getType());
            // One enchantment of level 1 to 10 that fits the material, or one modifier of 0 to 10.
            assertEquals(1, item.enchantments.size() + item.getItemMeta().modifiers.size());
            // Where no enchantment fits, as for DIRT, whose name ends in none of the suffixes, any
            // enchantment passes.
            item.enchantments.forEach((enchantment, level) -> assertTrue(level >= 1 && level <= 10
                    && (enchantment.canEnchantItem(item) || Arrays.stream(Enchantment.values()).noneMatch(e -> e.canEnchantItem(item)))));
            item.getItemMeta().modifiers.values().forEach(modifier -> assertTrue(modifier.amount() >= 0 && modifier.amount() <= 10));
            return "item";
        }
        Entity entity = world.getEntities().get(0);
        // The pl-spawned tag marks a spawned mob, which may be of any type but these two.
        if (entity.getScoreboardTags().contains("pl-spawned")) {
            assertFalse(Set.of(EntityType.WITHER, EntityType.ENDER_DRAGON).contains(entity.getType()));
            return "entity";
        }
        // An untagged entity is taken as a thrown potion; any other type fails here with a
        // ClassCastException.
        PotionMeta meta = (PotionMeta) ((ThrownPotion) entity).item.getItemMeta();
        assertEquals(new Vector(0, 0.5, 0), entity.velocity);
        if (entity.getScoreboardTags().contains("Curing")) {
            assertEquals(List.of(), meta.effects);
            assertEquals(Color.WHITE, meta.color);
        } else {
            PotionEffect effect = meta.effects.get(0);
            assertEquals(1, meta.effects.size());
            assertEquals(effect.getType().getColor(), meta.color);
            // Both upper bounds are exclusive: duration 1200 to 5999, amplifier 0 to 9.
            assertTrue(effect.duration() >= 1200 && effect.duration() < 6000 && effect.amplifier() >= 0 && effect.amplifier() < 10);
        }
        return "potion";
    }

    @Test
    void startMakesTheErrorFileWithTheHeaderInTheBuffer() {
        assertTrue(errorFile.isFile());
        assertTrue(Randi.ErrorBuilder.toString().startsWith("----------Most of these errors are inert!----------\n"));
    }

    @Test
    void blockBreakTurnsDropsOffAndGivesOneRandomEvent() {
        // Until each of the three random events has shown up, one a break.
        Set<String> seen = new HashSet<>();
        // Each kind should come about a third of the time by the join message's odds, so 500
        // breaks miss one with odds near 3 × (2/3)^500; the cap turns a missing kind into a
        // failure instead of an endless loop.
        for (int i = 0; seen.size() < 3; i++) {
            assertTrue(i < 500, "events seen: " + seen);
            World world = new World();
            BlockBreakEvent event = new BlockBreakEvent(new Block(Material.STONE, at(world)));
            plugins.callEvent(event);
            assertFalse(event.isDropItems());
            seen.add(checkOneEvent(world));
        }
    }

    @Test
    void shulkerBoxesOfAnyColourKeepTheirDrops() {
        // Two colours check that the rule is not tied to one shulker box material.
        for (Material type : List.of(Material.WHITE_SHULKER_BOX, Material.RED_SHULKER_BOX)) {
            World world = new World();
            BlockBreakEvent event = new BlockBreakEvent(new Block(type, at(world)));
            plugins.callEvent(event);
            assertTrue(event.isDropItems());
            assertEquals(0, events(world));
        }
    }

    @Test
    void mobDeathClearsDropsAndGivesAnEventOnlyForAPlayersKill() {
        for (boolean byPlayer : new boolean[] {true, false}) {
            World world = new World();
            LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, at(world));
            zombie.killer = byPlayer ? new Player(null) : null;
            EntityDeathEvent event = new EntityDeathEvent(zombie, new ArrayList<>(List.of(new ItemStack(Material.DIRT))));
            plugins.callEvent(event);
            assertEquals(List.of(), event.getDrops());
            assertEquals(byPlayer ? 1 : 0, events(world));
        }
    }

    @Test
    void explosionsGiveEventsAtTheirYieldShareOfTheBlocks() {
        // A world per block shows which blocks got an event.
        List<Block> blocks = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            blocks.add(new Block(Material.DIRT, at(new World())));
        }
        // 10 blocks at yield 0.35 give 3 events per explosion on the first three blocks, so those
        // blocks see 2 across both events and the rest see none.
        EntityExplodeEvent byEntity = new EntityExplodeEvent(blocks, 0.35f);
        BlockExplodeEvent byBlock = new BlockExplodeEvent(blocks, 0.35f);
        plugins.callEvent(byEntity);
        plugins.callEvent(byBlock);
        assertEquals(0, byEntity.getYield() + byBlock.getYield());
        for (int i = 0; i < 10; i++) {
            assertEquals(i < 3 ? 2 : 0, events(blocks.get(i).getLocation().getWorld()));
        }
    }

    @Test
    void onlyACuringPotionClearsTheEffectsWithinThreeBlocks() {
        World world = new World();
        // x 3 is on the edge of a 3-block reach; x 4 is just past it.
        LivingEntity near = (LivingEntity) world.spawnEntity(new Location(world, 3, 64, 0), EntityType.ZOMBIE);
        LivingEntity far = (LivingEntity) world.spawnEntity(new Location(world, 4, 64, 0), EntityType.ZOMBIE);
        near.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200, 0));
        near.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 1200, 0));
        far.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 1200, 0));
        Entity potion = world.spawnEntity(at(world), EntityType.SPLASH_POTION);
        plugins.callEvent(new ProjectileHitEvent(potion));
        // Without the Curing tag, both effects stay.
        assertEquals(2, near.getActivePotionEffects().size());
        potion.addScoreboardTag("Curing");
        plugins.callEvent(new ProjectileHitEvent(potion));
        assertEquals(0, near.getActivePotionEffects().size());
        assertEquals(1, far.getActivePotionEffects().size());
    }

    @Test
    void joinMessageGivesTheOddsOfEachType() {
        Player player = new Player(null);
        plugins.callEvent(new PlayerJoinEvent(player));
        float item = 1f / Material.values().length / 2f / 3f * 100;
        // The expected text repeats the float steps one by one, since another order of them can
        // round to a different last digit; with five effect types the potion share is 1 / 6 / 3 *
        // 100, about 5.56 percent.
        assertEquals(List.of("\u00a76Chance of each Potion type is " + 1f / (PotionEffectType.values().length + 1) / 3f * 100
                + "%\nChance of each enchanted item type is " + item + "%\nChance of each attribute item type is " + item
                + "%\nChance of entity type is " + 1f / EntityType.values().length / 3f * 100 + "%"), player.messages);
    }

    @Test
    void illegalItemWearsTheHeldItemInTheNamedSlot() {
        Player player = new Player(null);
        var inventory = player.getInventory();
        // All four slots start with stone, so each swap must bring stone back to the hand.
        inventory.helmet = inventory.chestplate = inventory.leggings = inventory.boots = new ItemStack(Material.STONE);
        for (String slot : List.of("head", "chest", "legs", "feet")) {
            inventory.setItemInMainHand(new ItemStack(Material.DIRT));
            assertTrue(server.dispatchCommand(player, "illegalitem " + slot));
            assertEquals(Material.STONE, inventory.mainHand.getType());
        }
        for (ItemStack worn : List.of(inventory.helmet, inventory.chestplate, inventory.leggings, inventory.boots)) {
            assertEquals(Material.DIRT, worn.getType());
        }
        assertEquals(List.of(), player.messages);
    }

    @Test
    void illegalItemShowsItsUsageForAWrongWordNoWordOrTheConsole() {
        Player player = new Player(null);
        player.getInventory().setItemInMainHand(new ItemStack(Material.DIRT));
        // Each refused call must give exactly one usage line, whether the plug-in sends it or the
        // server does on a false return; the console is refused even for a valid slot.
        server.dispatchCommand(player, "illegalitem hat");
        server.dispatchCommand(player, "illegalitem");
        server.dispatchCommand(server.getConsoleSender(), "illegalitem head");
        String usage = "/illegalitem <head|chest|legs|feet>";
        assertEquals(List.of(usage, usage), player.messages);
        assertEquals(List.of(usage), server.consoleLines);
        assertEquals(Material.DIRT, player.getInventory().mainHand.getType());
    }

    @Test
    void resetEmptiesTheLogAndTheFileForGood() throws Exception {
        Randi.ErrorBuilder.append("earlier failure\n");
        // The restart's stop writes this entry and its start reads it back as an entry of an
        // earlier run.
        restart();
        Randi.ErrorBuilder.append("this run's failure\n");
        assertTrue(server.dispatchCommand(server.getConsoleSender(), "reset"));
        assertEquals("", Randi.ErrorBuilder.toString());
        // The file is empty right away, not only at the next stop.
        assertEquals(0, errorFile.length());
        restart();
        assertFalse(Randi.ErrorBuilder.toString().contains("failure"));
    }

    @Test
    void stopWritesTheLogAndTheNextStartLoadsIt() throws Exception {
        Randi.ErrorBuilder.append("earlier failure\n");
        restart();
        assertTrue(Files.readString(errorFile.toPath()).contains("earlier failure\n"));
        // start emptied the buffer, so this entry came back through onEnable.
        assertTrue(Randi.ErrorBuilder.toString().contains("earlier failure\n"));
    }

    @Test
    void aFailedRandomEventIsLoggedWithItsExceptionAndTheCallerGoesOn() {
        // A location with no world makes the random event throw; this PluginManager turns a
        // handler's exception into a thrown IllegalStateException, so the call returns only if the
        // plug-in caught it.
        BlockBreakEvent event = new BlockBreakEvent(new Block(Material.STONE, at(null)));
        // Only the text this event adds is checked.
        int before = Randi.ErrorBuilder.length();
        plugins.callEvent(event);
        assertFalse(event.isDropItems());
        assertTrue(Randi.ErrorBuilder.substring(before).startsWith("java.lang.NullPointerException"));
    }
}
