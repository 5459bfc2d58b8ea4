// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Thread> tasks = new ArrayList<>();

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        // One thread per task; the plug-in is unchecked.
        tasks.add(new Thread(task));
        tasks.get(tasks.size() - 1).start();
    }

    public void awaitTasks() throws InterruptedException {
        for (Thread task : tasks) task.join();
    }
}
