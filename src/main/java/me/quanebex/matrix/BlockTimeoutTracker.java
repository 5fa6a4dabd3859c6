/*
 * Remembers when blocks were marked so hasBlock can report recent marks, and an asynchronous timer
 * forgets marks older than 1300 ms. While the static active flag is true, every method skips its
 * work and hasBlock answers true for any block.
 */
package me.quanebex.matrix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockTimeoutTracker extends BukkitRunnable {
    public static boolean active;
    /**
     * Concurrent map so the async sweep can iterate and remove entries while other threads mark or
     * remove blocks.
     */
    private Map<Block, Long> blockTimes = new ConcurrentHashMap<>();

    public boolean hasBlock(Block b) {
        if (active) {
            return true;
        }
        return blockTimes.containsKey(b);
    }

    public void markBlock(Block b) {
        if (active) {
            return;
        }
        blockTimes.put(b, System.currentTimeMillis());
    }

    public void removeBlock(Block b) {
        if (active) {
            return;
        }
        blockTimes.remove(b);
    }

    @Override
    public void run() {
        if (active) {
            return;
        }
        // Forget blocks marked more than 1300 ms ago
        for(Map.Entry<Block, Long> entry : blockTimes.entrySet()) {
            if(System.currentTimeMillis() - entry.getValue() > 1300) {
                // Removes only if the stored time is unchanged, so a block re-marked during the
                // sweep keeps its new time.
                blockTimes.remove(entry.getKey(), entry.getValue());
            }
        }
    }

    public BlockTimeoutTracker() {
        // The first sweep runs after 20 ticks, then one runs every 2 ticks.
        runTaskTimerAsynchronously(Matrix.getInstance(), 20, 2);
    }
}
