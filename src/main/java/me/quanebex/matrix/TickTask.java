package me.quanebex.matrix;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs every tick on the main thread and records the time of the last 40 ticks for TpsMonitor.
 */
public class TickTask extends BukkitRunnable {
    static final Deque<Long> tickTimes = new ConcurrentLinkedDeque<>();

    @Override
    public void run() {
        tickTimes.addLast(System.currentTimeMillis());
        if (tickTimes.size() > 40) {
            tickTimes.pollFirst();
        }
    }
}
