package net.mcreator.kimetsucombat.client.anim;

import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Reverse fade-out for combat actions: smoothly blends the body from an action's end
 * pose back to the live locomotion pose over a short window instead of snapping.
 */
public class ActionLayer {

	/** Reverse fade duration, in seconds. */
	private static final float FADE_TIME = 0.12f;

	/**
	 * One pending fade per player, holding the captured end pose and the seconds elapsed since it
	 * began.
	 */
	private static final class Fade {
		final AnimPose pose;
		float time = 0f;
		float lastAge;

		Fade(AnimPose pose, float ageInTicks) {
			this.pose = pose;
			this.lastAge = ageInTicks;
		}
	}

	/**
	 * Weak keys let a fade for a player who is gone be collected without an explicit cancel.
	 */
	private static final WeakHashMap<Player, Fade> FADES = new WeakHashMap<>();

	/** Start of the fade-in: 0 the instant the action begins, climbing to 1 over FADE_TIME. */
	public static float fadeInWeight(float animationProgress) {
		return Math.min(1.0f, animationProgress / FADE_TIME);
	}

	/** Begin blending an action's end pose back to locomotion. */
	public static void beginFadeOut(Player player, AnimPose finalPose, float ageInTicks) {
		// A null or empty end pose has nothing to blend from, so any older fade is dropped rather
		// than left running.
		if (finalPose == null || finalPose.isEmpty()) {
			FADES.remove(player);
			return;
		}
		FADES.put(player, new Fade(finalPose, ageInTicks));
	}

	/** Cancel any in-progress fade (e.g. a new attack starts immediately). */
	public static void cancelFadeOut(Player player) {
		FADES.remove(player);
	}

	/**
	 * Blend any in-progress fade toward the locomotion base, returning the pose to render.
	 * Once the fade completes it clears itself and returns the base unchanged.
	 */
	public static AnimPose applyFadeOut(Player player, AnimPose base, float ageInTicks) {
		Fade fade = FADES.get(player);
		if (fade == null)
			return base;
		// Age is in ticks, at 20 per second; a 2-tick step adds 0.1 s, so the 0.12 s fade spans
		// about 3 ticks.
		float dt = (ageInTicks - fade.lastAge) / 20f;
		fade.lastAge = ageInTicks;
		// A negative or very large step (age reset, long stall) is clamped so one frame can
		// advance the fade by at most 0.25 s.
		if (dt < 0f)
			dt = 0f;
		if (dt > 0.25f)
			dt = 0.25f;
		fade.time += dt;
		if (fade.time >= FADE_TIME) {
			FADES.remove(player);
			return base;
		}
		// Example: at time 0.06 the weight is 0.5, halfway between end pose and locomotion.
		float w = 1.0f - fade.time / FADE_TIME; // 1 = pure end pose, 0 = pure locomotion
		return AnimPose.overlay(base, fade.pose, w);
	}
}
