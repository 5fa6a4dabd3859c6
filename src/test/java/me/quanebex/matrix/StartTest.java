/*
 * Runs the whole lifecycle without PluginTest: a player online before enable gets a session from
 * reloadPlayers, a later player starts at zero violations for every type, and the tick task runs
 * while enabled and records nothing after disable.
 */
package me.quanebex.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.quanebex.matrix.api.HackType;
import me.quanebex.matrix.api.MatrixAPI;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void serverStartsAndStopsThePlugin(@TempDir File serverFolder) throws Exception {
        Player early = new Player("Early", 10);
        Bukkit.join(early);
        PluginManager pluginManager = Bukkit.getPluginManager();
        Plugin plugin = pluginManager.loadPlugin(serverFolder);
        pluginManager.enablePlugin(plugin);

        // Enabling writes the default config under plugins/Matrix inside the server folder.
        assertTrue(new File(serverFolder, "plugins/Matrix/config.yml").isFile());
        assertNotNull(Matrix.getInstance().getPlayerDataListener().getPlayerData(early.getUniqueId()));
        Player late = new Player("Late", 10);
        Bukkit.join(late);
        for (HackType type : HackType.values()) {
            assertEquals(0, MatrixAPI.getViolations(late, type));
        }
        assertTrue(PluginTest.await(3000, () -> MatrixAPI.getTPS() > 0), "the tick task runs");

        pluginManager.disablePlugin(plugin);
        // Sleeping 1.1 seconds pushes every recorded tick out of getTPS's one-second window, so 0
        // proves the tick task stopped.
        Thread.sleep(1100);
        assertEquals(0, MatrixAPI.getTPS(), "no tick recorded after disable");
        Bukkit.quit(early);
        Bukkit.quit(late);
    }
}
