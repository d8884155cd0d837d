/*
 * Cancels EntityRenderDispatcher.renderShadow at its head for a player whose player variables have
 * Invisible set, so no ground shadow is drawn under them, while other entities and visible players
 * keep the vanilla shadow.
 */
package net.mcreator.kimetsucombat.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@code PlayerVariables.Invisible}: suppress the shadow of an invisible player.
 */
@Mixin(EntityRenderDispatcher.class)
public abstract class InvisibleShadowMixin {

	@Inject(method = "renderShadow", at = @At("HEAD"), cancellable = true)
	private static void kimetsu_combat$cancelShadowWhenInvisible(PoseStack poseStack, MultiBufferSource bufferSource, Entity entity, float opacity, float tickDelta, LevelReader world,
			float radius, CallbackInfo ci) {
		// The attachment is read on every shadow render call and nothing is cached, so a change to
		// Invisible shows on the next shadow draw.
		if (entity instanceof Player player && ((KimetsuCombatModVariables.PlayerVariables) player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Invisible)
			ci.cancel();
	}
}
