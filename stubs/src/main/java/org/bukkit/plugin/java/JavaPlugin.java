// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File dataFolder;

    // Called by the plugin manager with plugin.yml's contents, before onEnable.
    @SuppressWarnings("unchecked")
    public final void init(Server server, Map<String, Object> description) {
        this.server = server;
        dataFolder = new File(server.pluginsFolder, (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of()))
                .forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
    }

    public Server getServer() { return server; }

    public File getDataFolder() { return dataFolder; }

    /**
     * Commands start with no executor here; Bukkit's default to the plugin itself.
     */
    public Command getCommand(String name) { return commands.get(name); }

    public void onEnable() {}

    public void onDisable() {}
}
