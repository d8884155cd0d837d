// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the GUI. Nothing is drawn here; every text asked for is recorded in {@link #drawnText}
 * (position after the pose's transform), so the host can print it.
 */
public class GuiGraphics {
	/** One piece of text drawn: the text, where (gui pixels, after the pose transform) and its ARGB color. */
	public record DrawnText(String text, int x, int y, int color) {
		@Override
		public String toString() {
			return "(" + x + "," + y + ") " + text;
		}
	}

	public final List<DrawnText> drawnText = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	private final MultiBufferSource.BufferSource bufferSource;

	public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
		this.bufferSource = bufferSource;
	}

	public PoseStack pose() {
		return pose;
	}

	public MultiBufferSource.BufferSource bufferSource() {
		return bufferSource;
	}

	private int[] at(float x, float y) {
		Vector3f v = pose.last().pose().transformPosition(new Vector3f(x, y, 0));
		return new int[] { Math.round(v.x), Math.round(v.y) };
	}

	private int record(Font font, String text, int x, int y, int color) {
		// Null text is recorded here as empty text at the given position, whereas the game's
		// drawString returns 0 and draws nothing.
		if (text == null)
			text = "";
		int[] p = at(x, y);
		drawnText.add(new DrawnText(text, p[0], p[1], color));
		return x + (font == null ? text.length() * 6 : font.width(text));
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return record(font, text, x, y, color);
	}

	/**
	 * The drop shadow flag is ignored here, whereas the game's method draws a shadow when it is
	 * set.
	 */
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		return record(font, text, x, y, color);
	}

	public int drawString(Font font, String text, float x, float y, int color, boolean dropShadow) {
		return record(font, text, Math.round(x), Math.round(y), color);
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		return record(font, text == null ? "" : text.getString(), x, y, color);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return record(font, text == null ? "" : text.getString(), x, y, color);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		record(font, text, x - (font == null ? 0 : font.width(text)) / 2, y, color);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawCenteredString(font, text == null ? "" : text.getString(), x, y, color);
	}

	/**
	 * Tooltip, blit and fill have empty bodies here, so they draw and record nothing, unlike the
	 * game's methods.
	 */
	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
	}

	public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
	}

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
	}

	public void blit(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height, int texWidth, int texHeight) {
	}

	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
	}

	public void fill(int x1, int y1, int x2, int y2, int z, int color) {
	}
}
