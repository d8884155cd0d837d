// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Takes what is drawn as a glowing outline, in the color set last (kept for the host to read), into the main buffer source; nothing is drawn. */
public class OutlineBufferSource implements MultiBufferSource {
	private final MultiBufferSource.BufferSource bufferSource;
	private int color = 0xFFFFFFFF;

	public OutlineBufferSource(MultiBufferSource.BufferSource bufferSource) {
		this.bufferSource = bufferSource;
	}

	public void setColor(int red, int green, int blue, int alpha) {
		this.color = alpha << 24 | red << 16 | green << 8 | blue;
	}

	/** The outline color set last, as ARGB. */
	public int color() {
		return color;
	}

	@Override
	public VertexConsumer getBuffer(RenderType type) {
		// The game also feeds a separate outline buffer.
		return bufferSource.getBuffer(type);
	}
}
