// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The entity type -> renderer factory table (filled by EntityRenderersEvent.RegisterRenderers). */
public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

	public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	/** Makes every registered renderer; a factory that throws is rethrown with the type named. */
	public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
		Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
		for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : PROVIDERS.entrySet()) {
			try {
				renderers.put(e.getKey(), e.getValue().create(context));
			} catch (RuntimeException ex) {
				throw new IllegalStateException("Failed to create renderer for " + e.getKey(), ex);
			}
		}
		return renderers;
	}
}
