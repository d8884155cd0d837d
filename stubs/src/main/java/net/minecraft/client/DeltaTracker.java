// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

/** Time since the last tick, for drawing; the host draws between ticks at a fixed 1.0. */
public interface DeltaTracker {
	float getGameTimeDeltaTicks();

	float getGameTimeDeltaPartialTick(boolean runsNormally);

	float getRealtimeDeltaTicks();

	DeltaTracker ONE = new DeltaTracker() {
		@Override
		public float getGameTimeDeltaTicks() {
			return 1.0F;
		}

		@Override
		public float getGameTimeDeltaPartialTick(boolean runsNormally) {
			return 1.0F;
		}

		@Override
		public float getRealtimeDeltaTicks() {
			return 1.0F;
		}
	};
	DeltaTracker ZERO = ONE;
}
