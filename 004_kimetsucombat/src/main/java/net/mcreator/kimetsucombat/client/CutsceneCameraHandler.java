package net.mcreator.kimetsucombat.client;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Client-only camera driver for cutscenes, reading the synced player variables once per frame and
 * easing the view toward their targets.
 */
@EventBusSubscriber(modid = "kimetsu_combat", value = Dist.CLIENT)
public class CutsceneCameraHandler {

	// Camera position offsets exposed to other code.
	public static double offsetX = 0;
	public static double offsetY = 0;
	public static double offsetZ = 0;

	// Third-Person autoframe settings.
	public static double thirdPersonSideOffset = -0.25;
	public static float thirdPersonInwardAngle = 5.0f;
	public static double dollyDistanceDelta = 0.0;

	// Fixed world-space camera position.
	public static boolean useWorldCam = false;
	public static double worldCamX = 0, worldCamY = 0, worldCamZ = 0;

	// Persistent state for smoothing
	private static float currentYaw = 0.0f, currentPitch = 0.0f, currentRoll = 0.0f, currentZoom = 1.0f;
	private static double currentDolly = 0.0;
	private static double currentOffsetX = 0.0, currentOffsetY = 0.0, currentOffsetZ = 0.0;
	private static double currentWorldX = 0.0, currentWorldY = 0.0, currentWorldZ = 0.0;
	public static boolean wasActive = false;
	private static CameraType savedCamera = null;

	// Decaying shake envelope: jumps up to the synced intensity, then fades over time.
	private static double shakeEnvelope = 0.0;
	private static final double SHAKE_DECAY = 0.92;

	// Frames the world cam must stay off before it may take over again; position offsets are suppressed meanwhile.
	private static final int WORLD_CAM_REACTIVATION_FRAMES = 60;

	// Lock state: freeze the player-rotation variables at relock time.
	private static float lockedYaw, lockedPitch;
	private static boolean wasLocked = false;

	// Frames since the world cam was last active. Starts at the maximum so it may engage right away.
	private static int worldCamOffFrames = 60;

	/**
	 * State is static and shared across frames, so the order of steps here decides which values a
	 * cutscene starts and ends with.
	 */
	@SubscribeEvent
	public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		Minecraft mc = Minecraft.getInstance();
		Player player = mc.player;
		if (player == null)
			return;

		KimetsuCombatModVariables.PlayerVariables vars = player
				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);

		// Advance the shake envelope first so it decays smoothly even between packets.
		double targetShake = vars.CutsceneShakeIntensity;
		// Rises instantly to a stronger target but only decays by 8% per frame, so a shake lingers
		// after the synced intensity drops to zero.
		if (targetShake > shakeEnvelope)
			shakeEnvelope = targetShake;
		else {
			shakeEnvelope *= SHAKE_DECAY;
			// Cuts the tail off the geometric decay so applyScreenShake returns early instead of
			// adding tiny jitter forever.
			if (shakeEnvelope < 0.001)
				shakeEnvelope = 0.0;
		}

		// ── Cutscene INACTIVE ─────────────────────────────────────────────────────
		if (!vars.CutsceneActive) {
			// The saved camera is restored once, on the first inactive frame after a cutscene, and
			// then cleared so the player's later choice of view is left alone.
			if (wasActive && savedCamera != null) {
				mc.options.setCameraType(savedCamera);
				savedCamera = null;
			}
			wasActive = false;

			// Reset ALL internal state so a future cutscene starts from clean values.
			wasLocked = false;

			currentRoll = 0.0f;
			currentZoom = 1.0f;
			currentDolly = 0.0;
			dollyDistanceDelta = 0.0;
			currentOffsetX = 0.0;
			currentOffsetY = 0.0;
			currentOffsetZ = 0.0;
			currentWorldX = 0;
			currentWorldY = 0;
			currentWorldZ = 0;
			useWorldCam = false;
			worldCamX = 0;
			worldCamY = 0;
			worldCamZ = 0;
			offsetX = 0;
			offsetY = 0;
			offsetZ = 0;
			worldCamOffFrames = WORLD_CAM_REACTIVATION_FRAMES;

			// ── Third-Person auto-frame ──
			boolean anglesExplicitlySet = false;
			if (mc.options.getCameraType() == CameraType.THIRD_PERSON_BACK
					&& thirdPersonSideOffset != 0.0
					&& thirdPersonInwardAngle != 0.0f) {
				// The sign of the side offset picks the turn direction, so with offset -0.25 and
				// angle 5 the view turns 5 degrees toward positive yaw.
				float inward = (float) Math.signum(-thirdPersonSideOffset) * thirdPersonInwardAngle;
				float facingYaw = player.getYRot() + inward;
				event.setYaw(facingYaw);
				event.setPitch(player.getXRot());
				anglesExplicitlySet = true;
			}

			// While shaking and the angles weren't set above, start from the player's rotation
			// so the shake is applied on top of it.
			if (shakeEnvelope > 0.0 && !anglesExplicitlySet) {
				event.setYaw(player.getYRot());
				event.setPitch(player.getXRot());
			}

			applyScreenShake(event, shakeEnvelope, vars.CutsceneShakeSpeed);
			return;
		}

		// ── Cutscene ACTIVE ──────────────────────────────────────────────────

		float targetYaw = (float) vars.CutsceneYaw;
		float targetPitch = (float) vars.CutscenePitch;
		float speed = (float) vars.CutsceneSpeed;

		// Sanitize the perspective string in case a raw JSON quote slipped through.
		String perspRaw = vars.CutscenePerspective.replace("\"", "").trim();
		CameraType desiredType;
		// Any value other than "Third" or "ThirdFront", including an empty string, falls back to
		// first person.
		switch (perspRaw) {
			case "Third" -> desiredType = CameraType.THIRD_PERSON_BACK;
			case "ThirdFront" -> desiredType = CameraType.THIRD_PERSON_FRONT;
			default -> desiredType = CameraType.FIRST_PERSON;
		}

		// On first frame of the cutscene, capture the current camera and seed the smoothed state.
		if (!wasActive) {
			savedCamera = mc.options.getCameraType();
			mc.options.setCameraType(desiredType);
			currentYaw = player.getYRot();
			currentPitch = player.getXRot();
			currentRoll = 0.0f;
			currentZoom = 1.0f;
			currentDolly = 0.0;
			dollyDistanceDelta = 0.0;
			currentOffsetX = 0.0;
			currentOffsetY = 0.0;
			currentOffsetZ = 0.0;
			Vec3 eye = player.getEyePosition(1.0f);
			currentWorldX = eye.x;
			currentWorldY = eye.y;
			currentWorldZ = eye.z;
			useWorldCam = false;
			worldCamOffFrames = WORLD_CAM_REACTIVATION_FRAMES;
			wasActive = true;
		}

		// Always enforce the desired camera mode.
		if (mc.options.getCameraType() != desiredType) {
			mc.options.setCameraType(desiredType);
		}

		// ── Smooth scalar interpolations (always on) ─────────────────────────
		currentRoll = Mth.lerp(speed, currentRoll, (float) vars.CutsceneRoll);

		// Position offsets ease toward zero while the world cam is within its reactivation window.
		boolean suppressPosOffsets = !useWorldCam && worldCamOffFrames < WORLD_CAM_REACTIVATION_FRAMES;
		currentOffsetX = Mth.lerp(speed, currentOffsetX, suppressPosOffsets ? 0 : vars.CutscenePosX);
		currentOffsetY = Mth.lerp(speed, currentOffsetY, suppressPosOffsets ? 0 : vars.CutscenePosY);
		currentOffsetZ = Mth.lerp(speed, currentOffsetZ, suppressPosOffsets ? 0 : vars.CutscenePosZ);

		// ── Locked vs Unlocked rotation handling ─────────────────────────────
		float appliedYaw, appliedPitch;
		if (vars.CutsceneLocked) {
			currentYaw = Mth.lerp(speed, currentYaw, targetYaw);
			currentPitch = Mth.lerp(speed, currentPitch, targetPitch);
			appliedYaw = currentYaw;
			appliedPitch = currentPitch;
		} else {
			appliedYaw = player.getYRot();
			appliedPitch = player.getXRot();
			currentYaw = appliedYaw;
			currentPitch = appliedPitch;
		}

		// ── Zoom and dolly (FOV-based, always on) ────────────────────────────
		float targetZoom = vars.CutsceneZoom > 0 ? (float) vars.CutsceneZoom : 1.0f;
		currentZoom = Mth.lerp(speed, currentZoom, targetZoom);
		currentDolly = Mth.lerp(speed, currentDolly, vars.CutsceneDollyZoom);
		dollyDistanceDelta = currentDolly;

		// ── Smooth world-position interpolation (separate speed) ─────────────
		double targetWX = vars.CutsceneWorldX;
		double targetWY = vars.CutsceneWorldY;
		double targetWZ = vars.CutsceneWorldZ;
		// Clamped to 0..1 so the lerp can never overshoot the target or move away from it.
		float worldSpeed = (float) Math.max(0.0, Math.min(1.0, vars.CutsceneWorldSpeed));

		// An all-zero target counts as no world position at all, so the origin cannot be chosen as
		// a camera spot.
		boolean wantWorldCamRaw = vars.CutsceneWorldEnabled
				&& (targetWX != 0 || targetWY != 0 || targetWZ != 0);

		// The world cam may only re-engage after it has been off for the full reactivation window.
		boolean wantWorldCam;
		// While the world cam is on, the counter stays at 0. Once it turns off it needs 60 frames
		// with no request. A request before then restarts the count, which stops rapid toggling.
		if (useWorldCam) {
			wantWorldCam = wantWorldCamRaw;
			worldCamOffFrames = 0;
		} else {
			if (!wantWorldCamRaw) {
				worldCamOffFrames = Math.min(WORLD_CAM_REACTIVATION_FRAMES, worldCamOffFrames + 1);
				wantWorldCam = false;
			} else {
				if (worldCamOffFrames >= WORLD_CAM_REACTIVATION_FRAMES) {
					wantWorldCam = true;
				} else {
					worldCamOffFrames = 0;
					wantWorldCam = false;
				}
			}
		}

		if (wantWorldCam) {
			currentWorldX = Mth.lerp(worldSpeed, currentWorldX, targetWX);
			currentWorldY = Mth.lerp(worldSpeed, currentWorldY, targetWY);
			currentWorldZ = Mth.lerp(worldSpeed, currentWorldZ, targetWZ);
		} else {
			// On the frame the world cam drops, the smoothed state resets to the player's view so
			// the camera does not ease back from the world position.
			if (useWorldCam) {
				currentYaw = player.getYRot();
				currentPitch = player.getXRot();
				currentRoll = 0.0f;
				currentZoom = 1.0f;
				currentDolly = 0.0;
				dollyDistanceDelta = 0.0;
				currentOffsetX = 0.0;
				currentOffsetY = 0.0;
				currentOffsetZ = 0.0;
				wasLocked = false;
			}
			// Tracking the eye while the world cam is off means it later eases out from the player
			// instead of jumping in from an old spot.
			Vec3 eye = player.getEyePosition(1.0f);
			currentWorldX = eye.x;
			currentWorldY = eye.y;
			currentWorldZ = eye.z;
		}
		useWorldCam = wantWorldCam;
		worldCamX = currentWorldX;
		worldCamY = currentWorldY;
		worldCamZ = currentWorldZ;

		// Push smoothed values into the event.
		event.setYaw(appliedYaw);
		event.setPitch(appliedPitch);
		event.setRoll(currentRoll);
		offsetX = currentOffsetX;
		offsetY = currentOffsetY;
		offsetZ = currentOffsetZ;

		// ── Lock: snapshot yaw/pitch the first frame the cutscene locks, then hold it while locked. ──
		if (vars.CutsceneLocked) {
			// The snapshot is taken once per locked section, so mouse movement during the lock
			// cannot shift the baseline.
			if (!wasLocked) {
				// First frame of the new locked section: snapshot the player's CURRENT rotation as the baseline.
				lockedYaw = player.getYRot();
				lockedPitch = player.getXRot();
				wasLocked = true;
			}
			// Hold the player's rotation at the snapshot.
			player.setYRot(lockedYaw);
			player.setXRot(lockedPitch);
			// The previous-tick rotations are set as well, so the partial-tick interpolation does
			// not show a wobble between old and locked values.
			player.yRotO = lockedYaw;
			player.xRotO = lockedPitch;
		} else {
			wasLocked = false;
		}

		// Apply remaining shake (the envelope decays on its own).
		applyScreenShake(event, shakeEnvelope, vars.CutsceneShakeSpeed);
	}

	// Applies a two-frequency shake driven by wall-clock time. Magnitude scales with the envelope intensity.
	private static void applyScreenShake(ViewportEvent.ComputeCameraAngles event, double intensity, double speed) {
		// Uses wall-clock time rather than ticks, so the shake pattern keeps moving while the game
		// is paused or lagging.
		if (intensity <= 0.0)
			return;
		long t = System.currentTimeMillis();
		double s = speed > 0 ? speed : 1.0;
		// Intensity 1 gives up to 8 degrees of swing on each axis; the speed scales every
		// frequency alike, and values of zero or less mean 1.
		double amp = 8.0 * intensity;
		// Products of sines at unrelated frequencies give an irregular shake on both axes.
		double shakeYaw = amp * Math.sin(t * 0.05 * s) * Math.cos(t * 0.037 * s);
		double shakePitch = amp * Math.cos(t * 0.043 * s) * Math.sin(t * 0.031 * s);
		event.setYaw((float) (event.getYaw() + shakeYaw));
		event.setPitch((float) (event.getPitch() + shakePitch));
	}

	// ── FOV: zoom + dolly in one hook ────────────────
	@SubscribeEvent
	public static void onComputeFov(ViewportEvent.ComputeFov event) {
		// Damp any FOV change from other effects down to 5% of its deviation from the configured FOV.
		Minecraft mc = Minecraft.getInstance();

		// This damping runs on every frame, cutscene or not. For example, a base FOV of 70 raised
		// to 90 by another effect becomes 71.
		float baseFov = mc.options.fov().get();
		float currentFov = (float) event.getFOV();
		float delta = currentFov - baseFov;
		event.setFOV(baseFov + delta * 0.05f); // keep 5% of the deviation

		if (!wasActive)
			return;

		// ── Zoom (FOV factor). >1 zooms in, <1 zooms out, ==1 leaves FOV untouched.
		if (currentZoom != 1.0f) {
			// For example, zoom 2 halves a FOV of 70 to 35. The result is clamped to 1..170 so
			// extreme zoom values cannot produce an invalid projection.
			double zoomed = event.getFOV() / currentZoom;
			event.setFOV((float) Math.max(1.0, Math.min(170.0, zoomed)));
		}

		// ── Dolly zoom (the "Vertigo" effect).
		// Dragging the camera back MUST be compensated by ZOOMING IN (lowering FOV) proportionally,
		// otherwise the subject just looks smaller.
		// Formula: FOV_new = FOV_old * (D_base / (D_base + dollyDelta)).
		if (dollyDistanceDelta != 0 && mc.options.getCameraType() != CameraType.FIRST_PERSON) {
			// 4.0 matches the cutscene distance set in ScrollZoomHandler. For example, a dolly of
			// 4 takes the distance to 8 and halves the FOV, so the subject keeps the same size on
			// screen.
			double baseDist = 4.0;
			double totalDist = Math.max(1.0, baseDist + dollyDistanceDelta);
			if (baseDist > 0) {
				event.setFOV((float) (event.getFOV() * baseDist / totalDist));
			}
		}
	}
}
