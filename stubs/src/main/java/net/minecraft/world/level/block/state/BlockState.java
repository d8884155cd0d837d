// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block b) {
		return block == b;
	}

	public boolean isAir() {
		return block.isAir();
	}

	@Override
	public String toString() {
		return "BlockState{" + block + "}";
	}
}
