// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

// A scheduled task. A class here (an interface in Bukkit); the scheduler makes it.
public class BukkitTask {
    private final BukkitScheduler scheduler;
    private final int id;
    private final Plugin owner;
    private final Runnable task;
    private final boolean sync;
    final long period;
    long nextTick;
    boolean cancelled;

    BukkitTask(BukkitScheduler scheduler, int id, Plugin owner, Runnable task, boolean sync, long nextTick, long period) {
        this.scheduler = scheduler;
        this.id = id;
        this.owner = owner;
        this.task = task;
        this.sync = sync;
        this.nextTick = nextTick;
        this.period = period;
    }

    public int getTaskId() {
        return id;
    }

    public Plugin getOwner() {
        return owner;
    }

    public boolean isSync() {
        return sync;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        scheduler.cancelTask(id);
    }

    Runnable getTask() {
        return task;
    }
}
