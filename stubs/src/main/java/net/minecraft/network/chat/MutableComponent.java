// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.chat;

/** A text: a literal, or a translatable key shown as it is (no language files are loaded). */
public class MutableComponent implements Component {
	private final String text;
	private final String key;

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	public String getString() {
		return text != null ? text : key;
	}

	@Override
	public boolean equals(Object o) {
		// Compares only getString(), unlike the game.
		return o instanceof MutableComponent m && getString().equals(m.getString());
	}

	@Override
	public int hashCode() {
		return getString().hashCode();
	}

	@Override
	public String toString() {
		return getString();
	}
}
