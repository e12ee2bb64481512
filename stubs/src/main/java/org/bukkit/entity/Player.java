// Stand-in.
package org.bukkit.entity;

/**
 * Only a flying flag, unlike Bukkit's Player, which also has setFlying.
 */
public class Player extends Entity {
	public boolean flying;

	public boolean isFlying() {
		return flying;
	}
}
