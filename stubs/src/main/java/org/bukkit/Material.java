// Stand-in.
package org.bukkit;

/**
 * Only two constants, unlike Bukkit's full material list.
 */
public enum Material {
	AIR, MAGENTA_GLAZED_TERRACOTTA
}
