package net.veldetia.backpack.Listeners;

import net.veldetia.backpack.Backpack;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.persistence.PersistentDataType;

public class BackpackOwnInventory implements Listener {

    public BackpackOwnInventory(Backpack plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Inside the "Backpack" view, clicks on any tagged backpack are cancelled, including ones in
     * the player's own inventory. This keeps a backpack from being moved into a backpack.
     */
    @EventHandler
    public void onPlayerChatEvent(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals("Backpack")) return;
        // A click outside any slot has no current item.
        if (event.getCurrentItem() == null) return;
        if (!event.getCurrentItem().getType().equals(Material.BUNDLE)) return;
        if (!event.getCurrentItem().getItemMeta().getPersistentDataContainer().has(new NamespacedKey(Backpack.getInstance(), "backpack"), PersistentDataType.STRING))
            return;
        event.setCancelled(true);
    }
}
