// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.neoforged.bus.api.Event;

/** Lets mods change how far a third-person camera sits from the player. */
public class CalculateDetachedCameraDistanceEvent extends Event {
	private float distance;

	public CalculateDetachedCameraDistanceEvent(Camera camera, boolean cameraFlipped, float entityScalingFactor, float distance) {
		// Keeps only the distance, unlike the game's event.
		this.distance = distance;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}
}
