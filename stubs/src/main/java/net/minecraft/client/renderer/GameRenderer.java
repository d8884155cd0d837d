// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Draws the world; nothing is drawn here: it holds the main camera and sets up the view of a frame. */
public class GameRenderer {
	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();
	/** The roll and field of view of the last frame; read by the host. */
	public float roll;
	public double fov;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public Camera getMainCamera() {
		return mainCamera;
	}

	/** The view of one frame: the camera (CalculateDetachedCameraDistanceEvent), then ComputeCameraAngles, then ComputeFov. */
	public void renderLevel(DeltaTracker deltaTracker) {
		if (minecraft.player == null)
			return;
		CameraType type = minecraft.options.getCameraType();
		mainCamera.setup(minecraft.level, minecraft.player, !type.isFirstPerson(), type.isMirrored(), 1.0F);
		ViewportEvent.ComputeCameraAngles angles = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(this, mainCamera, 1.0, mainCamera.getYRot(), mainCamera.getXRot(), 0.0F));
		mainCamera.setAnglesInternal(angles.getYaw(), angles.getPitch());
		roll = angles.getRoll();
		fov = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(this, mainCamera, 1.0, minecraft.options.fov().get(), true)).getFOV();
	}

	/** The hurt tilt of the view (the mod's mixin cancels it); no visible work here. */
	private void bobHurt(PoseStack poseStack, float partialTicks) {
	}
}
