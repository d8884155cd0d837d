// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	/**
	 * overrideLimiter is dropped here; the game stores it.
	 */
	protected ParticleType(boolean overrideLimiter) {
	}
}
