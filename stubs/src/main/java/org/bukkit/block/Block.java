// Stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.Directional;

public class Block {
	Material type;
	Directional data;

	public Block(Material type, BlockFace facing) {
		this.type = type;
		this.data = new Directional(facing);
	}

	public Material getType() {
		return type;
	}

	/**
	 * Air gives a Directional with a null facing here; Bukkit's air data is not Directional.
	 */
	public Directional getBlockData() {
		return data;
	}
}
