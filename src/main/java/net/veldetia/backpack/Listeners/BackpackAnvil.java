/*
 * Clears the anvil output whenever the first slot holds a tagged backpack, so it cannot be renamed
 * or combined. The tag check leaves ordinary bundles usable in anvils.
 */
package net.veldetia.backpack.Listeners;

import net.veldetia.backpack.Backpack;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.persistence.PersistentDataType;

public class BackpackAnvil implements Listener {

    public BackpackAnvil(Backpack plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        // An empty preview needs no clearing; setResult(null) at the end empties the output slot.
        if (event.getResult().getType().equals(Material.AIR)) return;
        if (!event.getInventory().getItem(0).getType().equals(Material.BUNDLE)) return;
        if (!event.getInventory().getItem(0).getItemMeta().getPersistentDataContainer().has(new NamespacedKey(Backpack.getInstance(), "backpack"), PersistentDataType.STRING))
            return;
        event.setResult(null);
    }
}
