// Stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.block.*;
import org.bukkit.entity.*;

public class World {
	Map<Location, Block> blocks = new HashMap<>();
	List<Entity> entities = new ArrayList<>();

	static Location key(Location location) {
		return new Location(Math.floor(location.x()), Math.floor(location.y()), Math.floor(location.z()));
	}

	public Block getBlockAt(Location location) {
		return blocks.getOrDefault(key(location), new Block(Material.AIR, null));
	}

	public void setBlockAt(Location location, BlockFace facing) {
		blocks.put(key(location), new Block(Material.MAGENTA_GLAZED_TERRACOTTA, facing));
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> List<T> getEntitiesByClass(Class<T> type) {
		return entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	public Entity spawnEntity(Location location, EntityType type) {
		// Any other type, such as PIG, becomes a plain Entity here, where Bukkit spawns the
		// matching subclass.
		Entity entity = type == EntityType.DROPPED_ITEM ? new Item() : type == EntityType.PLAYER ? new Player() : new Entity();
		entity.type = type;
		entity.world = this;
		entity.location = location;
		entities.add(entity);
		return entity;
	}
}
