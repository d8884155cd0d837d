// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A real tag map: reads of a missing key or of another kind give the default (0, false, "", empty). */
public class CompoundTag implements Tag {
	private final Map<String, Tag> tags;

	public CompoundTag() {
		// Keys keep insertion order here; the game's compound uses a hash map.
		this(new LinkedHashMap<>());
	}

	private CompoundTag(Map<String, Tag> tags) {
		this.tags = tags;
	}

	public byte getId() {
		return TAG_COMPOUND;
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public Tag put(String key, Tag value) {
		return tags.put(key, value);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public void putByte(String key, byte v) {
		tags.put(key, ByteTag.valueOf(v));
	}

	public void putInt(String key, int v) {
		tags.put(key, IntTag.valueOf(v));
	}

	public void putDouble(String key, double v) {
		tags.put(key, DoubleTag.valueOf(v));
	}

	public void putFloat(String key, float v) {
		tags.put(key, FloatTag.valueOf(v));
	}

	/** Kept as its text form. */
	public void putUUID(String key, UUID v) {
		// The game stores a UUID as an int array tag of four ints, not as a string.
		putString(key, v.toString());
	}

	public void putString(String key, String v) {
		tags.put(key, StringTag.valueOf(v));
	}

	public void putBoolean(String key, boolean v) {
		putByte(key, (byte) (v ? 1 : 0));
	}

	private NumericTag num(String key) {
		return tags.get(key) instanceof NumericTag n ? n : null;
	}

	public byte getByte(String key) {
		NumericTag n = num(key);
		return n == null ? 0 : n.getAsByte();
	}

	public int getInt(String key) {
		NumericTag n = num(key);
		return n == null ? 0 : n.getAsInt();
	}

	public float getFloat(String key) {
		NumericTag n = num(key);
		return n == null ? 0 : n.getAsFloat();
	}

	public double getDouble(String key) {
		NumericTag n = num(key);
		return n == null ? 0 : n.getAsDouble();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag s ? s.getAsString() : "";
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public CompoundTag copy() {
		Map<String, Tag> m = new LinkedHashMap<>();
		tags.forEach((k, v) -> m.put(k, v.copy()));
		return new CompoundTag(m);
	}

	public String getAsString() {
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			if (b.length() > 1)
				b.append(',');
			// Numbers print plain here (1, 2.5); the game's text form adds type suffixes such as
			// 1b or 2.5d.
			b.append(e.getKey()).append(':').append(e.getValue() instanceof StringTag s ? s.toString() : e.getValue().getAsString());
		}
		return b.append('}').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
