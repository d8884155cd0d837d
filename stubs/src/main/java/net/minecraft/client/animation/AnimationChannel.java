// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
		void apply(net.minecraft.client.model.geom.ModelPart part, Vector3f value);
	}

	public interface Interpolation {
		Vector3f apply(Vector3f dest, float delta, Keyframe[] keyframes, int current, int next, float scale);
	}

	public static class Targets {
		public static final Target POSITION = (part, v) -> part.offsetPos(v);
		public static final Target ROTATION = (part, v) -> part.offsetRotation(v);
		public static final Target SCALE = (part, v) -> part.offsetScale(v);
	}

	public static class Interpolations {
		public static final Interpolation LINEAR = (dest, delta, keyframes, current, next, scale) -> {
			Vector3f a = keyframes[current].target();
			Vector3f b = keyframes[next].target();
			return a.lerp(b, delta, dest).mul(scale);
		};
		public static final Interpolation CATMULLROM = LINEAR;
	}
}
