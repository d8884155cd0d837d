// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named piece of draw state; setup/clear do nothing here. */
public abstract class RenderStateShard {
	protected final String name;
	private final Runnable setupState;
	private final Runnable clearState;

	protected static final ShaderStateShard RENDERTYPE_ENTITY_TRANSLUCENT_SHADER = new ShaderStateShard("rendertype_entity_translucent");
	protected static final ShaderStateShard RENDERTYPE_ENTITY_CUTOUT_NO_CULL_SHADER = new ShaderStateShard("rendertype_entity_cutout_no_cull");
	protected static final ShaderStateShard POSITION_COLOR_SHADER = new ShaderStateShard("position_color");
	protected static final ShaderStateShard RENDERTYPE_GUI_SHADER = new ShaderStateShard("rendertype_gui");
	protected static final TransparencyStateShard NO_TRANSPARENCY = new TransparencyStateShard("no_transparency");
	protected static final TransparencyStateShard ADDITIVE_TRANSPARENCY = new TransparencyStateShard("additive_transparency");
	protected static final TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new TransparencyStateShard("translucent_transparency");
	protected static final CullStateShard CULL = new CullStateShard(true);
	protected static final CullStateShard NO_CULL = new CullStateShard(false);
	protected static final LightmapStateShard LIGHTMAP = new LightmapStateShard(true);
	protected static final LightmapStateShard NO_LIGHTMAP = new LightmapStateShard(false);
	protected static final OverlayStateShard OVERLAY = new OverlayStateShard(true);
	protected static final OverlayStateShard NO_OVERLAY = new OverlayStateShard(false);
	protected static final DepthTestStateShard NO_DEPTH_TEST = new DepthTestStateShard("always");
	protected static final DepthTestStateShard EQUAL_DEPTH_TEST = new DepthTestStateShard("==");
	protected static final DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=");
	protected static final WriteMaskStateShard COLOR_DEPTH_WRITE = new WriteMaskStateShard(true, true);
	protected static final WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);
	protected static final WriteMaskStateShard DEPTH_WRITE = new WriteMaskStateShard(false, true);

	public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
		this.name = name;
		this.setupState = setupState;
		this.clearState = clearState;
	}

	public void setupRenderState() {
		setupState.run();
	}

	public void clearRenderState() {
		clearState.run();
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

		public TransparencyStateShard(String name, Runnable setup, Runnable clear) {
			super(name, setup, clear);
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
		private final ResourceLocation texture;

		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
			this.texture = texture;
		}

		public ResourceLocation texture() {
			return texture;
		}
	}

	public static final EmptyTextureStateShard NO_TEXTURE = new EmptyTextureStateShard();
}
