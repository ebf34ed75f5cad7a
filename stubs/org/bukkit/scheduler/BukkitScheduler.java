// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import org.bukkit.plugin.Plugin;

// Runs tasks when the server ticks (Server.tick() calls tick()). Delays and periods count ticks;
// a delay of 0 means the next tick. A class here (an interface in Bukkit).
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    private synchronized BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(nextId++, plugin, task, currentTick + Math.max(1, delay),
                period == 0 ? 1 : (period < 0 ? -1 : period));
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, -1);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period);
    }

    // Runs the callable at the next tick; the future then holds its result (or exception).
    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        schedule(plugin, future, 0, -1);
        return future;
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (BukkitTask task : tasks) {
            if (task.owner == plugin) {
                task.cancelled = true;
                if (task.task instanceof Future) {
                    ((Future<?>) task.task).cancel(false);
                }
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }

    // Stand-in helper: advances one tick and runs the tasks due, in order of due tick then creation.
    // Tasks scheduled meanwhile wait for a later tick; a task's exception is logged.
    public void tick() {
        List<BukkitTask> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (BukkitTask task : tasks) {
                if (task.nextTick <= currentTick) {
                    due.add(task);
                }
            }
        }
        due.sort(Comparator.comparingLong((BukkitTask t) -> t.nextTick).thenComparingInt(t -> t.id));
        for (BukkitTask task : due) {
            if (task.cancelled) {
                continue;
            }
            try {
                task.task.run();
            } catch (RuntimeException e) {
                task.owner.getServer().logError(task.owner.getName() + "'s task " + task.id + " failed", e);
            }
            synchronized (this) {
                if (task.period > 0 && !task.cancelled) {
                    task.nextTick = currentTick + task.period;
                } else {
                    task.cancelled = true;
                    tasks.remove(task);
                }
            }
        }
    }
}
