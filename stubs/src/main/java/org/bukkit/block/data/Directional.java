// Stand-in.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

/**
 * A class here; Bukkit's Directional is an interface with setFacing.
 */
public class Directional {
	BlockFace facing;

	public Directional(BlockFace facing) {
		this.facing = facing;
	}

	public BlockFace getFacing() {
		return facing;
	}
}
