// Stand-in.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Only three types here; Bukkit has many more.
	 */
	DROPPED_ITEM, PLAYER, PIG
}
