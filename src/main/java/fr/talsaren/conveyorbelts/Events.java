/*
 * On each move of a player who is not flying and stands on magenta glazed terracotta, the
 * component of velocity along the belt is replaced by playerSpeed, pointing opposite the block's
 * facing. The other horizontal component is halved, which draws the player in line with the belt.
 */
package fr.talsaren.conveyorbelts;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.Directional;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Events implements Listener{
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		if(!ConveyorBelts.enablePlayers) {
			return;
		}
		if(event.getPlayer().isFlying()) {
			return;
		}
		Block underBlock = event.getPlayer().getWorld().getBlockAt(event.getPlayer().getLocation().subtract(0, 1, 0));
		if(underBlock.getType() == Material.MAGENTA_GLAZED_TERRACOTTA) {
			Directional dir = (Directional) underBlock.getBlockData();
			Vector currentVelocity = event.getPlayer().getVelocity().clone();
			float speed = ConveyorBelts.playerSpeed;
			// For example, with playerSpeed 0.2 on a NORTH block, a velocity of (0.4, -0.1, -0.3)
			// becomes (0.2, -0.1, 0.2), and y is never altered.
			switch(dir.getFacing()) {
				case NORTH:
					currentVelocity.setX(currentVelocity.getX() / 2);
					currentVelocity.setZ(speed);
					break;
				case EAST:
					currentVelocity.setX(-speed);
					currentVelocity.setZ(currentVelocity.getZ() / 2);
					break;
				case SOUTH:
					currentVelocity.setX(currentVelocity.getX() / 2);
					currentVelocity.setZ(-speed);
					break;
				case WEST:
					currentVelocity.setX(speed);
					currentVelocity.setZ(currentVelocity.getZ() / 2);
					break;
				default:
					break;
			}
			event.getPlayer().setVelocity(currentVelocity);
		}
	}
}
