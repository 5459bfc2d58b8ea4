// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CommandSender {
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public void sendMessage(String message) {
        // Records the text with colors stripped, which Bukkit does not.
        messages.add(ChatColor.stripColor(message));
        System.out.println((this instanceof Player player ? player.getName() + " is told: " : "") + ChatColor.stripColor(message));
    }
}
