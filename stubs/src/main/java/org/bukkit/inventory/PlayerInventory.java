// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/** The main hand is slot 0. */
public class PlayerInventory extends Inventory {
    public PlayerInventory(Player player) { super(player, 36, "Crafting"); }

    public ItemStack getItemInMainHand() { return getItem(0) != null ? getItem(0) : new ItemStack(Material.AIR); }
}
