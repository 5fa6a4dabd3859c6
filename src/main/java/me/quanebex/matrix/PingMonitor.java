/*
 * Reports a player's ping straight from the Player object.
 */
package me.quanebex.matrix;

import org.bukkit.entity.Player;

public class PingMonitor {
    public static int getPing(Player player) {
        return player.getPing();
    }
}
