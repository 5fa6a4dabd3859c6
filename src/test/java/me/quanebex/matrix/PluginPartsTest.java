/*
 * Tests parts of a plugin started by PluginTest: the move tracker, the block timeout tracker, the
 * chunk cache task, the config file and YAML loading, and the metrics task, which posts to a local
 * receiver and then cancels its timer once the plugin is disabled.
 */
package me.quanebex.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import me.quanebex.matrix.bukkit.MetricsTask;
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StatsReceiver;

class PluginPartsTest extends PluginTest {
    private static void assertVector(double x, double y, double z, Vector vector) {
        assertEquals(x, vector.getX());
        assertEquals(y, vector.getY());
        assertEquals(z, vector.getZ());
    }

    @Test
    void moveTrackerKeepsTheLatestMoveUntilQuit() {
        PlayerMoveTracker tracker = plugin.getPlayerMoveTracker();
        World world = Bukkit.getWorlds().get(0);
        Player alex = join("Alex");
        // A player that has not moved yet reads as the zero vector.
        assertVector(0, 0, 0, tracker.getMoveVector(alex));

        // From (1, 64, 1) to (2, 65, 3) the move vector is destination minus origin: (1, 1, 2).
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(alex, new Location(world, 1, 64, 1), new Location(world, 2, 65, 3)));
        assertVector(1, 1, 2, tracker.getMoveVector(alex));
        // The second move replaces the first: (4-2, 65-65, 3-3) is (2, 0, 0), not the sum (3, 1,
        // 2).
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(alex, new Location(world, 2, 65, 3), new Location(world, 4, 65, 3)));
        assertVector(2, 0, 0, tracker.getMoveVector(alex));

        // Quitting clears the stored move, so the vector falls back to zero.
        Bukkit.quit(alex);
        assertVector(0, 0, 0, tracker.getMoveVector(alex));
    }

    @Test
    void blockTrackerForgetsRemovedAndTimedOutBlocks() throws InterruptedException {
        BlockTimeoutTracker tracker = plugin.getBlockTimeoutTracker();
        Block removed = new Block();
        tracker.markBlock(removed);
        assertTrue(tracker.hasBlock(removed));
        tracker.removeBlock(removed);
        assertFalse(tracker.hasBlock(removed));

        Block block = new Block();
        long marked = System.currentTimeMillis();
        tracker.markBlock(block);
        // Waits up to 3 seconds for the mark to expire, then requires at least 1300 ms to have
        // passed, bounding the timeout from below.
        assertTrue(await(3000, () -> !tracker.hasBlock(block)));
        assertTrue(System.currentTimeMillis() - marked >= 1300);
    }

    @Test
    void chunkTaskForgetsUnloadedChunks() {
        ChunkUnloadTask task = plugin.getChunkUnloadTask();
        Chunk chunk = new Chunk();
        task.recordChunk(chunk);
        assertTrue(task.isChunkCachedWithin(chunk, 1000));
        assertFalse(task.isChunkCachedWithin(new Chunk(), 1000));

        chunk.unload();
        // After the unload, one run of the task drops the chunk from the cache.
        task.run();
        assertFalse(task.isChunkCachedWithin(chunk, 1000));
    }

    @Test
    void configSavesAndReloadsAndUnreadableYamlIsNull(@TempDir File folder) {
        ConfigFile config = plugin.getConfigFile();
        assertNotNull(config.getConfig().getString("metrics-url"));
        config.getConfig().set("mode", "strict");
        // Round trip: the value set in memory must survive save followed by reload.
        config.save();
        config.reload();
        assertEquals("strict", config.getConfig().getString("mode"));

        assertNull(YamlUtils.loadYaml(new File(folder, "missing.yml")));
    }

    @Test
    void metricsPostWhileEnabledAndStopAfterDisable() throws Exception {
        join("Alex");
        Timer timer = new Timer(true);
        try (StatsReceiver receiver = new StatsReceiver()) {
            plugin.getConfigFile().getConfig().set("metrics-url", receiver.getUrl());
            // Runs the task once by hand; submitData goes to the main thread, which posts from a
            // new thread.
            new MetricsTask(plugin.getMetrics(), timer).run();
            // players is 1 because only Alex is online; name and version come from plugin.yml.
            assertEquals("{\"name\":\"Matrix\",\"version\":\"12.0\",\"players\":1}", receiver.nextBody(5000));
        }

        Bukkit.getPluginManager().disablePlugin(plugin);
        // With the plugin disabled, this run cancels the timer instead of posting.
        new MetricsTask(plugin.getMetrics(), timer).run();
        // A cancelled java.util.Timer rejects new tasks with IllegalStateException, which proves
        // the cancel happened.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }
}
