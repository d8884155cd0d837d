// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;

/**
 * Holds the renderers. The host calls {@link #createRenderers()} once the mod registered its renderers and
 * layer definitions; {@link #render} then poses an entity's model (nothing is drawn).
 */
public class EntityRenderDispatcher {
	private final Font font;
	private final EntityModelSet modelSet = new EntityModelSet();
	private Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
	private PlayerRenderer playerRenderer;

	public EntityRenderDispatcher(Minecraft minecraft, Font font) {
		this.font = font;
	}

	/** Makes the player renderer and every registered entity renderer (baking their layers). */
	public Map<EntityType<?>, EntityRenderer<?>> createRenderers() {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, modelSet, font);
		this.playerRenderer = new PlayerRenderer(context, false);
		this.renderers = EntityRenderers.createEntityRenderers(context);
		return renderers;
	}

	/** The player renderers by skin model (the host draws every player wide). */
	public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() {
		return Map.of(PlayerSkin.Model.WIDE, playerRenderer);
	}

	public EntityModelSet getEntityModels() {
		return modelSet;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		// Every client player gets the one wide renderer here, unlike the game, which picks the
		// wide or slim renderer by the player's skin model.
		if (entity instanceof AbstractClientPlayer)
			return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
		return (EntityRenderer<? super T>) renderers.get(entity.getType());
	}

	public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		EntityRenderer<? super E> renderer = getRenderer(entity);
		if (renderer == null)
			return;
		poseStack.pushPose();
		poseStack.translate(x, y, z);
		renderer.render(entity, rotationYaw, partialTick, poseStack, bufferSource, packedLight);
		renderShadow(poseStack, bufferSource, entity, 1.0F, partialTick, entity.level(), 0.5F);
		poseStack.popPose();
	}

	/** The entity's ground shadow (the mod's mixin hides it for invisible players); nothing is drawn. */
	private static void renderShadow(PoseStack poseStack, MultiBufferSource bufferSource, Entity entity, float weight, float partialTicks, LevelReader level, float size) {
	}
}
