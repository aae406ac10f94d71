// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final File pluginsFolder;
    public final List<String> consoleLines = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final CommandSender console = message -> {
        System.out.println(message);
        consoleLines.add(message);
    };

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // Each new server replaces the static one here; Bukkit's setServer throws once a server is
        // set.
        Bukkit.setServer(this);
    }

    public CommandSender getConsoleSender() { return console; }

    public PluginManager getPluginManager() { return pluginManager; }

    // A false return from the command's executor sends its usage to the sender.
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        for (JavaPlugin plugin : pluginManager.plugins) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.usage.replace("<command>", words[0]));
                }
                return true;
            }
        }
        return false;
    }
}
