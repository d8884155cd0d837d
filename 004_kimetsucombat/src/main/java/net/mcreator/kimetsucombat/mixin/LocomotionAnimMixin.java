package net.mcreator.kimetsucombat.mixin;

import java.util.WeakHashMap;

import net.mcreator.kimetsucombat.KimetsuCombatModPlayerAnimationAPI;
import net.mcreator.kimetsucombat.client.anim.ActionLayer;
import net.mcreator.kimetsucombat.client.anim.AnimPose;
import net.mcreator.kimetsucombat.client.anim.AnimRootHolder;
import net.mcreator.kimetsucombat.client.anim.LocomotionAnimator;
import net.mcreator.kimetsucombat.client.anim.RagdollAnimator;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Composites the animation layers over the player model, in priority order:
 * ragdoll > action > locomotion base. Runs at mixin priority 1100.
 */
@Mixin(value = PlayerModel.class, priority = 1100)
public abstract class LocomotionAnimMixin<T extends LivingEntity> {

	private final Minecraft kimetsu_combat$mc = Minecraft.getInstance();

	/** Per-player last seen playing animation id, so the end of a clip can start
	 *  a fade from the last action pose to locomotion. */
	private static final WeakHashMap<Player, String> LAST_ACTION = new WeakHashMap<>();

	@Inject(method = "setupAnim", at = @At("TAIL"))
	public void kimetsu_combat$composite(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
		// A non-positive age skips compositing, so those calls keep the vanilla pose.
		if (ageInTicks <= 0)
			return;
		if (KimetsuCombatModPlayerAnimationAPI.animations.isEmpty())
			return;
		if (entityIn instanceof Player player) {
			PlayerModel<T> model = (PlayerModel<T>) (Object) this;
			KimetsuCombatModVariables.PlayerVariables vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			CompoundTag data = player.getPersistentData();
			String playing = data.getString("PlayerCurrentAnimation");

			// 1. Locomotion base.
			AnimPose base = LocomotionAnimator.computeBasePose(player, ageInTicks, vars, !playing.isEmpty());
			// 1b. Action -> none: start fading out from the ended action's last pose.
			String last = LAST_ACTION.get(player);
			// Fires only on the frame the id changes from non-empty to empty; the fade starts from
			// the clip's final frame, at progress equal to its length.
			if (last != null && !last.isEmpty() && playing.isEmpty()) {
				KimetsuCombatModPlayerAnimationAPI.PlayerAnimation ended = KimetsuCombatModPlayerAnimationAPI.animations.get(last);
				if (ended != null)
					ActionLayer.beginFadeOut(player, AnimPose.evaluate(ended, ended.length, player), ageInTicks);
			}
			// Recorded before the first-person return, so hidden frames still track transitions.
			// Weak keys let removed players be collected.
			LAST_ACTION.put(player, playing);

			// 2. First-person skip — unless the animation opted in to showing it
			// (FirstPersonAnimation).
			boolean firstPersonHidden = !data.getBoolean("FirstPersonAnimation") && kimetsu_combat$mc.options.getCameraType().isFirstPerson() && player == kimetsu_combat$mc.player
					&& (kimetsu_combat$mc.screen == null || kimetsu_combat$mc.screen instanceof ChatScreen);
			if (firstPersonHidden)
				return;

			// 3. Ragdoll overrides everything; otherwise fade out to the base or overlay the action.
			RagdollAnimator.Result ragdoll = RagdollAnimator.compute(player, ageInTicks, vars, base);
			AnimPose finalPose;
			if (ragdoll.override()) {
				// Ragdoll and a new action both drop any pending fade so it cannot resume later.
				ActionLayer.cancelFadeOut(player);
				finalPose = ragdoll.pose();
			} else if (playing.isEmpty()) {
				finalPose = ActionLayer.applyFadeOut(player, base, ageInTicks);
			} else {
				ActionLayer.cancelFadeOut(player);
				KimetsuCombatModPlayerAnimationAPI.PlayerAnimation action = KimetsuCombatModPlayerAnimationAPI.animations.get(playing);
				if (action == null) {
					// An unknown animation id falls back to the base pose instead of failing.
					finalPose = base;
				} else {
					float progress = data.getFloat("PlayerAnimationProgress");
					AnimPose actionPose = AnimPose.evaluate(action, progress, player);
					finalPose = AnimPose.overlay(base, actionPose, ActionLayer.fadeInWeight(progress));
				}
			}
			// Stored even when empty, so the holder's value is replaced every frame.
			AnimRootHolder.set(player, finalPose);
			if (finalPose.isEmpty())
				return;

			// Vanilla's setupAnim values are cleared first so the pose is applied from a fixed
			// rest pose. Head rotations are not reset.
			resetToStanding(model);
			finalPose.apply(model);
			// The second-layer parts copy their base parts, or skin overlays would stay in the
			// vanilla pose.
			model.leftPants.copyFrom(model.leftLeg);
			model.rightPants.copyFrom(model.rightLeg);
			model.leftSleeve.copyFrom(model.leftArm);
			model.rightSleeve.copyFrom(model.rightArm);
			model.jacket.copyFrom(model.body);
			model.hat.copyFrom(model.head);
		}
	}

	/**
	 * Writes the standing rest pose for the head, body, arms and legs before the final pose is applied.
	 */
	private void resetToStanding(PlayerModel<T> model) {
		model.head.setPos(0.0f, 0.0f, 0.0f);
		model.body.setPos(0.0f, 0.0f, 0.0f);
		model.body.xRot = 0.0f;
		model.body.yRot = 0.0f;
		model.body.zRot = 0.0f;
		// Arm pivot at ±5 in X and 2 in Y, legs at ±1.9 in X and 12 in Y, in model units.
		model.rightArm.setPos(-5.0f, 2.0f, 0.0f);
		model.rightArm.xRot = 0.0f;
		model.rightArm.yRot = 0.0f;
		model.rightArm.zRot = 0.0f;
		model.leftArm.setPos(5.0f, 2.0f, 0.0f);
		model.leftArm.xRot = 0.0f;
		model.leftArm.yRot = 0.0f;
		model.leftArm.zRot = 0.0f;
		model.rightLeg.setPos(-1.9f, 12.0f, 0.0f);
		model.rightLeg.xRot = 0.0f;
		model.rightLeg.yRot = 0.0f;
		model.rightLeg.zRot = 0.0f;
		model.leftLeg.setPos(1.9f, 12.0f, 0.0f);
		model.leftLeg.xRot = 0.0f;
		model.leftLeg.yRot = 0.0f;
		model.leftLeg.zRot = 0.0f;
	}
}
