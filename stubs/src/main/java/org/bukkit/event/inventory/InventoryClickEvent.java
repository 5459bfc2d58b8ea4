// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends InventoryEvent {
    private final ItemStack currentItem;
    private final ItemStack cursor;
    /**
     * Public and writable here, unlike Bukkit.
     */
    public int hotbarButton = -1;

    public InventoryClickEvent(InventoryView view, ItemStack currentItem, ItemStack cursor) {
        super(view);
        this.currentItem = currentItem;
        this.cursor = cursor;
    }

    public ItemStack getCurrentItem() { return currentItem; }
    public ItemStack getCursor() { return cursor; }
    public int getHotbarButton() { return hotbarButton; }
    public Player getWhoClicked() { return getView().getPlayer(); }
}
