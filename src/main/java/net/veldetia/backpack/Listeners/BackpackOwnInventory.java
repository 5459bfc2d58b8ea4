/*
 * Cancels clicks in any view titled "Backpack" when the item moved is a tagged backpack. That item
 * is the hotbar item a number key would swap, or else the clicked slot's item. Because the view
 * includes the player's own inventory, this also stops shift-clicking a backpack into the window.
 */
package net.veldetia.backpack.Listeners;

import net.veldetia.backpack.Backpack;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class BackpackOwnInventory implements Listener {

    public BackpackOwnInventory(Backpack plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals("Backpack")) return;
        // A number key swaps the slot with that hotbar slot, so a bundle there is checked instead.
        ItemStack item = event.getHotbarButton() < 0 ? null : event.getWhoClicked().getInventory().getItem(event.getHotbarButton());
        // If the number-key slot is empty, holds no bundle or no key was pressed, the clicked
        // slot's item is checked instead.
        if (item == null || !item.getType().equals(Material.BUNDLE)) item = event.getCurrentItem();
        if (item == null) return;
        if (!item.getType().equals(Material.BUNDLE)) return;
        if (!item.getItemMeta().getPersistentDataContainer().has(new NamespacedKey(Backpack.getInstance(), "backpack"), PersistentDataType.STRING))
            return;
        event.setCancelled(true);
    }
}
