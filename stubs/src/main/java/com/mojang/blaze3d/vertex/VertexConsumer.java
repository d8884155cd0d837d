// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Receives vertices; the stand-in's consumers drop them. */
public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);

	default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
		return addVertex(x, y, z);
	}

	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		return addVertex(x, y, z);
	}

	default VertexConsumer setColor(int r, int g, int b, int a) {
		return this;
	}

	default VertexConsumer setColor(float r, float g, float b, float a) {
		return this;
	}

	default VertexConsumer setColor(int argb) {
		return this;
	}

	default VertexConsumer setUv(float u, float v) {
		return this;
	}

	default VertexConsumer setUv1(int u, int v) {
		return this;
	}

	default VertexConsumer setOverlay(int overlay) {
		return this;
	}

	default VertexConsumer setUv2(int u, int v) {
		return this;
	}

	default VertexConsumer setLight(int light) {
		return this;
	}

	default VertexConsumer setNormal(float x, float y, float z) {
		return this;
	}

	default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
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
