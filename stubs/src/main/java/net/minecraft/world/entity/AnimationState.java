// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity;

/** Animation clock: started at a tick count, accumulated time in milliseconds (50 ms per tick). */
public class AnimationState {
	private static final long STOPPED = Long.MAX_VALUE;
	private long lastTime = STOPPED;
	private long accumulatedTime;

	public void start(int tickCount) {
		this.lastTime = tickCount * 50L;
		this.accumulatedTime = 0L;
	}

	public void startIfStopped(int tickCount) {
		if (!isStarted())
			start(tickCount);
	}

	public void animateWhen(boolean condition, int tickCount) {
		if (condition)
			startIfStopped(tickCount);
		else
			stop();
	}

	public void stop() {
		this.lastTime = STOPPED;
	}

	/** Advances the clock of a started state to ageInTicks (the renderer does this each frame). */
	public void updateTime(float ageInTicks, float speed) {
		if (!isStarted())
			return;
		long now = (long) (ageInTicks * 50.0F);
		accumulatedTime += (long) ((now - lastTime) * speed);
		lastTime = now;
	}

	public long getAccumulatedTime() {
		return accumulatedTime;
	}

	public boolean isStarted() {
		return lastTime != STOPPED;
	}
}
