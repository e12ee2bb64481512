// Stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * A plain class with public fields, unlike Bukkit's Entity interface.
 */
public class Entity {
	public EntityType type;
	public World world;
	public Location location;
	Vector velocity = new Vector(0, 0, 0);

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
