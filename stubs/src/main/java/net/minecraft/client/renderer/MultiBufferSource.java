// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out a vertex consumer per render type; the stand-in's consumers drop everything. */
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	class BufferSource implements MultiBufferSource {
		/** The render types asked for, in order (the host reads and clears it); nothing is drawn. */
		public final List<RenderType> drawn = new ArrayList<>();

		@Override
		public VertexConsumer getBuffer(RenderType type) {
			drawn.add(type);
			return VertexConsumer.NONE;
		}

		public void endBatch() {
		}

		public void endBatch(RenderType type) {
		}
	}
}
