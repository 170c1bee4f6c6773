// Stand-in for the Bukkit API: a block and its type id, 0 for air.
package org.bukkit.block;

public class Block {
	public final int x, y, z;
	public int typeId;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
		System.out.println("block " + x + "," + y + "," + z + " set to " + typeId);
	}
}
