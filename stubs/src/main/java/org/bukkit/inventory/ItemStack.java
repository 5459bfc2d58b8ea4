// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        // AIR gets meta here; Bukkit gives null.
        this.meta = type == Material.BUNDLE ? new BundleMeta() : new ItemMeta();
    }

    public Material getType() { return type; }
    public ItemMeta getItemMeta() { return meta.clone(); }
    public void setItemMeta(ItemMeta itemMeta) { meta = itemMeta.clone(); }
    public String toString() { return type.toString(); }
}
