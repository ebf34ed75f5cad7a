// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

// A scheduled task. A class here (an interface in Bukkit); the scheduler makes it.
public class BukkitTask {
    final int id;
    final Plugin owner;
    final Runnable task;
    final long period;
    long nextTick;
    boolean cancelled;

    BukkitTask(int id, Plugin owner, Runnable task, long nextTick, long period) {
        this.id = id;
        this.owner = owner;
        this.task = task;
        this.nextTick = nextTick;
        this.period = period;
    }
}
