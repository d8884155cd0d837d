// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer;

public class LightTexture {
	public static final int FULL_BRIGHT = 15728880;
	public static final int FULL_SKY = 15728640;
	public static final int FULL_BLOCK = 240;

	public static int pack(int block, int sky) {
		return block << 4 | sky << 20;
	}

	public static int block(int packed) {
		return (packed >> 4) & 0xFFFF;
	}

	public static int sky(int packed) {
		return (packed >> 20) & 0xFFFF;
	}
}
