/*
 * Remembers when each chunk was recorded, so callers can ask whether a chunk was recorded within a
 * given number of milliseconds. The constructor schedules the instance as a repeating task, and
 * each run drops entries for chunks that are no longer loaded or were recorded more than 30
 * seconds ago. While paused is set or the Checks gate fails, the sweep, recordChunk and the lookup
 * all do nothing, and the lookup returns false.
 */
package me.quanebex.matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Chunk;
import org.bukkit.scheduler.BukkitRunnable;

public class ChunkUnloadTask extends BukkitRunnable
{
    public static boolean paused;
    private Map<Chunk, Long> chunkLoadTimes = new ConcurrentHashMap<>();

    public ChunkUnloadTask()
    {
        // Delay and period are in server ticks (20 per second): the first sweep comes after about
        // 1 second, then one every 2 seconds.
        runTaskTimer(Matrix.getInstance(), 20L, 40L);
    }

    @Override
    public void run()
    {
        if (Checks.isBlocked() || paused)
        {
            return;
        }

        // Expired chunks are collected first and removed after the loop finishes.
        List<Chunk> toRemove = new ArrayList<>();

        for (Map.Entry<Chunk, Long> entry : chunkLoadTimes.entrySet())
        {
            Chunk chunk = entry.getKey();

            // Unloaded chunks are forgotten right away
            if (!chunk.isLoaded())
            {
                toRemove.add(chunk);
                continue;
            }

            long timeCached = System.currentTimeMillis() - entry.getValue();

            if (timeCached > 30000)
            {
                toRemove.add(chunk);
            }
        }

        for (Chunk chunk : toRemove)
        {
            chunkLoadTimes.remove(chunk);
        }
    }

    public void recordChunk(Chunk chunk)
    {
        if (!Checks.isAllowed() || paused)
        {
            return;
        }

        // Recording the same chunk again overwrites its time and restarts its 30-second lifetime.
        chunkLoadTimes.put(chunk, System.currentTimeMillis());
    }

    // True if the chunk was recorded no more than msInterval milliseconds ago
    public boolean isChunkCachedWithin(Chunk chunk, long msInterval)
    {
        if (!Checks.isAllowed() || paused)
        {
            return false;
        }

        if (!chunkLoadTimes.containsKey(chunk))
        {
            return false;
        }

        long timeCached = System.currentTimeMillis() - chunkLoadTimes.get(chunk);

        if (timeCached < msInterval)
        {
            return true;
        }

        // This makes the bound inclusive. With msInterval 500, 500 ms elapsed gives true and 501
        // gives false.
        return !(timeCached > msInterval);
    }
}
