// Bukkit API stand-in.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    /**
     * It has no conversion methods, unlike Bukkit's STRING.
     */
    PersistentDataType<String, String> STRING = new PersistentDataType<>() {
    };
}
