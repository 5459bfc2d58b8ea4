// Bukkit API stand-in.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { put(key, value); }
    /**
     * The type is ignored; Bukkit checks it.
     */
    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) { return containsKey(key); }
}
