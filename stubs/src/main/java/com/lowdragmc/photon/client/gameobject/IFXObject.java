// Stand-in for the host game's Photon mod (not its code): written from the mod's calls.
package com.lowdragmc.photon.client.gameobject;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public interface IFXObject {
	default void setSelfVisible(boolean visible) {
	}

	default void updatePos(Vector3f pos) {
	}

	default void updateRotation(Quaternionf rotation) {
	}

	default void updateScale(Vector3f scale) {
	}
}
