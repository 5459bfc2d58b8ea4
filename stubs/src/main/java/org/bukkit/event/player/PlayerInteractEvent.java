// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;

    /**
     * Carries no action or item.
     */
    public PlayerInteractEvent(Player who) { player = who; }
    public Player getPlayer() { return player; }
}
