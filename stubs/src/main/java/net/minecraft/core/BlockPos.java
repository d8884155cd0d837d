// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
	}

	/** A position that can be set again (equality still by coordinates). */
	public static class MutableBlockPos extends BlockPos {
		private int mx;
		private int my;
		private int mz;

		public MutableBlockPos() {
			super(0, 0, 0);
		}

		public MutableBlockPos set(int x, int y, int z) {
			mx = x;
			my = y;
			mz = z;
			return this;
		}

		public MutableBlockPos set(double x, double y, double z) {
			return set(Mth.floor(x), Mth.floor(y), Mth.floor(z));
		}

		@Override
		public int getX() {
			return mx;
		}

		@Override
		public int getY() {
			return my;
		}

		@Override
		public int getZ() {
			return mz;
		}
	}
}
