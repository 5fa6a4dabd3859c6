/*
 * Repair pass over online players: each run looks up every player's session and adds one only
 * where the lookup returns null, so existing sessions and their counts are kept.
 */
package me.quanebex.matrix;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Gives a session to each online player that has none.
 */
public class RegistryTask extends BukkitRunnable {
    private final PlayerDataListener listener;

    public RegistryTask(PlayerDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (listener.getPlayerData(player.getUniqueId()) == null) {
                listener.addPlayer(player);
            }
        }
    }
}
