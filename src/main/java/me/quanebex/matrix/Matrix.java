/*
 * Plugin entry point. onEnable publishes the instance first, then builds each part, raises
 * PluginState.loaded and gives sessions to players already online. onDisable does nothing but
 * lower loaded. Parts such as PermissionCache and Metrics find their siblings through getInstance,
 * so the instance has to be set before any of them is used.
 */
package me.quanebex.matrix;

import lombok.Getter;
import me.quanebex.matrix.bukkit.Metrics;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, which plugin.yml names.
 */
@Getter
public class Matrix extends JavaPlugin {

    @Getter
    private static Matrix instance;

    private ConfigFile configFile;
    private PermissionCache permissionCache;
    private PlayerDataListener playerDataListener;
    private PlayerMoveTracker playerMoveTracker;
    private BlockTimeoutTracker blockTimeoutTracker;
    private ChunkUnloadTask chunkUnloadTask;
    private Metrics metrics;

    @Override
    public void onEnable() {
        instance = this;
        configFile = new ConfigFile("config.yml");
        permissionCache = new PermissionCache();
        playerDataListener = new PlayerDataListener();
        playerMoveTracker = new PlayerMoveTracker();
        blockTimeoutTracker = new BlockTimeoutTracker();
        chunkUnloadTask = new ChunkUnloadTask();
        metrics = new Metrics(this);
        PluginState.loaded = true;
        // players already online get their sessions
        playerDataListener.reloadPlayers();
    }

    @Override
    public void onDisable() {
        PluginState.loaded = false;
    }
}
