// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

public class RenderBuffers {
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
	private final OutlineBufferSource outlineBufferSource = new OutlineBufferSource(bufferSource);

	public MultiBufferSource.BufferSource bufferSource() {
		return bufferSource;
	}

	public OutlineBufferSource outlineBufferSource() {
		return outlineBufferSource;
	}
}
