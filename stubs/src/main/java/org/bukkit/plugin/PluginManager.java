// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public JavaPlugin loadPlugin(File file) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
        plugins.add((JavaPlugin) loader.loadClass(main).getConstructor().newInstance());
        return plugins.get(plugins.size() - 1);
    }

    public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
    public List<JavaPlugin> getPlugins() { return plugins; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Handlers run in registration order with no priorities, and each listener's methods run in
     * reflection order.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
