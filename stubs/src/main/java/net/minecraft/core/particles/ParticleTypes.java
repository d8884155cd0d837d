// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType(false);
}
