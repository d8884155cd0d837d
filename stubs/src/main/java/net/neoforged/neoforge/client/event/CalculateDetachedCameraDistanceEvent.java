// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.neoforged.bus.api.Event;

/** Lets mods change how far a third-person camera sits from the player. */
public class CalculateDetachedCameraDistanceEvent extends Event {
	private final Camera camera;
	private final boolean cameraFlipped;
	private final float entityScalingFactor;
	private final float vanillaDistance;
	private float distance;

	public CalculateDetachedCameraDistanceEvent(Camera camera, boolean cameraFlipped, float entityScalingFactor, float distance) {
		this.camera = camera;
		this.cameraFlipped = cameraFlipped;
		this.entityScalingFactor = entityScalingFactor;
		this.vanillaDistance = distance;
		this.distance = distance;
	}

	public Camera getCamera() {
		return camera;
	}

	public boolean isCameraFlipped() {
		return cameraFlipped;
	}

	public float getEntityScalingFactor() {
		return entityScalingFactor;
	}

	public float getVanillaDistance() {
		return vanillaDistance;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}
}
