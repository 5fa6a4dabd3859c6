package me.quanebex.matrix;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads and enables the plugin in the stand-in server before each test, as a server does, and
 * disables it after; the players of a test leave with it.
 */
public abstract class PluginTest {
    protected Matrix plugin;

    @BeforeEach
    void startServer(@TempDir File serverFolder) throws Exception {
        if (Bukkit.getWorlds().isEmpty()) {
            Bukkit.getWorlds().add(new World());
        }
        plugin = (Matrix) Bukkit.getPluginManager().loadPlugin(serverFolder);
        Bukkit.getPluginManager().enablePlugin(plugin);
    }

    @AfterEach
    void stopServer() {
        Bukkit.getPluginManager().disablePlugin(plugin);
        new ArrayList<>(Bukkit.getOnlinePlayers()).forEach(Bukkit::quit);
    }

    protected static Player join(String name) {
        Player player = new Player(name, 42);
        Bukkit.join(player);
        return player;
    }

    /**
     * Waits up to timeoutMillis for the condition; true once it holds.
     */
    protected static boolean await(long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }
}
