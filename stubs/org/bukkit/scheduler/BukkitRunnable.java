// Stand-in for the Bukkit server API: a task that schedules itself.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledFuture;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private volatile ScheduledFuture<?> task;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        task = Bukkit.getScheduler().schedule(plugin, this, delay, period, false);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        task = Bukkit.getScheduler().schedule(plugin, this, delay, period, true);
    }

    /**
     * Before scheduling this does nothing; Bukkit's cancel throws IllegalStateException.
     */
    public void cancel() {
        if (task != null) {
            task.cancel(false);
        }
    }
}
