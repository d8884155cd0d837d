// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;

/** Draws the world; nothing is drawn here: it holds the main camera. */
public class GameRenderer {
	private final Camera mainCamera = new Camera();

	public GameRenderer(Minecraft minecraft) {
	}

	public Camera getMainCamera() {
		return mainCamera;
	}

	/** The hurt tilt of the view (the mod's mixin cancels it); no visible work here. */
	private void bobHurt(PoseStack poseStack, float partialTicks) {
	}
}
