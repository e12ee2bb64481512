// Stand-in.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only four faces here; Bukkit's BlockFace also has UP, DOWN and more.
	 */
	NORTH, EAST, SOUTH, WEST
}
