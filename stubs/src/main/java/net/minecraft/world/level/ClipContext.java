// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another; any block that is not air stops it (the shape and fluid modes are not told apart). */
public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public enum Block {
		COLLIDER, OUTLINE
	}

	public enum Fluid {
		NONE
	}
}
