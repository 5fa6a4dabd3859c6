// Stand-in for the Bukkit server API: a few of the block and item materials.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT
}
