// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
	private IntTag(int value) {
		super(Tag.TAG_INT, value);
	}

	public static IntTag valueOf(int value) {
		return new IntTag(value);
	}
}
