// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    final Map<String, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender();
    private final File pluginsFolder;

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
    public File getPluginsFolder() { return pluginsFolder; }
    public CommandSender getConsoleSender() { return console; }
    /**
     * Fixed here; Bukkit reports the running build.
     */
    public String getBukkitVersion() { return "1.21.4"; }

    public Player join(String name) {
        players.put(name.toLowerCase(), new Player(name));
        return players.get(name.toLowerCase());
    }
}
