// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.animation;

/** A keyframe animation: its length and whether it loops (keyframes are not kept: nothing is drawn). */
public class AnimationDefinition {
	private final float lengthInSeconds;
	private final boolean looping;

	private AnimationDefinition(float lengthInSeconds, boolean looping) {
		this.lengthInSeconds = lengthInSeconds;
		this.looping = looping;
	}

	public float lengthInSeconds() {
		return lengthInSeconds;
	}

	public boolean looping() {
		return looping;
	}

	public static class Builder {
		private final float length;
		private boolean looping;

		private Builder(float length) {
			this.length = length;
		}

		public static Builder withLength(float length) {
			return new Builder(length);
		}

		public Builder looping() {
			this.looping = true;
			return this;
		}

		public AnimationDefinition build() {
			return new AnimationDefinition(length, looping);
		}
	}
}
