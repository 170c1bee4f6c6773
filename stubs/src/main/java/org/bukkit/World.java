// Stand-in for the Bukkit API: a world holds the blocks that were looked up or set; all others are air.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(Location loc) {
		int x = (int) Math.floor(loc.getX()), y = (int) Math.floor(loc.getY()), z = (int) Math.floor(loc.getZ());
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), at -> new Block(x, y, z));
	}

	// Every non-air block nearer to the point than the power turns to air, so power 0 breaks none.
	public void createExplosion(Location loc, float power) {
		int broken = 0;
		for (Block b : blocks.values()) {
			if (b.typeId != 0 && Math.hypot(Math.hypot(b.x - loc.getX(), b.y - loc.getY()), b.z - loc.getZ()) < power) {
				b.typeId = 0;
				broken++;
			}
		}
		System.out.println("explosion at " + loc.getX() + "," + loc.getY() + "," + loc.getZ() + " power " + power + " broke " + broken + " blocks");
	}
}
