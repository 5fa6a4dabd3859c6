package me.quanebex.matrix;

public class TpsMonitor {
    /**
     * The ticks recorded in the last second, at most 20.
     */
    public static double getTPS() {
        long since = System.currentTimeMillis() - 1000;
        long ticks = TickTask.tickTimes.stream().filter(time -> time > since).count();
        return Math.min(20, ticks);
    }
}
