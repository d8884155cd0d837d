// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.util;

public final class Mth {
	private Mth() {
	}

	public static int floor(double v) {
		return (int) Math.floor(v);
	}

	public static int ceil(double v) {
		return (int) Math.ceil(v);
	}

	public static float clamp(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}

	public static float lerp(float t, float a, float b) {
		return a + t * (b - a);
	}

	public static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	public static float wrapDegrees(float deg) {
		float d = deg % 360f;
		if (d >= 180f)
			d -= 360f;
		if (d < -180f)
			d += 360f;
		return d;
	}

	public static float rotLerp(float t, float a, float b) {
		return a + t * wrapDegrees(b - a);
	}

	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}
}
