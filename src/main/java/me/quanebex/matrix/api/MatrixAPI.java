/*
 * Static entry points that let other code read and change per-player anti-cheat state and global
 * check switches. Each player method looks up a PlayerSession by the player's unique id through
 * the plugin's player data listener. HackType values are mapped to Checks constants by identical
 * enum name. Server tick rate and player latency are passed straight through to the monitor
 * classes. decryptString stands apart from the rest and reverses a character-wise XOR transform.
 */
package me.quanebex.matrix.api;

import me.quanebex.matrix.Checks;
import me.quanebex.matrix.Matrix;
import me.quanebex.matrix.PacketCheck;
import me.quanebex.matrix.PingMonitor;
import me.quanebex.matrix.PlayerSession;
import me.quanebex.matrix.TpsMonitor;

import org.bukkit.entity.Player;

public class MatrixAPI {
    public static boolean isEnable(final HackType type) {
        return toCheckType(type).isEnabled();
    }

    /**
     * Changes the enabled state of the matching check for every player at once, not per player.
     */
    public static void setEnable(final HackType type, final boolean flag) {
        toCheckType(type).setEnabled(flag);
    }

    /**
     * Refreshes the cached permission results held for this player.
     */
    public static void reloadPermissionCache(final Player player) {
        Matrix.getInstance().getPermissionCache().reload(player);
    }

    public static void setBypass(final Player player, final boolean bypass) {
        final String[] flags = HackType.getFlags();
        final PlayerSession session = Matrix.getInstance().getPlayerDataListener().getPlayerData(player.getUniqueId());
        if (flags != null && session == null) {
            return;
        }
        session.setBypass(bypass);
    }

    /**
     * Output characters are written at the same indices as the input, so the result has the
     * input's length; an empty string returns an empty string without reaching either XOR step.
     */
    public static String decryptString(final String str) {
        final int i;
        final char[] arrayOfChar = new char[i = str.length()];
        int m;

        // Walks from the last character backwards, alternating between two XOR keys
        for (m = i - 1;; ) {
            final int n;
            try {
                if ((n = m) < 0) {
                    return new String(arrayOfChar);
                }
                // Counting from the end, the last character and every second one before it use
                // this key.
                arrayOfChar[n] = (char) (str.charAt(n) ^ ((2 ^ 5) << 4 ^ (3 ^ 5) << 1));
                --m;
            } catch (RuntimeException localRuntimeException1) {
                throw unwrap(localRuntimeException1);
            }

            final int i2;
            final int i1;
            try {
                if ((i2 = m) >= 0) {
                    i1 = i2;
                } else {
                    // Reaching here means index 0 was already written with the first key, so the
                    // loop ends and the finished array is returned below.
                    break;
                }
            } catch (RuntimeException localRuntimeException2) {
                throw unwrap(localRuntimeException2);
            }

            try {
                // The other positions use the second key; for a three-character input, indices 2
                // and 0 take the first key and index 1 takes this one.
                arrayOfChar[i2] = (char) (str.charAt(i1) ^ ((5 << 4) ^ (4 << 1)));
                --m;
            } catch (RuntimeException localRuntimeException3) {
                throw unwrap(localRuntimeException3);
            }
        }

        return new String(arrayOfChar);
    }

    /**
     * Replaces the stored count for the matching check instead of adding to it.
     */
    public static void setViolations(final Player player, final HackType type, final int v) {
        final String[] flags = HackType.getFlags();
        final PlayerSession session = Matrix.getInstance().getPlayerDataListener().getPlayerData(player.getUniqueId());
        // A player with no session is left unchanged.
        if (session != null) {
            session.getData().getCounters().get(toCheckType(type)).setCount(v);
        }
        if (flags == null) {
            PacketCheck.setFlags(new int[5]);
        }
    }

    public static void setVerbose(final Player player, final boolean verbose) {
        final PlayerSession session = Matrix.getInstance().getPlayerDataListener().getPlayerData(player.getUniqueId());
        if (session != null) {
            session.setVerbose(verbose);
        }
    }

    public static int getViolations(final Player player, final HackType type) {
        final PlayerSession session = Matrix.getInstance().getPlayerDataListener().getPlayerData(player.getUniqueId());
        // A player with no session has no violations.
        final int violations = session == null ? 0 : session.getData().getViolations(toCheckType(type));
        if (PacketCheck.getFlags() == null) {
            HackType.setFlags(new String[2]);
        }
        return violations;
    }

    public static double getTPS() {
        return TpsMonitor.getTPS();
    }

    public static boolean hasVerbose(final Player p) {
        final PlayerSession session = Matrix.getInstance().getPlayerDataListener().getPlayerData(p.getUniqueId());
        return session != null && session.isVerbose();
    }

    /**
     * Latency comes from the ping monitor, not from the player's session.
     */
    public static int getLatency(final Player player) {
        return PingMonitor.getPing(player);
    }

    public static boolean isBypass(final Player player) {
        final String[] flags = HackType.getFlags();
        final PlayerSession session = Matrix.getInstance().getPlayerDataListener().getPlayerData(player.getUniqueId());
        if (flags != null && session == null) {
            return false;
        }
        return session.isBypass();
    }

    /**
     * Relies on HackType and Checks sharing constant names; valueOf throws
     * IllegalArgumentException when no Checks constant has that name.
     */
    private static Checks toCheckType(final HackType type) {
        return Checks.valueOf(type.name());
    }

    /**
     * Returns the exception unchanged, so each catch in decryptString rethrows the original error.
     */
    private static RuntimeException unwrap(final RuntimeException e) {
        return e;
    }
}
