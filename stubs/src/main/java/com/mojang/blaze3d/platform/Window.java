// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.platform;

/** The game window: a fixed size here. */
public class Window {
	private int width = 854;
	private int height = 480;
	private double guiScale = 1.0;

	public int getGuiScaledWidth() {
		return (int) Math.ceil(width / guiScale);
	}

	public int getGuiScaledHeight() {
		return (int) Math.ceil(height / guiScale);
	}

	public double getGuiScale() {
		return guiScale;
	}
}
