// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The layer definitions by location (the game's player layers, then those the mod registers in
 * EntityRenderersEvent.RegisterLayerDefinitions); {@link #bakeLayer} builds a fresh part tree.
 */
public class EntityModelSet {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> DEFINITIONS = new LinkedHashMap<>();

	static {
		DEFINITIONS.put(ModelLayers.PLAYER, () -> LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
		DEFINITIONS.put(ModelLayers.PLAYER_SLIM, () -> LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, true), 64, 64));
		DEFINITIONS.put(ModelLayers.PLAYER_INNER_ARMOR, () -> LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32));
		DEFINITIONS.put(ModelLayers.PLAYER_OUTER_ARMOR, () -> LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32));
	}

	/** Adds (or replaces) the definition of a layer. */
	public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
		// The game has no such method; this static map keeps registrations for the whole process.
		DEFINITIONS.put(location, definition);
	}

	public ModelPart bakeLayer(ModelLayerLocation location) {
		Supplier<LayerDefinition> definition = DEFINITIONS.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.get().bakeRoot();
	}
}
