// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private InventoryView view;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }

    /**
     * Bukkit's default view has a crafting grid on top; here it is the player's inventory.
     */
    public InventoryView getOpenInventory() { return view != null ? view : new InventoryView(this, inventory); }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        return view = new InventoryView(this, inventory);
    }

    public void closeInventory() {
        if (view != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        view = null;
    }
}
