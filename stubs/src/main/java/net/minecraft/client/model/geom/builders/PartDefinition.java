// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** A part of a mesh being built: its boxes, pose and named children. */
public class PartDefinition {
	private final List<ModelPart.Cube> cubes;
	private final PartPose partPose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<ModelPart.Cube> cubes, PartPose partPose) {
		this.cubes = cubes;
		this.partPose = partPose;
	}

	public PartDefinition addOrReplaceChild(String name, CubeListBuilder builder, PartPose pose) {
		PartDefinition child = new PartDefinition(new ArrayList<>(builder.getCubes()), pose);
		// A replaced part loses its children here, while the game moves them onto the new part.
		children.put(name, child);
		return child;
	}

	/** Builds the live part tree, each part starting at (and remembering) its pose. */
	public ModelPart bake(int texWidth, int texHeight) {
		Map<String, ModelPart> baked = new LinkedHashMap<>();
		for (Map.Entry<String, PartDefinition> e : children.entrySet())
			baked.put(e.getKey(), e.getValue().bake(texWidth, texHeight));
		ModelPart part = new ModelPart(new ArrayList<>(cubes), baked);
		part.setInitialPose(partPose);
		part.loadPose(partPose);
		return part;
	}
}
