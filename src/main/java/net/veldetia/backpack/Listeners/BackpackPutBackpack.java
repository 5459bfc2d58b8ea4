/*
 * Cancels a click that would drop a cursor-held bundle onto a slot already holding a bundle, where
 * the clicker is the top inventory's holder. Unlike the other listeners it does not check the
 * backpack tag, so plain bundles are blocked too.
 */
package net.veldetia.backpack.Listeners;

import net.veldetia.backpack.Backpack;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BackpackPutBackpack implements Listener {

    public BackpackPutBackpack(Backpack plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!event.getCursor().getType().equals(Material.BUNDLE)) return;
        // This holds in the Backpack window too, since BackpackOpen creates it with the player as
        // holder.
        if (!event.getWhoClicked().equals(event.getInventory().getHolder())) return;
        if (event.getCurrentItem() == null) return;
        if (!event.getCurrentItem().getType().equals(Material.BUNDLE)) return;
        event.setCancelled(true);
    }
}
