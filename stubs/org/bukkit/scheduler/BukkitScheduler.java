// Stand-in for the Bukkit server API: the server's main thread and its pool for asynchronous
// tasks. A tick is 50 ms, so a task run every tick runs 20 times a second.
package org.bukkit.scheduler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private static final long TICK_MILLIS = 50;

    private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor(daemon("Server thread"));
    private final ScheduledExecutorService asyncPool = Executors.newScheduledThreadPool(4, daemon("Scheduler async"));
    private final Map<Plugin, List<ScheduledFuture<?>>> tasks = new ConcurrentHashMap<>();

    public void runTask(Plugin plugin, Runnable task) {
        schedule(plugin, task, 0, 0, false);
    }

    /**
     * Runs the task after delay ticks on the main thread or in the pool, then every period ticks;
     * with a period below 1 it runs once.
     */
    public ScheduledFuture<?> schedule(Plugin plugin, Runnable task, long delay, long period, boolean async) {
        ScheduledExecutorService executor = async ? asyncPool : mainThread;
        Runnable logged = () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        ScheduledFuture<?> future = period > 0
                ? executor.scheduleAtFixedRate(logged, delay * TICK_MILLIS, period * TICK_MILLIS, TimeUnit.MILLISECONDS)
                : executor.schedule(logged, delay * TICK_MILLIS, TimeUnit.MILLISECONDS);
        tasks.computeIfAbsent(plugin, key -> new CopyOnWriteArrayList<>()).add(future);
        return future;
    }

    /**
     * The server's side: cancels every task of a plugin that is disabled.
     */
    public void cancelTasks(Plugin plugin) {
        List<ScheduledFuture<?>> futures = tasks.remove(plugin);
        if (futures != null) {
            futures.forEach(future -> future.cancel(false));
        }
    }

    private static ThreadFactory daemon(String name) {
        return task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
