/*
 * A render layer that draws, for player models only, each cosmetic model picked from the player's
 * attached variables in the same pose as the body. For every model, the parent model's current
 * pose is copied onto it before it is drawn with its registered texture, the same light, and the
 * entity's overlay.
 */
package net.mcreator.kimetsucombat.client.cosmetic;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.kimetsucombat.init.KimetsuCombatModHumanoidModels;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.player.Player;

/**
 * Draws the player's cosmetics, mark, blade and uniform ({@link PlayerCosmeticModels#collect}) in
 * the pose of the player model.
 */
public class PlayerCosmeticLayer<T extends Player, M extends EntityModel<T>> extends RenderLayer<T, M> {
	public PlayerCosmeticLayer(RenderLayerParent<T, M> renderer) {
		super(renderer);
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Any other parent model draws no cosmetics.
		if (!(getParentModel() instanceof PlayerModel<?> playerModel))
			return;
		for (PlayerModel<?> cosmetic : PlayerCosmeticModels.collect(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES))) {
			// Posed again on every frame, since a cosmetic model may be shared between players.
			uncheckedHumanoid(playerModel).copyPropertiesTo(uncheckedHumanoid(cosmetic));
			// An overlay with 0 whiteness still carries the hurt tint like the body does; color -1
			// is opaque white, so no extra tint.
			cosmetic.renderToBuffer(poseStack, bufferSource.getBuffer(cosmetic.renderType(KimetsuCombatModHumanoidModels.TEXTURES.get(cosmetic))), packedLight,
					LivingEntityRenderer.getOverlayCoords(entity, 0.0F), -1);
		}
	}

	/**
	 * The raw type lets copyPropertiesTo accept two models whose generic entity types differ.
	 */
	@SuppressWarnings("rawtypes")
	private static HumanoidModel uncheckedHumanoid(PlayerModel<?> model) {
		return model;
	}
}
