// Stand-in for the Bukkit server API: a block of a world.
package org.bukkit.block;

public class Block {
}
