// Stand-in for the Bukkit server API: some of the kinds of entity.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, VILLAGER, PIG_ZOMBIE, CHICKEN, BAT
}
