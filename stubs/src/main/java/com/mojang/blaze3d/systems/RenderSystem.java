// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.systems;

/** Draw state: nothing is drawn here, so these calls do nothing. */
public class RenderSystem {
	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}
}
