/*
 * Plugin entry point. On enable it adds a default notify-update flag to the config, stores itself
 * in a static field and builds the five listeners, each of which registers itself. It then binds
 * the backpack command and, if the flag is on, compares the plugin's version with the one an
 * update checker reports. Handlers and subcommands read config and build their "backpack" keys
 * through getInstance(), so the field must be set before any event can reach them.
 */
package net.veldetia.backpack;

import net.veldetia.backpack.Command.BackpackCommand;
import net.veldetia.backpack.Listeners.BackpackAnvil;
import net.veldetia.backpack.Listeners.BackpackClose;
import net.veldetia.backpack.Listeners.BackpackOpen;
import net.veldetia.backpack.Listeners.BackpackOwnInventory;
import net.veldetia.backpack.Listeners.BackpackPutBackpack;
import net.veldetia.backpack.Version.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Backpack extends JavaPlugin {
    private static Backpack instance;
    @Override
    public void onEnable() {
        // With copyDefaults(true) and saveConfig(), notify-update is written as true only when the
        // file lacks it, so a value a server owner has set is kept.
        getConfig().addDefault("notify-update", true);
        getConfig().options().copyDefaults(true);
        saveConfig();
        instance = this;
        new BackpackOpen(this);
        new BackpackAnvil(this);
        new BackpackOwnInventory(this);
        new BackpackPutBackpack(this);
        new BackpackClose(this);
        getCommand("backpack").setExecutor(new BackpackCommand());
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&' , "&b[Backpack] &aEnabled&b version &f" + Bukkit.getServer().getBukkitVersion()));
        if (Backpack.getInstance().getConfig().getBoolean("notify-update")) {
            // The callback receives the reported version string. Any case-insensitive mismatch is
            // logged as a new update, even if the local version is newer.
            new UpdateChecker(Backpack.getInstance(), 106389).getVersion(version -> {
                if (Backpack.getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
                getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[Backpack] You are using the latest version of: &fBackpack&b!"));
                } else {
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[Backpack] &cNew update: &f" + version + "&c."));
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[Backpack] &cCurrent version: &f" + getDescription().getVersion() + "&c."));
                }
            });
        }

    }

    @Override
    public void onDisable() {

    }

    /**
     * Returns null until onEnable has run.
     */
    public static Backpack getInstance() {
        return instance;
    }
}
