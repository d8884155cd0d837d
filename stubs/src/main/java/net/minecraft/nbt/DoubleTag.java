// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private DoubleTag(double value) {
		super(Tag.TAG_DOUBLE, value);
	}

	public static DoubleTag valueOf(double value) {
		return new DoubleTag(value);
	}
}
