// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.platform;

/** The game window: a fixed size here. */
public class Window {
	private int width = 854;
	private int height = 480;
	private double guiScale = 1.0;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getScreenWidth() {
		return width;
	}

	public int getScreenHeight() {
		return height;
	}

	public int getGuiScaledWidth() {
		return (int) Math.ceil(width / guiScale);
	}

	public int getGuiScaledHeight() {
		return (int) Math.ceil(height / guiScale);
	}

	public double getGuiScale() {
		return guiScale;
	}

	public void setGuiScale(double scale) {
		this.guiScale = scale;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
