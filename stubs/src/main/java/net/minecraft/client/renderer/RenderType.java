// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

/** A named draw setup; only its name is kept. */
public abstract class RenderType extends RenderStateShard {
	public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
		super(name, setupState, clearState);
	}

	public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
	}

	public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, CompositeState state) {
		return create(name, format, mode, bufferSize, false, false, state);
	}

	private static RenderType simple(String name) {
		return create(name, DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 256, CompositeState.builder().createCompositeState(false));
	}

	private static final RenderType GUI = simple("gui");

	public static RenderType gui() {
		return GUI;
	}

	/**
	 * Each call builds a new render type, unlike the game, which caches one per texture, so two
	 * calls with the same texture give objects that are not equal.
	 */
	public static RenderType entityCutout(ResourceLocation texture) {
		return simple("entity_cutout " + texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return simple("entity_cutout_no_cull " + texture);
	}

	public static RenderType outline(ResourceLocation texture) {
		return simple("outline " + texture);
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return simple("entity_translucent " + texture);
	}

	static final class CompositeRenderType extends RenderType {
		final CompositeState state;

		CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
			super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {
			}, () -> {
			});
			this.state = state;
		}
	}

	/** The set of shards of a render type. */
	public static final class CompositeState {
		final java.util.List<RenderStateShard> shards;
		final boolean outline;

		private CompositeState(java.util.List<RenderStateShard> shards, boolean outline) {
			this.shards = shards;
			this.outline = outline;
		}

		public static CompositeStateBuilder builder() {
			return new CompositeStateBuilder();
		}

		public static class CompositeStateBuilder {
			private final java.util.List<RenderStateShard> shards = new java.util.ArrayList<>();

			/**
			 * Each setter appends to a list, so setting the same state twice keeps both, unlike
			 * the game's builder, which replaces the earlier value.
			 */
			private CompositeStateBuilder add(RenderStateShard shard) {
				shards.add(shard);
				return this;
			}

			public CompositeStateBuilder setShaderState(ShaderStateShard s) {
				return add(s);
			}

			public CompositeStateBuilder setTextureState(EmptyTextureStateShard s) {
				return add(s);
			}

			public CompositeStateBuilder setTransparencyState(TransparencyStateShard s) {
				return add(s);
			}

			public CompositeStateBuilder setCullState(CullStateShard s) {
				return add(s);
			}

			public CompositeStateBuilder setLightmapState(LightmapStateShard s) {
				return add(s);
			}

			public CompositeStateBuilder setOverlayState(OverlayStateShard s) {
				return add(s);
			}

			public CompositeStateBuilder setDepthTestState(DepthTestStateShard s) {
				return add(s);
			}

			public CompositeStateBuilder setWriteMaskState(WriteMaskStateShard s) {
				return add(s);
			}

			public CompositeState createCompositeState(boolean outline) {
				return new CompositeState(new java.util.ArrayList<>(shards), outline);
			}
		}
	}
}
