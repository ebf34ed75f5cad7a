// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

// A task that schedules itself on the current server's scheduler, once only.
public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized BukkitTask runTask(Plugin plugin) {
        if (task != null) {
            throw new IllegalStateException("Already scheduled as " + task.id);
        }
        return task = Bukkit.getScheduler().runTask(plugin, this);
    }
}
