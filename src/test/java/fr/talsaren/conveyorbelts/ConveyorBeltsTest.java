/*
 * Runs the plugin named in plugin.yml on the stub server and checks the velocities it leaves on
 * entities. Each run writes a config, loads a fresh server, places four facing blocks in a row
 * along x with air after them, and spawns five entities above them with velocity 1,0.5,1. It then
 * either ticks the scheduler or fires one move event per player, and reads back every velocity in
 * spawn order.
 */
package fr.talsaren.conveyorbelts;

import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.assertEquals;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;
import org.junit.Test;

public class ConveyorBeltsTest {
	static Path config = Path.of("plugins/ConveyorBelts/config.yml");
	static String defaults = "enableEntities: true\nenableItems: true\nenablePlayers: true\nentitySpeed: 0.2\nitemSpeed: 0.2\nplayerSpeed: 0.2\ntickChecks: 3\n";
	/**
	 * moving is the untouched start velocity with its trailing space; still is that five times,
	 * the result when nothing is pushed.
	 */
	static String moving = "1.0,0.5,1.0 ", still = moving.repeat(5);

	/** Moving entities on belts facing NORTH, EAST, SOUTH, WEST and on air: velocities after ticks, a move (-1) or a flying move (-2). */
	static String run(String lines, EntityType type, int ticks) throws Exception {
		// The folder must exist before writeString, and the config is written before load because
		// the stub config reads its file when the plugin is constructed.
		Files.createDirectories(config.getParent());
		Files.writeString(config, lines);
		Bukkit.load();
		World world = Bukkit.getWorlds().get(0);
		for(BlockFace face : BlockFace.values()) {
			// Block i sits at x=i, y=0, so entity i at x=i+0.5, y=1 stands on it; x=4 stays air.
			world.setBlockAt(new Location(face.ordinal(), 0, 0), face);
		}
		for(int i = 0; i < 5; i++) {
			Entity entity = world.spawnEntity(new Location(i + 0.5, 1, 0.5), type);
			entity.setVelocity(new Vector(1, 0.5, 1));
			// A negative ticks value fires move events instead of ticking, and only works with
			// PLAYER, since other types fail the cast.
			if(ticks < 0) {
				((Player) entity).flying = ticks < -1;
				Bukkit.getPluginManager().callEvent(new PlayerMoveEvent((Player) entity));
			}
		}
		for(int i = 0; i < ticks; i++) {
			Bukkit.getScheduler().tick();
		}
		String velocities = "";
		for(Entity entity : world.getEntities()) {
			// Each velocity is followed by a space, matching the layout of pushed and still.
			velocities += entity.getVelocity() + " ";
		}
		return velocities;
	}

	/**
	 * Expected velocities: block 0 gives +z, 1 gives -x, 2 gives -z and 3 gives +x, with other on
	 * the remaining axes; the air entity keeps moving.
	 */
	static String pushed(double speed, double other) {
		return new Vector(other, other, speed) + " " + new Vector(-speed, other, other) + " " + new Vector(other, other, -speed) + " " + new Vector(speed, other, other) + " " + moving;
	}

	@Test
	public void configIsWrittenWithDefaultsAndReadBack() throws Exception {
		// With no file, load writes every default.
		Files.deleteIfExists(config);
		Bukkit.load();
		assertEquals(defaults, Files.readString(config));
		// The float factors matter because strings are compared exactly: 0.5f * 2.1f widened to
		// double prints with float rounding, not as 1.05.
		assertEquals(pushed(0.5f * 2.1f, 0), run("itemSpeed: 0.5\n", DROPPED_ITEM, 20));
		assertEquals(defaults.replace("itemSpeed: 0.2", "itemSpeed: 0.5"), Files.readString(config));
	}

	@Test
	public void itemsArePushedFromTick20() throws Exception {
		// 19 ticks leave all still and 20 push, so the first push lands on tick 20.
		assertEquals(still, run("", DROPPED_ITEM, 19));
		assertEquals(pushed(0.2f * 2.1f, 0), run("", DROPPED_ITEM, 20));
		assertEquals(still, run("enableItems: false", DROPPED_ITEM, 20));
	}

	@Test
	public void mobsArePushedButPlayersAreNot() throws Exception {
		assertEquals(pushed(0.3f * 2.1f, 0), run("entitySpeed: 0.3", PIG, 20));
		assertEquals(still, run("", PLAYER, 20));
		assertEquals(still, run("enableEntities: false", PIG, 20));
	}

	@Test
	public void movingPlayersArePushedUnlessFlying() throws Exception {
		assertEquals(pushed(0.4f, 0.5), run("playerSpeed: 0.4", PLAYER, -1));
		assertEquals(still, run("", PLAYER, -2));
		assertEquals(still, run("enablePlayers: false", PLAYER, -1));
	}
}
