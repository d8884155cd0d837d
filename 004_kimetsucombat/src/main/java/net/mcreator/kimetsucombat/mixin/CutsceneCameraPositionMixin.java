package net.mcreator.kimetsucombat.mixin;

import net.mcreator.kimetsucombat.client.CutsceneCameraHandler;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.Camera;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the cutscene camera's world position and per-axis X / Y / Z offsets by shifting the camera
 * position at the TAIL of {@link Camera#setup}.
 *
 * These write directly to the private position/blockPosition fields rather than calling
 * {@code Camera.move}, so the offsets are applied along the world axes regardless of facing.
 */
@Mixin(Camera.class)
public abstract class CutsceneCameraPositionMixin {

	@Shadow
	private Vec3 position;

	@Shadow
	@Final
	private BlockPos.MutableBlockPos blockPosition;

	@Shadow
	private float yRot;

	/**
	 * Injecting at TAIL runs after vanilla has placed the camera, so these writes override it for
	 * this frame. Order inside: world position first, then axis offsets, then side offset, so
	 * offsets stack on the world camera.
	 */
	@Inject(method = "setup", at = @At("TAIL"))
	private void applyCutsceneOffset(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick, CallbackInfo ci) {
		// World camera: move the camera to the absolute cutscene position.
		if (CutsceneCameraHandler.useWorldCam) {
			boolean worldCamStillWanted = true;
			if (entity instanceof Player player) {
				// Re-read the player's variables: the world camera is only kept while the cutscene world
				// position is enabled and not all zero.
				KimetsuCombatModVariables.PlayerVariables ended = (KimetsuCombatModVariables.PlayerVariables) player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// A world position of exactly 0,0,0 counts as unset, so a cutscene can never put
				// the camera at the world origin.
				worldCamStillWanted = ended.CutsceneWorldEnabled && (ended.CutsceneWorldX != 0 || ended.CutsceneWorldY != 0 || ended.CutsceneWorldZ != 0);
			}

			if (worldCamStillWanted) {
				this.position = new Vec3(CutsceneCameraHandler.worldCamX, CutsceneCameraHandler.worldCamY, CutsceneCameraHandler.worldCamZ);
				// blockPosition must follow position or block-based lookups such as fog and fluid
				// checks use the old spot.
				this.blockPosition.set(this.position.x, this.position.y, this.position.z);
			}
		}
		// Independent X/Y/Z offsets; only written when at least one is nonzero.
		double offX = CutsceneCameraHandler.offsetX;
		double offY = CutsceneCameraHandler.offsetY;
		double offZ = CutsceneCameraHandler.offsetZ;
		// Skipping the all-zero case avoids allocating a new Vec3 every frame.
		if (offX != 0 || offY != 0 || offZ != 0) {
			this.position = this.position.add(offX, offY, offZ);
			this.blockPosition.set(this.position.x, this.position.y, this.position.z);
		}

		// Third-person side offset: nudges the detached camera sideways horizontally, based on the
		// camera's yaw. Skipped while the cutscene camera was already active.
		if (!CutsceneCameraHandler.wasActive && detached) {
			double sideOff = CutsceneCameraHandler.thirdPersonSideOffset;
			if (sideOff != 0) {
				// Vector (cos yaw, 0, sin yaw) lies at right angles to the look direction. For
				// example, yaw 0 with sideOff 0.5 moves the camera by +0.5 in X.
				double yawRad = Math.toRadians(this.yRot);
				double rightX = Math.cos(yawRad);
				double rightZ = Math.sin(yawRad);
				this.position = this.position.add(rightX * sideOff, 0.0, rightZ * sideOff);
				this.blockPosition.set(this.position.x, this.position.y, this.position.z);
			}
		}
	}
}
