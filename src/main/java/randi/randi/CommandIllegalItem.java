/*
 * Swaps the item in a player's main hand with the armour piece in the slot named by the single
 * argument (head, chest, legs or feet), so any item, armour or not, can be worn there. The piece
 * that was worn goes back into the hand.
 */
package randi.randi;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandIllegalItem implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            // The hand item is read before any setter runs, because setting the hand first would
            // overwrite it and the item would be lost.
            ItemStack it = p.getInventory().getItemInMainHand();
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("head")) {
                    // The piece worn before goes to the hand, so it is not lost.
                    p.getInventory().setItemInMainHand(p.getInventory().getHelmet());
                    p.getInventory().setHelmet(it);
                    return true;
                }
                if(args[0].equalsIgnoreCase("chest")) {
                    p.getInventory().setItemInMainHand(p.getInventory().getChestplate());
                    p.getInventory().setChestplate(it);
                    return true;
                }
                if(args[0].equalsIgnoreCase("legs")) {
                    p.getInventory().setItemInMainHand(p.getInventory().getLeggings());
                    p.getInventory().setLeggings(it);
                    return true;
                }
                if(args[0].equalsIgnoreCase("feet")) {
                    p.getInventory().setItemInMainHand(p.getInventory().getBoots());
                    p.getInventory().setBoots(it);
                    return true;
                }
            }
        }
        // This is reached by non-player senders, by any argument count other than one, and by
        // unknown slot names; returning false makes Bukkit show the command's usage.
        return false;
    }
}
