// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Object attributeModifiers;
    private PersistentDataContainer container = new PersistentDataContainer();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public List<String> getLore() { return lore; }
    /**
     * Null throws here; Bukkit removes the lore.
     */
    public void setLore(List<String> lore) { this.lore = List.copyOf(lore); }
    public Object getAttributeModifiers() { return attributeModifiers; }
    public void setAttributeModifiers(Object attributeModifiers) { this.attributeModifiers = attributeModifiers; }
    public PersistentDataContainer getPersistentDataContainer() { return container; }

    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.container = (PersistentDataContainer) container.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
