/*
 * Tests the public MatrixAPI and session handling against a plugin started by PluginTest. It
 * covers sessions across join, reload, registry repair and quit, per-type enabling, per-player
 * violations, verbose and bypass, the cached bypass permission, measured TPS and latency. Players
 * built without join have no session; setters are expected to ignore them, while getters fall back
 * to 0 or false.
 */
package me.quanebex.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.quanebex.matrix.api.HackType;
import me.quanebex.matrix.api.MatrixAPI;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ApiTest extends PluginTest {
    @Test
    void sessionsFollowJoinQuitRegistryAndReload() {
        PlayerDataListener listener = plugin.getPlayerDataListener();
        Player alex = join("Alex");
        PlayerSession session = listener.getPlayerData(alex.getUniqueId());
        assertNotNull(session);

        listener.reloadPlayers();
        // reloadPlayers is expected to replace each session with a new object rather than keep the
        // old one.
        assertNotSame(session, listener.getPlayerData(alex.getUniqueId()));

        // Drops the session straight from the map to mimic a lost entry for RegistryTask to
        // restore.
        listener.getPlayers().remove(alex.getUniqueId());
        new RegistryTask(listener).run();
        assertNotNull(listener.getPlayerData(alex.getUniqueId()));

        Bukkit.quit(alex);
        // Quitting removes the session; Bukkit.quit fires the event before the player leaves the
        // list.
        assertNull(listener.getPlayerData(alex.getUniqueId()));
    }

    @Test
    void checksAreEnabledPerType() {
        MatrixAPI.setEnable(HackType.FLY, false);
        try {
            assertFalse(MatrixAPI.isEnable(HackType.FLY));
            assertTrue(MatrixAPI.isEnable(HackType.SPEED));
        } finally {
            // Restored in finally so later tests find FLY enabled again.
            MatrixAPI.setEnable(HackType.FLY, true);
        }
    }

    @Test
    void violationsArePerPlayerAndType() {
        Player alex = join("Alex");
        Player steve = join("Steve");
        MatrixAPI.setViolations(alex, HackType.KILLAURA, 7);
        assertEquals(7, MatrixAPI.getViolations(alex, HackType.KILLAURA));
        // Counts are kept per type and per player: KILLAURA set to 7 leaves SPEED and Steve at 0.
        assertEquals(0, MatrixAPI.getViolations(alex, HackType.SPEED));
        assertEquals(0, MatrixAPI.getViolations(steve, HackType.KILLAURA));

        Player stranger = new Player("Stranger", 0);
        MatrixAPI.setViolations(stranger, HackType.KILLAURA, 7);
        assertEquals(0, MatrixAPI.getViolations(stranger, HackType.KILLAURA));
    }

    @Test
    void verboseIsPerPlayer() {
        Player alex = join("Alex");
        Player steve = join("Steve");
        MatrixAPI.setVerbose(alex, true);
        assertTrue(MatrixAPI.hasVerbose(alex));
        assertFalse(MatrixAPI.hasVerbose(steve));

        Player stranger = new Player("Stranger", 0);
        MatrixAPI.setVerbose(stranger, true);
        assertFalse(MatrixAPI.hasVerbose(stranger));
    }

    @Test
    void bypassIsSetAndReadAndFalseWithoutSession() {
        Player alex = join("Alex");
        MatrixAPI.setBypass(alex, true);
        assertTrue(MatrixAPI.isBypass(alex));
        MatrixAPI.setBypass(alex, false);
        assertFalse(MatrixAPI.isBypass(alex));

        Player stranger = new Player("Stranger", 0);
        MatrixAPI.setBypass(stranger, true);
        assertFalse(MatrixAPI.isBypass(stranger));
    }

    @Test
    void bypassPermissionCountsAfterReload() {
        Player alex = join("Alex");
        alex.setPermission("matrix.bypass", true);
        // The granted permission is not seen until the cache is reloaded into the session.
        assertFalse(MatrixAPI.isBypass(alex));
        MatrixAPI.reloadPermissionCache(alex);
        assertTrue(MatrixAPI.isBypass(alex));
    }

    @Test
    void tpsIsMeasuredOnceTheServerTicks() throws InterruptedException {
        // Waits up to 3 seconds for at least 15 ticks of the past second to be recorded.
        assertTrue(await(3000, () -> MatrixAPI.getTPS() >= 15));
        assertTrue(MatrixAPI.getTPS() <= 20);
    }

    @Test
    void latencyIsThePlayersPing() {
        // join gives every player a ping of 42, and getLatency is expected to return it unchanged.
        assertEquals(42, MatrixAPI.getLatency(join("Alex")));
    }
}
