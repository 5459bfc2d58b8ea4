// Bukkit API stand-in.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    public static void setServer(Server server) { Bukkit.server = server; }
    /**
     * Here only an exact name in any case is found; Bukkit also matches a name prefix.
     */
    public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(owner, size, title); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : server.pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return false;
    }
}
