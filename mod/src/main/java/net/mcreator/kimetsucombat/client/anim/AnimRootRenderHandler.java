package net.mcreator.kimetsucombat.client.anim;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/**
 * Moves the whole player by the root {@code body} bone of the pose that LocomotionAnimMixin stored
 * in {@link AnimRootHolder} (the ragdoll fall and get-up), around the feet and in the body's
 * facing. The pose is the one stored when the player was last posed, so it trails by a frame.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class AnimRootRenderHandler {

	// Set when Pre pushed a pose, so Post pops only what Pre pushed; players are drawn one at a
	// time.
	private static boolean pushed = false;

	/**
	 * This runs last. A render cancelled by an earlier listener never reaches it, so nothing is
	 * pushed without a Post to pop it.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
		// Cleared first so a stale flag from a render that never posted does not cause a pop.
		pushed = false;
		AnimPose pose = AnimRootHolder.get(event.getEntity());
		if (pose == null)
			return;
		Vec3 rot = pose.rotationOf("body");
		Vec3 pos = pose.positionOf("body");
		Vec3 scale = pose.scaleOf("body");
		if (rot == null && pos == null && scale == null)
			return;
		Player player = event.getEntity();
		// This is the body yaw for this frame, turned the same way the renderer turns the model.
		// The bone is applied inside this rotation so it moves relative to the body, not the
		// world.
		float facing = (float) Math.toRadians(180.0F - Mth.rotLerp(event.getPartialTick(), player.yBodyRotO, player.yBodyRot));
		PoseStack poseStack = event.getPoseStack();
		poseStack.pushPose();
		pushed = true;
		poseStack.mulPose(new Quaternionf().rotationY(facing));
		// The model is drawn flipped on X and Y, so pose x and y turn the other way here and a
		// position's x is mirrored (positions are in voxels, 16 to a block).
		if (pos != null)
			poseStack.translate(-pos.x / 16.0, pos.y / 16.0, pos.z / 16.0);
		if (rot != null)
			poseStack.mulPose(new Quaternionf().rotationZYX((float) Math.toRadians(rot.z), (float) Math.toRadians(-rot.y), (float) Math.toRadians(-rot.x)));
		if (scale != null)
			poseStack.scale((float) scale.x, (float) scale.y, (float) scale.z);
		// This undoes the facing turn so the renderer's own rotation still applies only once.
		poseStack.mulPose(new Quaternionf().rotationY(-facing));
	}

	@SubscribeEvent
	public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
		if (pushed) {
			event.getPoseStack().popPose();
			pushed = false;
		}
	}
}
