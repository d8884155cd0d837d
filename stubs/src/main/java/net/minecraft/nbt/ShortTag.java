// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private ShortTag(short value) {
		super(Tag.TAG_SHORT, value);
	}

	public static ShortTag valueOf(short value) {
		return new ShortTag(value);
	}
}
