package net.mcreator.kimetsucombat.client.glow;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Render type'ы для плоской цветной заливки свечения: белая текстура,
 * translucent или additive (bloom) смешивание, с тестом глубины или без него.
 */
public class GlowRenderTypes extends RenderType {
	private GlowRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
							boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
		// Constructor exists only because RenderType requires it; instances come from create().
		super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setup, clear);
	}

	/** Белая текстура, цвет задаётся вершинами. */
	private static final ResourceLocation WHITE =
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "textures/effect/white.png");

	/** Заливка с тестом глубины. */
	private static final RenderType FILL_DEPTH = build("fill_depth", false, false);
	/** Заливка без теста глубины (сквозь стены). */
	private static final RenderType FILL_XRAY = build("fill_xray", true, false);
	/** Аддитивная bloom-заливка с тестом глубины. */
	private static final RenderType FILL_BLOOM_DEPTH = build("fill_bloom_depth", false, true);
	/** Аддитивная bloom-заливка без теста глубины. */
	private static final RenderType FILL_BLOOM_XRAY = build("fill_bloom_xray", true, true);

	public static RenderType fill(boolean throughWalls, boolean bloom) {
		if (bloom) return throughWalls ? FILL_BLOOM_XRAY : FILL_BLOOM_DEPTH;
		return throughWalls ? FILL_XRAY : FILL_DEPTH;
	}

	/**
	 * Each name must be unique since the pipeline state is keyed by it; all four types share the
	 * entity translucent shader.
	 */
	private static RenderType build(String name, boolean throughWalls, boolean bloom) {
		RenderType.CompositeState state = RenderType.CompositeState.builder()
				.setShaderState(RENDERTYPE_ENTITY_TRANSLUCENT_SHADER)
				.setTextureState(new RenderStateShard.TextureStateShard(WHITE, false, false))
				.setTransparencyState(bloom ? ADDITIVE_TRANSPARENCY : TRANSLUCENT_TRANSPARENCY)
				.setCullState(CULL)
				.setLightmapState(LIGHTMAP)
				.setOverlayState(OVERLAY)
				.setDepthTestState(throughWalls ? NO_DEPTH_TEST : LEQUAL_DEPTH_TEST)
				.setWriteMaskState(COLOR_WRITE)
				.createCompositeState(false);
		// Sorting on upload is off, so overlapping translucent fills draw in submission order.
		return create("kc_glow_" + name, DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 256, false, false, state);
	}
}
