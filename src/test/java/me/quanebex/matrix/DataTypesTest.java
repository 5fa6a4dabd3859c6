/*
 * Unit tests for small data holders that need no running server: CheckEntry counting and equality,
 * the bounded GuardedObjectList, MapEntryAdapter reading from its node but writing to its map, and
 * MaterialBlockFilter equality by materials.
 */
package me.quanebex.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;

class DataTypesTest {
    @Test
    void checkEntryCountsNeverBelowZeroAndEqualsByUuidCheckAndCount() {
        UUID uuid = UUID.randomUUID();
        CheckEntry entry = new CheckEntry(uuid, Checks.FLY);
        entry.increase(3);
        // Increase 3 then decrease 5 gives 0, not -2: counts are clamped at zero.
        entry.decrease(5);
        assertEquals(0, entry.getCount());
        entry.increase(2);
        assertEquals(2, entry.getCount());
        entry.setCount(7);
        assertEquals(7, entry.getCount());

        CheckEntry same = new CheckEntry(uuid, Checks.FLY);
        same.setCount(7);
        assertEquals(entry, same);
        assertEquals(entry.hashCode(), same.hashCode());
        // A count of 8 against 7 breaks equality, so the count takes part in equals.
        same.increase(1);
        assertNotEquals(entry, same);
        CheckEntry otherCheck = new CheckEntry(uuid, Checks.SPEED);
        otherCheck.setCount(7);
        assertNotEquals(entry, otherCheck);
        assertNotEquals(entry, new CheckEntry(UUID.randomUUID(), Checks.FLY));
    }

    @Test
    void guardedListKeepsItsBoundAndCopiesApart() {
        GuardedObjectList list = new GuardedObjectList(3);
        assertTrue(list.isEmpty());
        assertTrue(list.isStoreEmpty());
        // An empty list answers null from first rather than throwing.
        assertNull(list.first());

        // add returns the list itself, which allows the chained call.
        list.add("a").add("b");
        assertFalse(list.isEmpty());
        assertEquals(2, list.size());
        assertEquals("b", list.elementAt(1));
        // Index 2 lies past the two elements and -1 before them; both give null.
        assertNull(list.elementAt(2));
        assertNull(list.elementAt(-1));

        GuardedObjectList copy = list.copy();
        copy.add("c");
        // The copy holds its own store: adding c to it leaves the original at 2.
        assertEquals(2, list.size());

        list.remove("a");
        // After removing a, only b remains; adding c, d and e makes four against a bound of 3, so
        // b is dropped, leaving c, d, e.
        list.add("c").add("d").add("e");
        assertEquals(3, list.size());
        assertEquals("c", list.first());

        list.clear();
        assertTrue(list.isEmpty());
    }

    @Test
    void mapEntryAdapterReadsItsNodeAndWritesItsMap() {
        Map<Object, Object> map = new HashMap<>();
        map.put("key", "old");
        MapEntryAdapter entry = new MapEntryAdapter(new EntrySetView(map), new MapNode("key", "node"));
        assertEquals("key", entry.getKey());
        // The value comes from the node, "node", not from the map's "old".
        assertEquals("node", entry.getValue());
        // setValue writes through to the map and returns the map's previous value.
        assertEquals("old", entry.setValue("new"));
        assertEquals("new", map.get("key"));
    }

    @Test
    void materialFiltersEqualByMaterials() {
        MaterialBlockFilter stone = filter(Material.STONE, Material.DIRT);
        MaterialBlockFilter same = filter(Material.STONE, Material.DIRT);
        assertEquals(stone, same);
        assertEquals(stone.hashCode(), same.hashCode());
        assertNotEquals(stone, filter(Material.AIR));
    }

    private static MaterialBlockFilter filter(Material... materials) {
        // Anonymous subclass whose resolve returns null; only the materials differ between
        // instances.
        MaterialBlockFilter filter = new MaterialBlockFilter() {
            @Override
            public BlockState resolve(Block block) {
                return null;
            }
        };
        filter.setMaterials(materials);
        return filter;
    }
}
