/*
 * Opens a backpack on any interaction while a tagged bundle is in the main hand, cancelling the
 * vanilla action. If the display name still matches the configured name, it opens a 27-slot window
 * titled "Backpack" with the player as holder, filled from the bundle's stored items.
 * BackpackClose finds the window by the same title and writes its contents back.
 */
package net.veldetia.backpack.Listeners;

import net.veldetia.backpack.Backpack;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BundleMeta;
import org.bukkit.persistence.PersistentDataType;

public class BackpackOpen implements Listener {

    public BackpackOpen(Backpack plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.BUNDLE)) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getPersistentDataContainer().has(new NamespacedKey(Backpack.getInstance(), "backpack"), PersistentDataType.STRING))
            return;
        // Cancelling comes before the name check, so a tagged bundle with another name does
        // nothing at all.
        event.setCancelled(true);
        BundleMeta bundleMeta = (BundleMeta) event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        if (!bundleMeta.getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Backpack.getInstance().getConfig().getString("backpack.name")))) {
            return;
        }
        if (bundleMeta.hasItems()) {
            Inventory inventory = Bukkit.createInventory(event.getPlayer(), 27 , "Backpack");
            // The addItem loop is overridden by setContents on the next line, which places the
            // stored list from slot 0. Three items end up in slots 0 to 2. The list must not
            // exceed 27 entries; BackpackClose never stores more.
            for (int i = 0; i < bundleMeta.getItems().size(); i++) {
                inventory.addItem(bundleMeta.getItems().get(i));
            }
            inventory.setContents(bundleMeta.getItems().toArray(new ItemStack[0]));
            event.getPlayer().openInventory(inventory);
            return;
        } else {
            Inventory inventory = Bukkit.createInventory(event.getPlayer(), 27 , "Backpack");
            event.getPlayer().openInventory(inventory);
        }
    }
}
