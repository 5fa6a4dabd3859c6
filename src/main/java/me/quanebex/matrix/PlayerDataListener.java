/*
 * Tracks one PlayerSession per online player, keyed by UUID. Sessions are added on join while
 * PluginState.loaded is set, removed on quit, and rebuilt for everyone online by reloadPlayers.
 * The constructor also starts RegistryTask asynchronously and TickTask on the main thread, then
 * registers this listener, so building it more than once would schedule the tasks and register the
 * handlers again.
 */
package me.quanebex.matrix;

import com.koloboke.collect.impl.hash.LHashParallelKVObjObjMapFactoryImpl;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * 维护PlayerSession的Listener
 *
 * @see PlayerSession
 */
public class PlayerDataListener implements Listener {
    /* maps from a player's UUID to its PlayerSession object */
    private Map<UUID, PlayerSession> players;

    private RegistryTask registry;

    private TickTask tickTask;

    public PlayerDataListener() {
        this.players = new LHashParallelKVObjObjMapFactoryImpl<UUID, PlayerSession>().newMutableMap();
        registry = new RegistryTask(this);
        // Periods are in ticks: the first run comes after 20, then one every 600.
        registry.runTaskTimerAsynchronously(Matrix.getInstance(),20,600);
        tickTask = new TickTask();
        tickTask.runTaskTimer(Matrix.getInstance(),20,1);
        Bukkit.getPluginManager().registerEvents(this, Matrix.getInstance());
        new ListenerHook(null);
    }

    public PlayerSession getPlayerData(UUID id) {
        return this.players.get(id);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        // joining players are only tracked while this flag is set
        if (PluginState.loaded) {
            this.addPlayer(player);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();

        this.players.remove(player.getUniqueId());
    }

    public Map<UUID, PlayerSession> getPlayers() {
        return players;
    }

    public void addPlayer(Player player) {
        UUID id = player.getUniqueId();

        PlayerSession session = new PlayerSession(id, player.getName());
        // put replaces any existing session, so re-adding a player starts a fresh one.
        this.players.put(id, session);
    }

    public void reloadPlayers() {
        // Clearing first drops the sessions of players who are no longer online.
        this.players.clear();

        for (Player player : Bukkit.getOnlinePlayers()) {
            this.addPlayer(player);
        }
    }
}
