/*
 * Pushes players, dropped items and other entities that stand on magenta glazed terracotta along
 * the way the block faces. On enable, the listener is registered and setupConfig loads the speeds,
 * the polling period and the flags into static fields. If items or entities are enabled, a
 * repeating synchronous task then scans every world and overwrites their velocities. Players are
 * moved by Events instead, using the same static fields.
 */
package fr.talsaren.conveyorbelts;

import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class ConveyorBelts extends JavaPlugin{	
	
	/**
	 * These are static so that Events and the scheduled task can read them, and these initial
	 * values hold only until setupConfig overwrites them.
	 */
	public static float playerSpeed = 0.2f;
	public static float itemSpeed = 0.2f;
	public static float entitySpeed = 0.2f;
	public static int tickChecks = 3;
	
	public static boolean enablePlayers = true;
	public static boolean enableItems = true;
	public static boolean enableEntities = true;
	
	@Override
	public void onEnable() {		
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		
		
		
		// This must run before the flags are tested and before tickChecks is used as the task
		// period. If both flags are false, no task is ever scheduled for this enable.
		setupConfig();
		if(ConveyorBelts.enableItems || ConveyorBelts.enableEntities) {
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
				@Override
				public void run() {
					List<World> worlds = Bukkit.getWorlds();
					for(World world : worlds) {
						if(ConveyorBelts.enableItems) {
							Collection<Item> items = world.getEntitiesByClass(Item.class);
							for(Item item : items) {
								// The block one unit below the position is the block the item
								// stands on.
								Block underBlock = world.getBlockAt(item.getLocation().subtract(0, 1, 0));
								if(underBlock.getType() == Material.MAGENTA_GLAZED_TERRACOTTA) {
									Directional dir = (Directional) underBlock.getBlockData();
									// Items move opposite to the block's facing, since north is
									// negative z in Bukkit, so a NORTH block gives positive z.
									// With the default itemSpeed of 0.2, the push is 0.42 per
									// tick, and the vertical velocity is reset to zero.
									float speed = ConveyorBelts.itemSpeed * 2.1f;
									switch(dir.getFacing()) {
										case NORTH:
											item.setVelocity(new Vector(0, 0, speed));
											break;
										case EAST:
											item.setVelocity(new Vector(-speed, 0, 0));
											break;
										case SOUTH:
											item.setVelocity(new Vector(0, 0, -speed));
											break;
										case WEST:
											item.setVelocity(new Vector(speed, 0, 0));
											break;
										default:
											break;
									}
								}
							}
						}
						if(ConveyorBelts.enableEntities) { // For everything EXCEPT players and item entities.
							List<Entity> entities = world.getEntities();
							for(Entity entity : entities) {
								// Items and players are skipped because the loop above and Events
								// already move them, and they would otherwise be pushed twice.
								if(entity.getType() != EntityType.DROPPED_ITEM && entity.getType() != EntityType.PLAYER) {
									Block underBlock = world.getBlockAt(entity.getLocation().subtract(0, 1, 0));
									if(underBlock.getType() == Material.MAGENTA_GLAZED_TERRACOTTA) {
										Directional dir = (Directional) underBlock.getBlockData();
										float speed = ConveyorBelts.entitySpeed * 2.1f;
										switch(dir.getFacing()) {
											case NORTH:
												entity.setVelocity(new Vector(0, 0, speed));
												break;
											case EAST:
												entity.setVelocity(new Vector(-speed, 0, 0));
												break;
											case SOUTH:
												entity.setVelocity(new Vector(0, 0, -speed));
												break;
											case WEST:
												entity.setVelocity(new Vector(speed, 0, 0));
												break;
											default:
												break;
										}
									}
								}
							}
						}
					} 
				}
			}, 20L, tickChecks);
		}

	}
	
	@Override
	public void onDisable() {
		
	}
	

	/**
	 * Together, addDefault and copyDefaults supply any missing keys, so the reads below never come
	 * back empty and saveConfig writes a complete file.
	 */
	public void setupConfig() {
		getConfig().addDefault("playerSpeed", 0.2f);
		getConfig().addDefault("itemSpeed", 0.2f);
		getConfig().addDefault("entitySpeed", 0.2f);
		getConfig().addDefault("tickChecks", 3);
		getConfig().addDefault("enablePlayers", true);
		getConfig().addDefault("enableItems", true);
		getConfig().addDefault("enableEntities", true);
		getConfig().options().copyDefaults(true);
		
		ConveyorBelts.playerSpeed = (float) getConfig().getDouble("playerSpeed");
		ConveyorBelts.itemSpeed = (float) getConfig().getDouble("itemSpeed");
		ConveyorBelts.entitySpeed = (float) getConfig().getDouble("entitySpeed");
		ConveyorBelts.tickChecks = getConfig().getInt("tickChecks");
		ConveyorBelts.enablePlayers = getConfig().getBoolean("enablePlayers");
		ConveyorBelts.enableItems = getConfig().getBoolean("enableItems");
		ConveyorBelts.enableEntities = getConfig().getBoolean("enableEntities");

		saveConfig();
	}
	
}
