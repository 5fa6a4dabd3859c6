/*
 * Holds a fixed set of six entity types built in the static initializer. isTracked reports whether
 * a type is in that set, but returns false whenever the static initialized flag is true.
 */
package me.quanebex.matrix;

import com.google.common.collect.Sets;

import java.util.Set;

import org.bukkit.entity.EntityType;

public class MobTypeFilter {


    public static boolean initialized;
    private static final Set<EntityType> trackedTypes;


    static {
        if (!initialized) {
            trackedTypes = Sets.newHashSet(
                    EntityType.PLAYER,
                    EntityType.ZOMBIE,
                    EntityType.SKELETON,
                    EntityType.VILLAGER,
                    EntityType.PIG_ZOMBIE,
                    EntityType.CHICKEN
            );
        } else {
            trackedTypes = null;
        }
    }

    public static boolean isTracked(EntityType type) {
        if (initialized) {
            return false;
        }
        // A null type is simply not found, giving false.
        return trackedTypes.contains(type);
    }


}
