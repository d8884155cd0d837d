// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.phys;

public class Vec2 {
	public static final Vec2 ZERO = new Vec2(0, 0);
	public final float x;
	public final float y;

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec2 v && v.x == x && v.y == y;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(x) * 31 + Float.hashCode(y);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
