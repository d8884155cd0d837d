// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/**
 * The nbt={...} selector option: a compound in text form that an entity's data must contain
 * (every key given, with equal strings and numbers; nested compounds checked the same way;
 * a list only needs to be present).
 */
final class SnbtMatcher {
	private final Map<String, Object> expected;

	private SnbtMatcher(Map<String, Object> expected) {
		this.expected = expected;
	}

	static SnbtMatcher parse(String snbt) throws CommandSyntaxException {
		StringReader reader = new StringReader(snbt);
		Map<String, Object> compound = readCompound(reader);
		reader.skipWhitespace();
		if (reader.canRead())
			throw reader.error("Trailing data after compound");
		return new SnbtMatcher(compound);
	}

	boolean matches(CompoundTag tag) {
		return matches(tag, expected);
	}

	@SuppressWarnings("unchecked")
	private static boolean matches(CompoundTag tag, Map<String, Object> expected) {
		for (Map.Entry<String, Object> entry : expected.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value instanceof Map) {
				if (!tag.contains(key) || !matches(tag.getCompound(key), (Map<String, Object>) value))
					return false;
			} else if (value instanceof String s) {
				if (!tag.contains(key) || !tag.getString(key).equals(s))
					return false;
			} else if (value instanceof Double d) {
				// Numbers compare as doubles whatever their suffix, so an expected 1b matches a
				// stored 1; the game compares tags with their types.
				if (!tag.contains(key) || Double.compare(tag.getDouble(key), d) != 0
						&& Math.abs(tag.getDouble(key) - d) > 1e-6 * Math.max(1, Math.abs(d)))
					return false;
			} else if (!tag.contains(key)) {
				return false;
			}
		}
		return true;
	}

	private static Map<String, Object> readCompound(StringReader reader) throws CommandSyntaxException {
		reader.skipWhitespace();
		reader.expect('{');
		Map<String, Object> result = new LinkedHashMap<>();
		reader.skipWhitespace();
		while (reader.canRead() && reader.peek() != '}') {
			String key = reader.readString();
			if (key.isEmpty())
				throw reader.error("Expected key");
			reader.skipWhitespace();
			reader.expect(':');
			result.put(key, readValue(reader));
			reader.skipWhitespace();
			if (reader.canRead() && reader.peek() == ',') {
				reader.skip();
				reader.skipWhitespace();
			} else {
				break;
			}
		}
		reader.expect('}');
		return result;
	}

	private static Object readValue(StringReader reader) throws CommandSyntaxException {
		reader.skipWhitespace();
		if (!reader.canRead())
			throw reader.error("Expected value");
		char c = reader.peek();
		if (c == '{')
			return readCompound(reader);
		if (c == '[') {
			reader.skip();
			List<Object> list = new ArrayList<>();
			reader.skipWhitespace();
			if (reader.canRead(2) && reader.peek(1) == ';')
				reader.setCursor(reader.getCursor() + 2);
			while (reader.canRead() && reader.peek() != ']') {
				list.add(readValue(reader));
				reader.skipWhitespace();
				if (reader.canRead() && reader.peek() == ',')
					reader.skip();
				else
					break;
			}
			reader.expect(']');
			return list;
		}
		if (StringReader.isQuotedStringStart(c))
			return reader.readQuotedString();
		String text = reader.readUnquotedString();
		if (text.isEmpty())
			throw reader.error("Expected value");
		if (text.equals("true"))
			return 1.0;
		if (text.equals("false"))
			return 0.0;
		String number = text;
		char last = Character.toLowerCase(number.charAt(number.length() - 1));
		if (number.length() > 1 && "bslfd".indexOf(last) >= 0)
			number = number.substring(0, number.length() - 1);
		try {
			return Double.valueOf(number);
		} catch (NumberFormatException e) {
			return text;
		}
	}
}
