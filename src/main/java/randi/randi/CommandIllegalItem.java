package randi.randi;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Lets a player put whatever item is in their main hand into an armor slot, with no check on the
 * item type.
 */
public class CommandIllegalItem implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            // Read before any slot changes so the same stack is moved, not a copy of the emptied
            // hand.
            ItemStack it = p.getInventory().getItemInMainHand();
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("head")) {
                    p.getInventory().setHelmet(it);
                    // Clearing the hand after equipping keeps the item from existing in both
                    // places.
                    p.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                    return true;
                }
                if(args[0].equalsIgnoreCase("chest")) {
                    p.getInventory().setChestplate(it);
                    p.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                    return true;
                }
                if(args[0].equalsIgnoreCase("legs")) {
                    p.getInventory().setLeggings(it);
                    p.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                    return true;
                }
                if(args[0].equalsIgnoreCase("feet")) {
                    p.getInventory().setBoots(it);
                    p.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                    return true;
                }
            }
        }
        // Any other argument count or word, or a non-player sender, returns false so the server
        // shows the usage message.
        return false;
    }
}
