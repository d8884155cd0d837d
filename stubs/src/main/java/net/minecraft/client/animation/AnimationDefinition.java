// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.animation;

/** A keyframe animation: its length and whether it loops (nothing is drawn, so it holds no keyframes). */
public record AnimationDefinition(float lengthInSeconds, boolean looping) {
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
