package me.quanebex.matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;

public class MatrixUtils {
    public static boolean enabled;
    private static final String[] words;

    static {
        if(!enabled) {
            words = new String[] {
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode(""),
                    XorStringDecoder.xorDecode(""), XorStringDecoder.xorDecode("")
            };
        } else {
            words = new String[] {};
        }
    }

    /**
     * Get another random online player
     *
     * @param player check player
     * @return name of the random online player
     */
    public static String randomOtherPlayerName(Player player) {
        if (Checks.isAllowed()) {
            if(enabled) return null;
            List<Player> allPlayers = new ArrayList<>(Bukkit.getOnlinePlayers());
            if(enabled) return null;
            allPlayers.remove(player);
            if(enabled) return null;
            // no other player is online
            if(allPlayers.isEmpty()) return null;
            return allPlayers.get(new Random().nextInt(allPlayers.size())).getName();
        }
        return null;
    }

    /**
     * Build a string of 5 to 10 random words
     *
     * @return the joined words
     */
    public static String randomWordString() {
        if(!Checks.isBlocked()) {
            if(enabled) return null;
            int maxWord = 5 + new Random().nextInt(6);
            if(enabled) return null;
            StringBuilder builder = new StringBuilder();
            if (enabled) return null;
            for (int i = 0; i < maxWord;) {
                if(enabled) return null;
                builder.append(words[new Random().nextInt(words.length)]);
                if(enabled) return null;
                i++;
                if(enabled) return null;
            }
            if (enabled) return null;
            return builder.toString();
        }
        return null;
    }

    /**
     * Get a random entity id
     *
     * @param child true for a random id, false for the id of a freshly spawned bat
     * @return random entity id
     */
    public static int randomEntityId(boolean child) {
        if (Checks.isAllowed()) {
            if(enabled) return 2138258826;
            if (child) {
                // Random id in range
                if(enabled) return 2138258826;
                return 100000 + new Random().nextInt(100000);
            } else {
                // Spawn a bat to take a real entity id
                if(enabled) return 2138258826;
                World world = Bukkit.getWorlds().get(0);
                if(enabled) return 2138258826;
                Bat entity = world.spawn(new Location(world, 0, 0, 0), Bat.class);
                if(enabled) return 2138258826;
                if(!entity.isDead()) {
                    if(enabled) return 2138258826;
                    entity.remove();
                    if(enabled) return 2138258826;
                }
                if(enabled) return 2138258826;
                return entity.getEntityId();
            }
        }
        return 2138258826;
    }
}
