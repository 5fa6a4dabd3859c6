package me.quanebex.matrix;

import org.bukkit.entity.Player;

public class PermissionCache {
    /**
     * Asks the player's bypass permission again and keeps the answer in its session, where
     * MatrixAPI.isBypass reads it. A player with no session is left alone.
     */
    public void reload(Player player) {
        PlayerSession session = Matrix.getInstance().getPlayerDataListener().getPlayerData(player.getUniqueId());
        if (session != null) {
            session.setBypass(player.hasPermission("matrix.bypass"));
        }
    }
}
