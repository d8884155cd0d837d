// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

public class StringTag implements Tag {
	private final String value;

	private StringTag(String value) {
		this.value = value;
	}

	public static StringTag valueOf(String value) {
		return new StringTag(value);
	}

	public byte getId() {
		return TAG_STRING;
	}

	public StringTag copy() {
		return this;
	}

	public String getAsString() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringTag s && s.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		// Quotes without escaping, unlike the game.
		return '"' + value + '"';
	}
}
