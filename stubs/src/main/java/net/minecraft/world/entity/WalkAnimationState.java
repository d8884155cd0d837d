// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speed;
	private float position;

	public float speed() {
		return speed;
	}

	/**
	 * The partial tick is ignored here; the game interpolates.
	 */
	public float speed(float partialTick) {
		return speed;
	}

	public float position() {
		return position;
	}

	public float position(float partialTick) {
		return position;
	}

	public void update(float speed, float factor) {
		this.speed += (speed - this.speed) * factor;
		this.position += this.speed;
	}
}
