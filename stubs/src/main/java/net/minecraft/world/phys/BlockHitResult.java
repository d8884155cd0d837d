// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	/**
	 * Keeps no hit face, unlike the game's result.
	 */
	private final BlockPos blockPos;
	private final boolean miss;

	private BlockHitResult(boolean miss, Vec3 location, BlockPos blockPos) {
		super(location);
		this.miss = miss;
		this.blockPos = blockPos;
	}

	/** A hit on the block at blockPos. */
	public BlockHitResult(Vec3 location, BlockPos blockPos) {
		this(false, location, blockPos);
	}

	/** Nothing was hit: blockPos is the block at the end of the ray. */
	public static BlockHitResult miss(Vec3 location, BlockPos blockPos) {
		return new BlockHitResult(true, location, blockPos);
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	@Override
	public Type getType() {
		return miss ? Type.MISS : Type.BLOCK;
	}
}
