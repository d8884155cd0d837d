// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Text measuring with a fixed 6-pixel advance per character (no glyphs here). */
public class Font {
	/**
	 * Fixed 6 per character here; the game measures each glyph.
	 */
	public int width(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int width(Component text) {
		return text == null ? 0 : width(text.getString());
	}
}
