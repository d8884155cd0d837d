// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected final Vec3 location;

	protected HitResult(Vec3 location) {
		this.location = location;
	}

	public abstract Type getType();

	public enum Type {
		MISS, BLOCK, ENTITY
	}
}
