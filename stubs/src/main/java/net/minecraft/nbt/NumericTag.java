// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

/** A number tag: one class for every numeric kind, keeping its kind id. */
public class NumericTag implements Tag {
	private final byte id;
	private final Number value;

	NumericTag(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	public byte getId() {
		return id;
	}

	public NumericTag copy() {
		return this;
	}

	public int getAsInt() {
		return value.intValue();
	}

	public long getAsLong() {
		return value.longValue();
	}

	public float getAsFloat() {
		return value.floatValue();
	}

	public double getAsDouble() {
		return value.doubleValue();
	}

	public byte getAsByte() {
		return value.byteValue();
	}

	public String getAsString() {
		return String.valueOf(value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.id == id && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + id;
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
