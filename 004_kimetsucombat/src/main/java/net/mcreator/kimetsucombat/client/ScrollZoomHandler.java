package net.mcreator.kimetsucombat.client;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CalculateDetachedCameraDistanceEvent;
import net.neoforged.neoforge.client.event.InputEvent;

/**
 * Intercepts the mouse scroll wheel at HIGH priority. While a third-person camera is active and
 * no cutscene runs, scrolling adjusts the detached camera distance instead of changing the hotbar
 * slot. In first person the scroll is left to vanilla.
 */
@EventBusSubscriber(Dist.CLIENT)
public class ScrollZoomHandler {

	/** Current scroll-wheel-controlled distance from the player (3rd person). */
	public static double zoomDistance = 4.0;

	/**
	 * MIN_ZOOM matches the 1.0 floor in onCameraDistance, so scrolling in cannot go past what can
	 * be applied.
	 */
	public static final double MIN_ZOOM = 1.0;
	public static final double MAX_ZOOM = 30.0;
	private static final double STEP = 1.0;

	/**
	 * HIGH priority lets this handler cancel the scroll before normal-priority listeners change
	 * the hotbar slot.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onScroll(InputEvent.MouseScrollingEvent event) {
		Minecraft mc = Minecraft.getInstance();

		// Don't interfere while a GUI / chat screen is open.
		if (mc.screen != null)
			return;

		// First-person has no detached camera to zoom, so leave the scroll to vanilla.
		if (mc.options.getCameraType() == CameraType.FIRST_PERSON)
			return;

		// Any active cutscene owns the third-person camera. Don't redirect its scroll input.
		if (CutsceneCameraHandler.wasActive)
			return;

		double delta = event.getScrollDeltaY();
		if (delta == 0)
			return;

		// Scrolling up (positive delta) moves the camera closer, one block per notch.
		zoomDistance -= delta * STEP;
		zoomDistance = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomDistance));

		// Cancel vanilla so this scroll doesn't ALSO scroll the hotbar slot.
		event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onCameraDistance(CalculateDetachedCameraDistanceEvent event) {
		// While a cutscene is active, lock the camera at the cutscene distance (+ dolly).
		// Otherwise, hand control to the scroll-wheel zoom distance.
		double base = CutsceneCameraHandler.wasActive ? 4.0 : zoomDistance;
		double totalDistance = base + CutsceneCameraHandler.dollyDistanceDelta;
		event.setDistance((float) Math.max(1.0, totalDistance));
	}
}
