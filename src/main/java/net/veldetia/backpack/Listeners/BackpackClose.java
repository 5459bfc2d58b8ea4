/*
 * Saves a backpack when its window closes. The window must be titled "Backpack" and the player
 * must hold a tagged bundle in the main hand. The handler then copies every non-empty slot of the
 * 27-slot window opened by BackpackOpen, in slot order, into that bundle's stored items. The held
 * item is the only link between the open and close steps, so contents go to whichever tagged
 * bundle is in the main hand at close time.
 */
package net.veldetia.backpack.Listeners;

import java.util.ArrayList;
import java.util.List;

import net.veldetia.backpack.Backpack;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BundleMeta;
import org.bukkit.persistence.PersistentDataType;

public class BackpackClose implements Listener {

    public BackpackClose(Backpack plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // The exact title is the only thing that ties this window to BackpackOpen. Any inventory
        // with that title is saved here if a tagged bundle is held.
        if (!event.getView().getTitle().equals("Backpack")) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.BUNDLE)) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getPersistentDataContainer().has(new NamespacedKey(Backpack.getInstance(), "backpack"), PersistentDataType.STRING))
            return;
        // The cast is valid because the checks above confirmed the item is a bundle.
        BundleMeta bundleMeta = (BundleMeta) event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        Inventory inventory = event.getInventory();
        // Empty slots are skipped, so positions are not kept. Items in slots 3 and 20 are stored
        // as entries 0 and 1 and reopen in slots 0 and 1.
        List<ItemStack> lore = new ArrayList<>();
        // Slots 0 to 26 cover the 27-slot size used in BackpackOpen; a larger window would lose
        // its higher slots.
        if (inventory.getItem(0) != null) {
            lore.add(inventory.getItem(0));
        }
        if (inventory.getItem(1) != null) {
            lore.add(inventory.getItem(1));
        }
        if (inventory.getItem(2) != null) {
            lore.add(inventory.getItem(2));
        }
        if (inventory.getItem(3) != null) {
            lore.add(inventory.getItem(3));
        }
        if (inventory.getItem(4) != null) {
            lore.add(inventory.getItem(4));
        }
        if (inventory.getItem(5) != null) {
            lore.add(inventory.getItem(5));
        }
        if (inventory.getItem(6) != null) {
            lore.add(inventory.getItem(6));
        }
        if (inventory.getItem(7) != null) {
            lore.add(inventory.getItem(7));
        }
        if (inventory.getItem(8) != null) {
            lore.add(inventory.getItem(8));
        }
        if (inventory.getItem(9) != null) {
            lore.add(inventory.getItem(9));
        }
        if (inventory.getItem(10) != null) {
            lore.add(inventory.getItem(10));
        }
        if (inventory.getItem(11) != null) {
            lore.add(inventory.getItem(11));
        }
        if (inventory.getItem(12) != null) {
            lore.add(inventory.getItem(12));
        }
        if (inventory.getItem(13) != null) {
            lore.add(inventory.getItem(13));
        }
        if (inventory.getItem(14) != null) {
            lore.add(inventory.getItem(14));
        }
        if (inventory.getItem(15) != null) {
            lore.add(inventory.getItem(15));
        }
        if (inventory.getItem(16) != null) {
            lore.add(inventory.getItem(16));
        }
        if (inventory.getItem(17) != null) {
            lore.add(inventory.getItem(17));
        }
        if (inventory.getItem(18) != null) {
            lore.add(inventory.getItem(18));
        }
        if (inventory.getItem(19) != null) {
            lore.add(inventory.getItem(19));
        }
        if (inventory.getItem(20) != null) {
            lore.add(inventory.getItem(20));
        }
        if (inventory.getItem(21) != null) {
            lore.add(inventory.getItem(21));
        }
        if (inventory.getItem(22) != null) {
            lore.add(inventory.getItem(22));
        }
        if (inventory.getItem(23) != null) {
            lore.add(inventory.getItem(23));
        }
        if (inventory.getItem(24) != null) {
            lore.add(inventory.getItem(24));
        }
        if (inventory.getItem(25) != null) {
            lore.add(inventory.getItem(25));
        }
        if (inventory.getItem(26) != null) {
            lore.add(inventory.getItem(26));
        }
        // setItems replaces the whole stored list, so a window emptied before closing leaves an
        // empty bundle.
        bundleMeta.setItems(lore);
        // getItemMeta gives a copy, so the edited meta must be set back on the held stack to take
        // effect.
        event.getPlayer().getInventory().getItemInMainHand().setItemMeta(bundleMeta);
    }
}
