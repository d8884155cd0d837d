// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Draws the world: holds the main camera, sets up the view of a frame and draws the entities near it (nothing is drawn on screen). */
public class GameRenderer {
	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();
	/** The roll and field of view of the last frame; read by the host. */
	public float roll;
	public double fov;
	/** The entities drawn in the last frame, each with the render types it asked for; read by the host. */
	public final Map<Entity, List<RenderType>> drawnEntities = new LinkedHashMap<>();

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public Camera getMainCamera() {
		return mainCamera;
	}

	/** The view of one frame: the camera (CalculateDetachedCameraDistanceEvent), then ComputeCameraAngles, then ComputeFov, then the entities. */
	public void renderLevel(DeltaTracker deltaTracker) {
		if (minecraft.player == null)
			return;
		CameraType type = minecraft.options.getCameraType();
		// Partial tick is always 1.0 here; the game passes the frame's partial tick.
		mainCamera.setup(minecraft.level, minecraft.player, !type.isFirstPerson(), type.isMirrored(), 1.0F);
		ViewportEvent.ComputeCameraAngles angles = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(this, mainCamera, 1.0, mainCamera.getYRot(), mainCamera.getXRot(), 0.0F));
		mainCamera.setAnglesInternal(angles.getYaw(), angles.getPitch());
		roll = angles.getRoll();
		fov = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(this, mainCamera, 1.0, minecraft.options.fov().get(), true)).getFOV();
		renderEntities();
	}

	/** Each entity of the client level within 64 blocks of the camera that has a renderer, placed from the camera, at full light; the player only when the camera is detached. */
	private void renderEntities() {
		drawnEntities.clear();
		Vec3 camera = mainCamera.getPosition();
		PoseStack poseStack = new PoseStack();
		MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
		for (Entity entity : minecraft.level.entitiesForRendering()) {
			if (entity.distanceToSqr(camera) > 64 * 64 || entity == minecraft.player && !mainCamera.isDetached() || minecraft.getEntityRenderDispatcher().getRenderer(entity) == null)
				continue;
			buffers.drawn.clear();
			// Light is always full here; the game computes each entity's light.
			minecraft.getEntityRenderDispatcher().render(entity, entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z, entity.getYRot(), 1.0F, poseStack, buffers, 15728880);
			drawnEntities.put(entity, List.copyOf(buffers.drawn));
		}
		buffers.endBatch();
	}

	/** The hurt tilt of the view (the mod's mixin cancels it); no visible work here. */
	private void bobHurt(PoseStack poseStack, float partialTicks) {
	}
}
