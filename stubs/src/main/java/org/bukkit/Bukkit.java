// Bukkit server stand-in: one world, listeners, repeating tasks and a console.
package org.bukkit;

import java.util.*;

import org.bukkit.block.BlockFace;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Bukkit server;
	List<World> worlds = List.of(new World());
	List<Listener> listeners = new ArrayList<>();
	List<Runnable> tasks = new ArrayList<>();
	long ticks;

	public static List<World> getWorlds() {
		return server.worlds;
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners) {
			for(var method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Returns no task id, unlike Bukkit, which returns an int.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = ticks + delay;
		tasks.add(() -> {
			if(ticks >= first && (ticks - first) % period == 0) {
				task.run();
			}
		});
	}

	public void tick() {
		ticks++;
		tasks.forEach(Runnable::run);
	}

	public static JavaPlugin load() throws Exception {
		server = new Bukkit();
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	static Location location(String[] c, int i) {
		return new Location(Double.parseDouble(c[i]), Double.parseDouble(c[i + 1]), Double.parseDouble(c[i + 2]));
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load();
		World world = server.worlds.get(0);
		List<Entity> entities = world.getEntities();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] c = in.nextLine().trim().split("\\s+");
			switch(c[0]) {
				case "setblock":
					world.setBlockAt(location(c, 1), BlockFace.valueOf(c[4]));
					break;
				case "summon":
					world.spawnEntity(location(c, 2), EntityType.valueOf(c[1]));
					break;
				case "move":
					server.callEvent(new PlayerMoveEvent((Player) entities.get(Integer.parseInt(c[1]))));
					break;
				case "tick":
					for(int i = Integer.parseInt(c[1]); i > 0; i--) {
						server.tick();
					}
					break;
				case "list":
					for(Entity entity : entities) {
						System.out.println(entities.indexOf(entity) + " " + entity.getType() + " " + entity.getVelocity());
					}
					break;
				default:
					System.out.println("Unknown command: " + c[0]);
			}
		}
		plugin.onDisable();
	}
}
