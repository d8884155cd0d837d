// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: gives the rotation about it by an angle. */
@FunctionalInterface
public interface Axis {
	Axis YP = radians -> new Quaternionf().rotationY(radians);
	Axis ZP = radians -> new Quaternionf().rotationZ(radians);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}
