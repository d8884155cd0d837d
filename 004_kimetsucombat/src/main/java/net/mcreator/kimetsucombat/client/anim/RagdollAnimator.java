package net.mcreator.kimetsucombat.client.anim;

import java.util.WeakHashMap;

import net.mcreator.kimetsucombat.KimetsuCombatModPlayerAnimationAPI;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Drives the ragdoll pose. While {@code Ragdoll >= 1} (or {@code FullRagdoll}) the
 * {@code kimetsu_combat:ragdoll} (fall-down) animation is played and held on its last frame;
 * once it ends the recorded down-pose of {@code body} is eased back to rest while the
 * {@code kimetsu_combat:ragdollstand} (get-up) animation plays, blending into the base pose
 * near its end. Invulnerability frames and hyper-armored states prevent the ragdoll.
 */
public class RagdollAnimator {

	public static final String RAGDOLL_ANIM = "kimetsu_combat:ragdoll";
	public static final String RAGDOLL_STAND_ANIM = "kimetsu_combat:ragdollstand";
	/** Seconds of the get-up curve blended back into the base pose as it nears its end. */
	private static final float STAND_RELEASE_TIME = 0.15f;

	/**
	 * @param pose the pose to show
	 * @param override true while the ragdoll/get-up owns the pose
	 */
	public record Result(AnimPose pose, boolean override) {}

	/**
	 * A shared instance; callers must not modify its pose.
	 */
	private static final Result NONE = new Result(new AnimPose(), false);

	public static Result none() {
		return NONE;
	}

	private static final class State {
		float lastAge = Float.NaN;
		boolean ragdolling = false;
		float ragdollTime = 0f;
		boolean standing = false;
		float standTime = 0f;
		/** Body pose when the fall ended, eased back to rest during the get-up. */
		Vec3 downRot;
		Vec3 downPos;
		Vec3 downScale;
	}

	private static final WeakHashMap<Player, State> STATES = new WeakHashMap<>();

	public static void reset(Player player) {
		STATES.remove(player);
	}

	/**
	 * Compute this frame's ragdoll result. {@code base} is the pose the get-up blends into
	 * over its last {@link #STAND_RELEASE_TIME} seconds.
	 */
	public static Result compute(Player player, float ageInTicks, KimetsuCombatModVariables.PlayerVariables vars, AnimPose base) {
		State st = STATES.computeIfAbsent(player, k -> new State());
		// Same tick-to-second conversion and 0 to 0.25 s clamp as the locomotion timer.
		float deltaSeconds = Float.isNaN(st.lastAge) ? 0f : (ageInTicks - st.lastAge) / 20f;
		st.lastAge = ageInTicks;
		if (deltaSeconds < 0f)
			deltaSeconds = 0f;
		if (deltaSeconds > 0.25f)
			deltaSeconds = 0.25f;

		boolean hyperArmored = vars.iFrames >= 1.0 || isHyperArmor(vars.HyperArmor);
		boolean wantRagdoll = (vars.Ragdoll >= 1.0 || vars.FullRagdoll) && !hyperArmored;

		if (wantRagdoll) {
			st.ragdolling = true;
			st.standing = false;
			st.standTime = 0f;
			st.ragdollTime += deltaSeconds;
			AnimPose layer = RagdollAnimator.poseHold(RAGDOLL_ANIM, st.ragdollTime, player);
			// Record the actual fall end pose; the get-up starts from it.
			st.downRot = layer.rotationOf("body");
			st.downPos = layer.positionOf("body");
			st.downScale = layer.scaleOf("body");
			return new Result(layer, true);
		}

		// Runs on the first frame after the ragdoll ends and switches to the get-up.
		if (st.ragdolling) { // just got back up -> play the authored standup
			st.ragdolling = false;
			st.standing = true;
			st.standTime = 0f;
			st.ragdollTime = 0f;
		}

		if (!st.standing) {
			return NONE;
		}

		KimetsuCombatModPlayerAnimationAPI.PlayerAnimation stand = KimetsuCombatModPlayerAnimationAPI.animations.get(RAGDOLL_STAND_ANIM);
		// The get-up clip is looked up each frame, so it must stay loaded until the get-up ends.
		if (stand == null) { // file missing -> abort get-up, let everything resume
			st.standing = false;
			return NONE;
		}
		st.standTime += deltaSeconds;
		if (st.standTime >= stand.length) { // done -> back to normal
			st.standing = false;
			return NONE;
		}
		AnimPose layer = AnimPose.evaluate(stand, st.standTime, player);
		// The body eases from the recorded fall pose toward rest over the get-up.
		float progress = stand.length > 0f ? Math.min(1f, st.standTime / stand.length) : 1f;
		// This replaces the stand clip's own body channels; channels that were null in the fall
		// pose are left unset.
		layer.putBone("body",
				lerpToRest(st.downRot, Vec3.ZERO, progress),
				lerpToRest(st.downPos, Vec3.ZERO, progress),
				lerpToRest(st.downScale, ONE, progress));
		// Release: fade the curve into the base pose over the last STAND_RELEASE_TIME seconds.
		float remaining = stand.length - st.standTime;
		if (remaining < STAND_RELEASE_TIME) {
			// Example: with 0.05 s left, the weight is about 0.67 toward base.
			float releaseWeight = 1.0f - remaining / STAND_RELEASE_TIME; // 0 -> 1 across the window
			return new Result(AnimPose.blend(layer, base, releaseWeight), true);
		}
		return new Result(layer, true);
	}

	/** True while the ragdoll/get-up owns the pose (set by {@link #compute}). */
	public static boolean isOverriding(Player player) {
		State st = STATES.get(player);
		return st != null && (st.ragdolling || st.standing);
	}

	private static final Vec3 ONE = new Vec3(1, 1, 1);

	/**
	 * Null stays null so putBone clears the channel instead of inventing one.
	 */
	private static Vec3 lerpToRest(Vec3 down, Vec3 rest, float t) {
		if (down == null)
			return null;
		return new Vec3(down.x + (rest.x - down.x) * t,
				down.y + (rest.y - down.y) * t,
				down.z + (rest.z - down.z) * t);
	}

	private static boolean isHyperArmor(String name) {
		return "Attack".equals(name) || "Block".equals(name) || "Counter".equals(name);
	}

	/**
	 * Evaluates a one-shot clip, holding its final frame once time passes its length
	 * instead of wrapping back to the start.
	 */
	private static AnimPose poseHold(String animation, float time, Player player) {
		KimetsuCombatModPlayerAnimationAPI.PlayerAnimation anim = KimetsuCombatModPlayerAnimationAPI.animations.get(animation);
		if (anim == null)
			return new AnimPose();
		// Clamps at the clip length, so the last frame is held while the ragdoll lasts.
		float t = anim.length > 0 ? Math.min(time, anim.length) : time;
		return AnimPose.evaluate(anim, t, player);
	}
}
