// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.chat;

public interface Component {
	/** The text: a literal's text, or a translatable's key (no language files are loaded). */
	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(null, key);
	}

	static MutableComponent empty() {
		return literal("");
	}
}
