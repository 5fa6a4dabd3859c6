/*
 * Tests static helpers without a running plugin: picking another online player's name, entity ids,
 * the mob filter, number rounding and parsing, and the build number. Players joined here are quit
 * in finally, so none outlive the test.
 */
package me.quanebex.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class UtilsTest {
    @Test
    void matrixUtilsPickFromTheServer() {
        // Adds a world only if none exists yet, since the spawn further down needs one.
        if (Bukkit.getWorlds().isEmpty()) {
            Bukkit.getWorlds().add(new World());
        }
        Player alex = new Player("Alex", 0);
        Bukkit.join(alex);
        try {
            // With only Alex online there is no other player, so the result is null.
            assertNull(MatrixUtils.randomOtherPlayerName(alex));
            Player steve = new Player("Steve", 0);
            Bukkit.join(steve);
            assertEquals("Steve", MatrixUtils.randomOtherPlayerName(alex));
            Bukkit.quit(steve);
        } finally {
            Bukkit.quit(alex);
        }
        // the words are hidden strings, blank here
        assertEquals("", MatrixUtils.randomWordString());

        // true gives an id from 100000 to 199999.
        int id = MatrixUtils.randomEntityId(true);
        assertTrue(id >= 100000 && id <= 199999);
        World world = Bukkit.getWorlds().get(0);
        int last = world.spawn(new Location(world, 0, 0, 0), Bat.class).getEntityId();
        // false gives the id one above the entity spawned last.
        assertEquals(last + 1, MatrixUtils.randomEntityId(false));
    }

    @Test
    void mobFilterTracksTheSixListedTypes() {
        for (EntityType type : new EntityType[] {EntityType.PLAYER, EntityType.ZOMBIE, EntityType.SKELETON,
                EntityType.VILLAGER, EntityType.PIG_ZOMBIE, EntityType.CHICKEN}) {
            assertTrue(MobTypeFilter.isTracked(type), type.name());
        }
        // BAT is outside the six, so it is not tracked.
        assertFalse(MobTypeFilter.isTracked(EntityType.BAT));
    }

    @Test
    void numbersRoundAndParse() throws Exception {
        // Rounding keeps three decimals here, 1.23456 to 1.235, and the chosen count in
        // roundDecimals: 2.5678 to 2.57.
        assertEquals(1.235F, NumberUtils.roundFloat(1.23456F));
        assertEquals(2.346, NumberUtils.roundDouble(2.34567));
        assertEquals(2.57, NumberUtils.roundDecimals(2.5678, 2));
        assertTrue(NumberUtils.isInteger("-42"));
        assertFalse(NumberUtils.isInteger("4.2"));
        assertFalse(NumberUtils.isInteger("forty"));
    }

    @Test
    void buildNumberComesFromThePluginVersion() {
        // plugin.yml declares 12.0; the number is the character at index 1
        assertEquals(2, BuildInfo.getBuildNumber());
    }
}
