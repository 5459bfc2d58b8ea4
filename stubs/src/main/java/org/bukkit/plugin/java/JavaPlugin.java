// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private final File configFile = new File(server.getPluginsFolder(), description.getName() + "/config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    /**
     * Abstract here; Bukkit gives both empty bodies.
     */
    public abstract void onEnable();
    public abstract void onDisable();
    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public void saveConfig() { getConfig().save(configFile); }

    public Command getCommand(String name) {
        // Exact name only; Bukkit lowercases it first.
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
        return config;
    }
}
