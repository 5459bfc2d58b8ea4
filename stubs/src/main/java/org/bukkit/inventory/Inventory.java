// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.entity.Player;

public class Inventory {
    private final Player holder;
    private final List<ItemStack> slots;
    final String title;

    public Inventory(Player holder, int size, String title) {
        this.holder = holder;
        this.slots = Arrays.asList(new ItemStack[size]);
        this.title = title;
    }

    public Player getHolder() { return holder; }
    public int getSize() { return slots.size(); }
    public ItemStack getItem(int index) { return slots.get(index); }
    public void setItem(int index, ItemStack item) { slots.set(index, item); }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        // Each item takes the first empty slot; Bukkit merges stacks.
        for (int i = 0; i < items.length; i++) if (slots.contains(null)) setItem(slots.indexOf(null), items[i]); else leftover.put(i, items[i]);
        return leftover;
    }

    public void setContents(ItemStack[] items) {
        for (int i = 0; i < getSize(); i++) setItem(i, i < items.length ? items[i] : null);
    }
}
