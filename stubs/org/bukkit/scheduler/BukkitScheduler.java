// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import org.bukkit.plugin.Plugin;

// Runs tasks when the server ticks (Server.tick() calls tick()). Delays and periods count ticks;
// a delay of 0 means the next tick. Stand-in: "asynchronous" tasks run on the tick too, so
// everything stays on one thread. A class here (an interface in Bukkit).
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    // Stand-in helper: the number of ticks run so far.
    public synchronized long getCurrentTick() {
        return currentTick;
    }

    private synchronized BukkitTask schedule(Plugin plugin, Runnable task, boolean sync, long delay, long period) {
        if (plugin == null || task == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        long repeat = period == 0 ? 1 : (period < 0 ? -1 : period);
        BukkitTask scheduled = new BukkitTask(this, nextId++, plugin, task, sync,
                currentTick + Math.max(1, delay), repeat);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, true, 0, -1);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, true, delay, -1);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, true, delay, period);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(plugin, task, false, 0, -1);
    }

    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, false, delay, -1);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, false, delay, period);
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        return runTask(plugin, task).getTaskId();
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return runTaskLater(plugin, task, delay).getTaskId();
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    // Runs the callable at the next tick; the future then holds its result (or exception).
    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        schedule(plugin, future, true, 0, -1);
        return future;
    }

    public synchronized void cancelTask(int taskId) {
        for (BukkitTask task : tasks) {
            if (task.getTaskId() == taskId) {
                task.cancelled = true;
                if (task.getTask() instanceof Future) {
                    ((Future<?>) task.getTask()).cancel(false);
                }
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.getOwner() == plugin) {
                cancelTask(task.getTaskId());
            }
        }
    }

    public synchronized boolean isQueued(int taskId) {
        for (BukkitTask task : tasks) {
            if (task.getTaskId() == taskId) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks);
    }

    // Stand-in helper, called by Server.tick(): advances one tick and runs the tasks due, in
    // order of due tick then creation. Tasks scheduled meanwhile wait for a later tick.
    // A task's exception is logged and the others still run.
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
        due.sort(Comparator.comparingLong((BukkitTask t) -> t.nextTick).thenComparingInt(BukkitTask::getTaskId));
        for (BukkitTask task : due) {
            if (task.cancelled) {
                continue;
            }
            try {
                task.getTask().run();
            } catch (Throwable e) {
                task.getOwner().getServer().logError("Task #" + task.getTaskId() + " for "
                        + task.getOwner().getDescription().getFullName() + " generated an exception", e);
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
