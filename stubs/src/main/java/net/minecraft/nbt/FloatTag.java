// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private FloatTag(float value) {
		super(Tag.TAG_FLOAT, value);
	}

	public static FloatTag valueOf(float value) {
		return new FloatTag(value);
	}
}
