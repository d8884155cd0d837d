// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Receives vertices; the stand-in's consumers drop them. */
public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);

	default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
		// Ignores the pose, which the game applies.
		return addVertex(x, y, z);
	}

	default VertexConsumer setColor(int r, int g, int b, int a) {
		return this;
	}

	/** A consumer that drops everything. */
	VertexConsumer NONE = new VertexConsumer() {
		@Override
		public VertexConsumer addVertex(float x, float y, float z) {
			return this;
		}
	};
}
