// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A model part: pose and named children (the cubes' geometry is kept only as a count; nothing is drawn). */
public final class ModelPart {
	public float x, y, z;
	public float xRot, yRot, zRot;
	public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public void setInitialPose(PartPose pose) {
		this.initialPose = pose;
	}

	public void resetPose() {
		loadPose(initialPose);
	}

	public void loadPose(PartPose pose) {
		x = pose.x;
		y = pose.y;
		z = pose.z;
		xRot = pose.xRot;
		yRot = pose.yRot;
		zRot = pose.zRot;
		xScale = 1.0F;
		yScale = 1.0F;
		zScale = 1.0F;
	}

	public void copyFrom(ModelPart other) {
		xScale = other.xScale;
		yScale = other.yScale;
		zScale = other.zScale;
		xRot = other.xRot;
		yRot = other.yRot;
		zRot = other.zRot;
		x = other.x;
		y = other.y;
		z = other.z;
	}

	public ModelPart getChild(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void setPos(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean isEmpty() {
		return cubes.isEmpty();
	}

	/** Applies this part's pivot, rotation and scale to the pose stack (real math: the mod reads positions back). */
	public void translateAndRotate(PoseStack poseStack) {
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F)
			poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F)
			poseStack.scale(xScale, yScale, zScale);
	}

	public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
		render(poseStack, consumer, packedLight, packedOverlay, -1);
	}

	/** Nothing is drawn: visits the tree so transforms stay balanced. */
	public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, int color) {
		if (!visible)
			return;
		poseStack.pushPose();
		translateAndRotate(poseStack);
		for (ModelPart child : children.values())
			child.render(poseStack, consumer, packedLight, packedOverlay, color);
		poseStack.popPose();
	}

	/** This part and every part below it. */
	public Stream<ModelPart> getAllParts() {
		List<ModelPart> all = new ArrayList<>();
		collect(all);
		return all.stream();
	}

	private void collect(List<ModelPart> all) {
		all.add(this);
		for (ModelPart child : children.values())
			child.collect(all);
	}

	/** One box of a part (kept only so the tree has its size). */
	public static class Cube {
		public final float minX, minY, minZ, maxX, maxY, maxZ;

		public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
			this.minX = minX;
			this.minY = minY;
			this.minZ = minZ;
			this.maxX = maxX;
			this.maxY = maxY;
			this.maxZ = maxZ;
		}
	}
}
