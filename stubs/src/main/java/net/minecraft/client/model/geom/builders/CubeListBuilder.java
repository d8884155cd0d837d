// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/** Collects the boxes of a part (texture offsets are accepted and ignored). */
public class CubeListBuilder {
	private final List<ModelPart.Cube> cubes = new ArrayList<>();

	public static CubeListBuilder create() {
		return new CubeListBuilder();
	}

	public CubeListBuilder texOffs(int u, int v) {
		return this;
	}

	public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
		cubes.add(new ModelPart.Cube(x - deformation.growX, y - deformation.growY, z - deformation.growZ, x + w + deformation.growX, y + h + deformation.growY, z + d + deformation.growZ));
		return this;
	}

	List<ModelPart.Cube> getCubes() {
		return cubes;
	}
}
