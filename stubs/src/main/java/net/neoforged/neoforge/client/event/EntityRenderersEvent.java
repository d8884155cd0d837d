// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus events for entity renderers: the registrations go to EntityModelSet and EntityRenderers. */
public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	protected EntityRenderersEvent() {
	}

	/** Registers model layer definitions (kept in EntityModelSet's table). */
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public RegisterLayerDefinitions() {
		}

		public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
			EntityModelSet.register(layerLocation, supplier);
		}
	}

	/** Posted (by the host) after the renderers are made: layers may be added; the baked model set is available. */
	public static class AddLayers extends EntityRenderersEvent {
		private final EntityRenderDispatcher dispatcher;

		public AddLayers(EntityRenderDispatcher dispatcher) {
			this.dispatcher = dispatcher;
		}

		public Set<PlayerSkin.Model> getSkins() {
			return dispatcher.getSkinMap().keySet();
		}

		@SuppressWarnings("unchecked")
		public <R extends EntityRenderer<? extends Player>> R getSkin(PlayerSkin.Model skin) {
			return (R) dispatcher.getSkinMap().get(skin);
		}

		public EntityModelSet getEntityModels() {
			return dispatcher.getEntityModels();
		}
	}

	/** Registers entity renderer factories (kept in EntityRenderers' table). */
	public static class RegisterRenderers extends EntityRenderersEvent {
		public RegisterRenderers() {
		}

		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
			EntityRenderers.register(entityType, provider);
		}
	}
}
