// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Draws the world. Nothing is drawn; {@link #renderLevel(float)} does a frame's bookkeeping: places the camera
 * (Camera.setup), posts ViewportEvent.ComputeCameraAngles and ComputeFov, and poses every entity's model through
 * its renderer (players: RenderPlayerEvent.Pre/Post).
 */
public class GameRenderer {
	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();
	private float lastFov = 70.0F;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public Camera getMainCamera() {
		return mainCamera;
	}

	public Minecraft getMinecraft() {
		return minecraft;
	}

	/** The field of view of the last frame (after ComputeFov listeners). */
	public float getLastFov() {
		return lastFov;
	}

	/** The configured fov passed through ViewportEvent.ComputeFov. */
	public double getFov(Camera camera, float partialTicks, boolean useFovSetting) {
		double fov = useFovSetting ? minecraft.options.fov().get() : 70.0;
		ViewportEvent.ComputeFov event = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(this, camera, partialTicks, fov, useFovSetting));
		return event.getFOV();
	}

	/** The hurt tilt of the view (the mod's mixin cancels it); no visible work here. */
	private void bobHurt(PoseStack poseStack, float partialTicks) {
	}

	private void bobView(PoseStack poseStack, float partialTicks) {
	}

	/** One frame of the world (nothing drawn): camera, view events, entity models posed. */
	public void renderLevel(float partialTicks) {
		if (minecraft.player == null || minecraft.level == null)
			return;
		boolean detached = !minecraft.options.getCameraType().isFirstPerson();
		mainCamera.setup(minecraft.level, minecraft.player, detached, minecraft.options.getCameraType().isMirrored(), partialTicks);
		ViewportEvent.ComputeCameraAngles angles = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(this, mainCamera, partialTicks, mainCamera.getYRot(), mainCamera.getXRot(), 0.0F));
		mainCamera.setAnglesInternal(angles.getYaw(), angles.getPitch());
		lastFov = (float) getFov(mainCamera, partialTicks, true);
		PoseStack poseStack = new PoseStack();
		bobHurt(poseStack, partialTicks);
		bobView(poseStack, partialTicks);
		EntityRenderDispatcher dispatcher = minecraft.getEntityRenderDispatcher();
		dispatcher.prepare(mainCamera);
		MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
		for (Entity entity : minecraft.level.entitiesForRendering()) {
			if (entity == minecraft.player && !detached)
				continue;
			double x = entity.getX() - mainCamera.getPosition().x;
			double y = entity.getY() - mainCamera.getPosition().y;
			double z = entity.getZ() - mainCamera.getPosition().z;
			dispatcher.render(entity, x, y, z, entity.getYRot(), partialTicks, poseStack, buffers, LightTexture.FULL_BRIGHT);
		}
		buffers.endBatch();
	}
}
