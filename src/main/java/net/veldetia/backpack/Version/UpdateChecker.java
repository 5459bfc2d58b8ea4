/*
 * Fetches a plug-in's newest version from an update site on a scheduler thread and hands the
 * reply's first whitespace-delimited token to the callback. The callback therefore runs on that
 * worker thread, not the main one, and an IOException goes to the console instead.
 */
package net.veldetia.backpack.Version;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /** Hands the consumer the newest version, fetched off the main thread from backpack.update-url. */
    public void getVersion(Consumer<String> consumer) {
        String url = System.getProperty("backpack.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Scanner scanner = new Scanner(new URL(url).openStream())) {
                // An empty reply neither calls the consumer nor reports anything.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                plugin.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[Backpack] &cUpdate check failed: &f" + exception));
            }
        });
    }
}
