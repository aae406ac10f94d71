// Stand-in for the server's plugin manager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    public final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Server server;

    public PluginManager(Server server) { this.server = server; }

    // Reads plugin.yml through the loader, makes its main class, enables it.
    public void loadPlugin(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, description);
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void disablePlugins() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
        listeners.clear();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    // Calls each @EventHandler method whose parameter takes the event.
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            // Only public handlers are seen; Bukkit also finds the class's declared non-public
            // ones.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception ends the call here; Bukkit logs it and calls the
                        // rest.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
