package net.mcreator.kimetsucombat.client.anim;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.KimetsuCombatModPlayerAnimationAPI;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.player.Player;

/**
 * Drives locomotion-state animations: walk on the ground, run while sprinting, fall while
 * airborne, idle otherwise (with a short delay before falling so brief hops don't flicker
 * into the fall animation). Falling is suppressed shortly after the player is hurt and
 * while a global action is active.
 *
 * Base pose for the current frame:
 *  - state changes smoothly crossfade from the previous state animation;
 *  - playback (with looping) starts when the state is entered and keeps running;
 *  - triggering a hurt animation (HurtAnimTrigger) layers it on top of the running
 *    base with a fade in/out, playing once.
 *
 * Animation names can be raw or quoted.
 */
public class LocomotionAnimator {

	/** Seconds to crossfade between two state animations. */
	private static final float STATE_BLEND_TIME = 0.2f;
	/** Seconds for the hurt layer to fade in and out (runs alongside locomotion). */
	private static final float HURT_BLEND_TIME = 0.08f;
	/** Walk-animation speed above which walk plays instead of idle. */
	private static final float WALK_SPEED_THRESHOLD = 0.15f;
	/** Seconds airborne before the fall animation may take over (idle is held until then). */
	private static final float FALL_ENTRY_DELAY = 0.1f;

	/**
	 * Reference horizontal speed (blocks per tick) at which each locomotion animation plays
	 * at its authored speed. Playback scales by actual/reference so slower movement gives a
	 * slower gait and faster movement a faster one.
	 */
	private static final float WALK_REF_SPEED = 0.216f;
	private static final float RUN_REF_SPEED = 0.28f;

	/**
	 * Per-player timeline state, advanced once per frame from the change in age.
	 */
	private static final class State {
		float lastAge = Float.NaN;
		String state = "idle";
		String animName = "";      // cleaned animation name currently being crossfaded in
		float stateTime = 0f;      // playback time of the current state animation
		String prevAnimName = "";  // animation the crossfade blends from
		float prevTime = 0f;       // its playback time
		float blend = 1f;          // 0 -> 1 crossfade progress (1 = fully on current)
		boolean hurtActive = false;
		float hurtTime = 0f;
		double lastHurtTrigger = 0d;
		/** Seconds remaining during which falling must NOT start (set while the player is hurt). */
		float noFallTimer = 0f;
		/** Seconds spent continuously airborne-and-allowed-to-fall; fall animation waits this out. */
		float fallEntryTimer = 0f;
	}

	private static final WeakHashMap<Player, State> STATES = new WeakHashMap<>();

	/**
	 * Returns the locomotion base pose for this frame (state crossfade plus hurt overlay).
	 */
	public static AnimPose computeBasePose(Player player, float ageInTicks, KimetsuCombatModVariables.PlayerVariables vars) {
		return computeBasePose(player, ageInTicks, vars, false);
	}

	/**
	 * @param actionActive a global action is active this frame; falling is suppressed while true.
	 */
	public static AnimPose computeBasePose(Player player, float ageInTicks, KimetsuCombatModVariables.PlayerVariables vars, boolean actionActive) {
		State st = STATES.computeIfAbsent(player, k -> new State());
		// The first frame has no previous age, so it advances by zero.
		float deltaSeconds = Float.isNaN(st.lastAge) ? 0f : (ageInTicks - st.lastAge) / 20f;
		st.lastAge = ageInTicks;
		if (deltaSeconds < 0f)
			deltaSeconds = 0f;
		if (deltaSeconds > 0.25f)
			deltaSeconds = 0.25f;

		// --- Own-hurt grace: falling is never allowed shortly after the player takes a hit ---
		if (player.hurtTime > 0) {
			// 0.6 s of no-fall grace, reset on every frame that hurtTime is still positive.
			st.noFallTimer = 0.6f; // refreshed continuously while still taking hits
		} else {
			st.noFallTimer = Math.max(0f, st.noFallTimer - deltaSeconds);
		}

		// Falling is suppressed during the hurt grace or while an action is active.
		boolean fallSuppressed = st.noFallTimer > 0 || actionActive;

		// --- Locomotion state with a fall-entry delay ---
		boolean airborne = isAirborne(player);
		if (airborne && !fallSuppressed) {
			// Example: at 1 tick per frame (0.05 s), falling needs two airborne frames to reach
			// 0.1 s.
			st.fallEntryTimer += deltaSeconds; // still airborne - count toward falling
		} else {
			st.fallEntryTimer = 0f; // grounded or suppressed - fall not allowed
		}
		boolean fallAllowed = st.fallEntryTimer >= FALL_ENTRY_DELAY;
		String targetState = detectState(airborne, fallSuppressed, fallAllowed, player);
		String targetAnim = animNameFor(vars, targetState);
		// Only a change of state restarts the crossfade; a new animation name within the same
		// state takes effect without blending.
		if (!targetState.equals(st.state)) {
			// Crossfade from the currently playing animation into the new state.
			st.prevAnimName = st.animName;
			st.prevTime = st.stateTime;
			st.state = targetState;
			st.animName = targetAnim;
			st.stateTime = 0f;
			st.blend = 0f;
		} else if (!targetAnim.equals(st.animName)) {
			st.animName = targetAnim;
		}

		// Walk/run play at a speed matched to the player's actual horizontal speed.
		// Idle/fall leave the timeline running at normal speed.
		float stateDeltaScale = 1.0f;
		if (st.state.equals("walk") || st.state.equals("run")) {
			// Per-tick displacement, so the speed is in blocks per tick, the same unit as the
			// reference speeds.
			double vx = player.getX() - player.xo;
			double vz = player.getZ() - player.zo;
			float horizontalSpeed = (float) Math.sqrt(vx * vx + vz * vz);
			float reference = st.state.equals("run") ? RUN_REF_SPEED : WALK_REF_SPEED;
			stateDeltaScale = reference <= 0f ? 1f : horizontalSpeed / reference;
			// Example: walking at 0.108 blocks/tick gives 0.5x playback; the result is clamped to
			// 0.4x to 3x.
			stateDeltaScale = Math.max(0.4f, Math.min(3.0f, stateDeltaScale));
		}
		st.stateTime += deltaSeconds * stateDeltaScale;
		// The outgoing animation keeps its normal speed while it fades away.
		st.prevTime += deltaSeconds;
		if (st.blend < 1f)
			st.blend = Math.min(1f, st.blend + deltaSeconds / STATE_BLEND_TIME);

		// --- Current state pose, crossfaded from the previous state while blending ---
		AnimPose base = poseOf(st.animName, st.stateTime, player);
		// An empty previous name, as on the very first state change, skips the blend so the pose
		// does not fade from rest.
		if (st.blend < 1f && !st.prevAnimName.isEmpty()) {
			AnimPose prev = poseOf(st.prevAnimName, st.prevTime, player);
			base = AnimPose.blend(prev, base, st.blend);
		}

		// --- Hurt overlay: trigger a fade-in/out on top of the base ---
		String hurtName = clean(vars.hurtAnim);
		// Any change of the trigger value restarts the hurt layer, even a decrease.
		if (vars.HurtAnimTrigger != st.lastHurtTrigger) {
			st.lastHurtTrigger = vars.HurtAnimTrigger;
			if (!hurtName.isEmpty()) {
				st.hurtActive = true;
				st.hurtTime = 0f;
			}
		}
		if (st.hurtActive) {
			KimetsuCombatModPlayerAnimationAPI.PlayerAnimation hurtAnim = KimetsuCombatModPlayerAnimationAPI.animations.get(hurtName);
			if (hurtAnim == null) {
				st.hurtActive = false;
			} else {
				st.hurtTime += deltaSeconds;
				// The hurt layer plays once and ends at its length, without looping.
				if (st.hurtTime >= hurtAnim.length) {
					st.hurtActive = false;
				} else {
					AnimPose hurtPose = AnimPose.evaluate(hurtAnim, st.hurtTime, player);
					base = AnimPose.overlay(base, hurtPose, hurtEnvelope(st.hurtTime, hurtAnim.length));
				}
			}
		}

		return base;
	}

	private static final Set<String> LOGGED = new HashSet<>();

	private static AnimPose poseOf(String animName, float time, Player player) {
		if (animName == null || animName.isEmpty())
			return new AnimPose();
		KimetsuCombatModPlayerAnimationAPI.PlayerAnimation animation = KimetsuCombatModPlayerAnimationAPI.animations.get(animName);
		if (animation == null) {
			// Each missing or found name is logged only the first time it is seen.
			if (LOGGED.add("miss:" + animName))
				KimetsuCombatMod.LOGGER.info("[Locomotion] no animation named '" + animName + "'. Loaded example keys: "
						+ KimetsuCombatModPlayerAnimationAPI.animations.keySet().stream().limit(5).toList());
			return new AnimPose(); // missing animation -> rest pose
		}
		if (LOGGED.add("hit:" + animName))
			KimetsuCombatMod.LOGGER.info("[Locomotion] playing base animation '" + animName + "' (length " + animation.length + ", bones "
					+ animation.bones.keySet() + ")");
		// Locomotion animations loop: wrap the timeline.
		float animTime = animation.length > 0 ? time % animation.length : time;
		return AnimPose.evaluate(animation, animTime, player);
	}

	private static String clean(String name) {
		if (name == null)
			return "";
		name = name.trim();
		// Strips nested pairs of quotes, so "\"idle\"" becomes idle.
		while (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
			name = name.substring(1, name.length() - 1).trim();
		return name;
	}

	/** Fade-in/out overlay strength for the hurt animation (trapezoid: 0 -> 1 -> 0). */
	private static float hurtEnvelope(float time, float length) {
		float in = Math.min(1f, time / HURT_BLEND_TIME);
		// Example with length 0.5: weight 1 from 0.08 to 0.42, falling to 0 at 0.5; for clips
		// shorter than 0.16 s the peak stays below 1.
		float out = Math.min(1f, (length - time) / HURT_BLEND_TIME);
		return Math.max(0f, Math.min(in, out));
	}

	private static boolean isAirborne(Player player) {
		// Climbing, swimming, riding, creative flight and elytra flight never count as airborne.
		return !player.onGround() && !player.onClimbable() && !player.isInWater()
				&& !player.isPassenger() && !player.getAbilities().flying && !player.isFallFlying();
	}

	private static String detectState(boolean airborne, boolean suppressFall, boolean fallAllowed, Player player) {
		// Suppressed or short airborne spells -> keep idle (fall is reached once fallAllowed).
		if (airborne && !suppressFall) {
			return fallAllowed ? "fall" : "idle";
		}
		if (airborne) {
			return "idle";
		}
		if (player.isSprinting()) {
			return "run";
		}
		if (player.walkAnimation.speed() > WALK_SPEED_THRESHOLD) {
			return "walk";
		}
		return "idle";
	}

	private static String animNameFor(KimetsuCombatModVariables.PlayerVariables vars, String state) {
		return (switch (state) {
			case "walk" -> clean(vars.walkAnim);
			case "run" -> clean(vars.runAnim);
			case "fall" -> clean(vars.fallAnim);
			default -> clean(vars.idleAnim);
		});
	}
}
