package me.quanebex.matrix.bukkit;

import java.util.Timer;
import java.util.TimerTask;

import me.quanebex.matrix.Checks;

import org.bukkit.Bukkit;

/**
 * Timer task that hands work to the main server thread for as long as the plugin stays enabled.
 */
public class Metrics$7 extends TimerTask
{
    public final Metrics this$0;
    public static boolean guard;
    public final Timer val$timer;
    
    @Override
    public void run() {
        final boolean b2 = Checks.isAllowed();
        final boolean b3 = Metrics$7.guard;
        // Skips only this tick and leaves the timer running.
        if (!b2 || b3) {
            return;
        }
        if (!Metrics.access$000(this.this$0).isEnabled()) {
            // The plugin is disabled, so the timer is no longer needed
            this.val$timer.cancel();
            return;
        }
        // Runs on the main server thread
        Bukkit.getScheduler().runTask(Metrics.access$000(this.this$0), () -> {
            // Checked again because the scheduled task runs after the timer tick.
            if (!Checks.isBlocked() && !Metrics$7.guard) {
                Metrics.access$100(this.this$0);
            }
        });
    }
    
    public Metrics$7(final Metrics this$0, final Timer val$timer) {
        this.this$0 = this$0;
        this.val$timer = val$timer;
    }
    
    private static RuntimeException unwrap(final RuntimeException ex) {
        return ex;
    }
}
