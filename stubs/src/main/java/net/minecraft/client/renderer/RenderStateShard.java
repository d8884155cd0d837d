// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named piece of draw state; setup/clear do nothing here. */
public abstract class RenderStateShard {
	protected final String name;

	protected static final ShaderStateShard RENDERTYPE_ENTITY_TRANSLUCENT_SHADER = new ShaderStateShard("rendertype_entity_translucent");
	protected static final TransparencyStateShard ADDITIVE_TRANSPARENCY = new TransparencyStateShard("additive_transparency");
	protected static final TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new TransparencyStateShard("translucent_transparency");
	protected static final CullStateShard CULL = new CullStateShard(true);
	protected static final LightmapStateShard LIGHTMAP = new LightmapStateShard(true);
	protected static final OverlayStateShard OVERLAY = new OverlayStateShard(true);
	protected static final DepthTestStateShard NO_DEPTH_TEST = new DepthTestStateShard("always");
	protected static final DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=");
	protected static final WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);

	/**
	 * The setup and clear actions are dropped, unlike the game, which keeps them and runs them
	 * when the state is set up or cleared.
	 */
	public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	private static final Runnable NOTHING = () -> {
	};

	public static class ShaderStateShard extends RenderStateShard {
		public ShaderStateShard(String name) {
			super(name, NOTHING, NOTHING);
		}
	}

	public static class TransparencyStateShard extends RenderStateShard {
		public TransparencyStateShard(String name) {
			super(name, NOTHING, NOTHING);
		}
	}

	public static class BooleanStateShard extends RenderStateShard {
		protected final boolean enabled;

		public BooleanStateShard(String name, boolean enabled) {
			super(name, NOTHING, NOTHING);
			this.enabled = enabled;
		}
	}

	public static class CullStateShard extends BooleanStateShard {
		public CullStateShard(boolean cull) {
			super("cull", cull);
		}
	}

	public static class LightmapStateShard extends BooleanStateShard {
		public LightmapStateShard(boolean lightmap) {
			super("lightmap", lightmap);
		}
	}

	public static class OverlayStateShard extends BooleanStateShard {
		public OverlayStateShard(boolean overlay) {
			super("overlay", overlay);
		}
	}

	public static class DepthTestStateShard extends RenderStateShard {
		public DepthTestStateShard(String function) {
			super("depth_test " + function, NOTHING, NOTHING);
		}
	}

	public static class WriteMaskStateShard extends RenderStateShard {
		public WriteMaskStateShard(boolean color, boolean depth) {
			super("write_mask color=" + color + " depth=" + depth, NOTHING, NOTHING);
		}
	}

	public static class EmptyTextureStateShard extends RenderStateShard {
		public EmptyTextureStateShard() {
			super("texture", NOTHING, NOTHING);
		}
	}

	public static class TextureStateShard extends EmptyTextureStateShard {
		/**
		 * Texture, blur and mipmap are ignored, so the name is just "texture" and no texture is
		 * kept, unlike the game's shard, which keeps and binds it.
		 */
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
		}
	}
}
