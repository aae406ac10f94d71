// Stand-in for Bukkit's Player: keeps the messages sent to it.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(Location location) { super(EntityType.PLAYER, location); }

    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(String message) { messages.add(message); }
}
