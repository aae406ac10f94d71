// The server's part, to try the plug-in on the stand-in.
package example;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        var plugins = server.getPluginManager();
        plugins.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ExampleServer.class.getClassLoader()));
        World world = new World();
        Player player = new Player(null);
        plugins.callEvent(new PlayerJoinEvent(player));
        player.getInventory().setItemInMainHand(new ItemStack(Material.IRON_SWORD));
        server.dispatchCommand(player, "illegalitem head");
        List<Block> blocks = new ArrayList<>();
        for (Material type : List.of(Material.STONE, Material.DIRT, Material.RED_SHULKER_BOX)) {
            blocks.add(new Block(type, new Location(world, blocks.size(), 64, 0)));
            plugins.callEvent(new BlockBreakEvent(blocks.get(blocks.size() - 1)));
        }
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, new Location(world, 5, 64, 0));
        zombie.killer = player;
        plugins.callEvent(new EntityDeathEvent(zombie, new ArrayList<>()));
        plugins.callEvent(new EntityExplodeEvent(blocks, 0.7f));
        server.dispatchCommand(server.getConsoleSender(), "reset");
        System.out.println("helmet: " + player.getInventory().helmet.getType() + "\nsaid: " + player.messages);
        world.drops.forEach(item -> System.out.println("dropped: " + item.getType() + item.enchantments + item.getItemMeta().modifiers));
        world.getEntities().forEach(entity -> System.out.println("spawned: " + entity.getType() + entity.getScoreboardTags()));
        plugins.disablePlugins();
    }
}
