/*
 * Periodic timer task that submits metrics data on the Bukkit main thread and cancels its own
 * timer once the plugin is disabled. The static guard and the Checks gates are tested both before
 * scheduling and again inside the scheduled task.
 */
package me.quanebex.matrix.bukkit;

import java.util.Timer;
import java.util.TimerTask;

import me.quanebex.matrix.Checks;

import org.bukkit.Bukkit;

public class MetricsTask extends TimerTask
{
    public final Metrics metrics;
    /**
     * Shared by all instances; while true, every run skips submission.
     */
    public static boolean guard;
    public final Timer timer;
    
    @Override
    public void run() {
        if (!Checks.isAllowed() || MetricsTask.guard) {
            return;
        }
        if (!this.metrics.getPlugin().isEnabled()) {
            // The plugin is disabled, so the timer is no longer needed
            this.timer.cancel();
            return;
        }
        // Runs on the main server thread
        Bukkit.getScheduler().runTask(this.metrics.getPlugin(), () -> {
            if (!Checks.isBlocked() && !MetricsTask.guard) {
                this.metrics.submitData();
            }
        });
    }
    
    public MetricsTask(final Metrics metrics, final Timer timer) {
        this.metrics = metrics;
        this.timer = timer;
    }
    
    private static RuntimeException unwrap(final RuntimeException ex) {
        return ex;
    }
}
