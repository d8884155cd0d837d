// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Reads a selector (@e[type=...,distance=..5]), a player name or a UUID from the command line. */
public class EntitySelectorParser {
	private final StringReader reader;
	private int maxResults = Integer.MAX_VALUE;
	private boolean includesEntities;
	private boolean self;
	private boolean usesSelector;
	private String playerName;
	private String uuid;
	private final List<Predicate<Entity>> predicates = new ArrayList<>();
	private Double minDistance;
	private Double maxDistance;
	private Double x, y, z;
	private EntitySelector.Sort sort = EntitySelector.Sort.ARBITRARY;

	public EntitySelectorParser(StringReader reader) {
		this.reader = reader;
	}

	public EntitySelector parse() throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '@') {
			usesSelector = true;
			reader.skip();
			parseSelectorKind();
			if (reader.canRead() && reader.peek() == '[') {
				reader.skip();
				parseOptions();
			}
		} else {
			parseNameOrUuid();
		}
		return new EntitySelector(maxResults, includesEntities, self, usesSelector, playerName, uuid, predicates, minDistance, maxDistance,
				x, y, z, sort);
	}

	private void parseSelectorKind() throws CommandSyntaxException {
		int start = reader.getCursor();
		if (!reader.canRead())
			throw reader.error("Missing selector type");
		char kind = reader.read();
		switch (kind) {
			case 'p' -> {
				maxResults = 1;
				sort = EntitySelector.Sort.NEAREST;
			}
			case 'a' -> {
			}
			case 'r' -> {
				maxResults = 1;
				sort = EntitySelector.Sort.RANDOM;
			}
			case 's' -> {
				maxResults = 1;
				includesEntities = true;
				self = true;
			}
			case 'e' -> includesEntities = true;
			default -> {
				reader.setCursor(start);
				throw reader.error("Unknown selector type '@" + kind + "'");
			}
		}
	}

	/**
	 * The token runs to the next space, so a quoted name is not read as one. The game reads it
	 * with readString, tries UUID.fromString and otherwise accepts any name of 1 to 16 characters.
	 * This stub allows names of up to 36 letters, digits and underscores, and takes any
	 * 36-character token with four dashes as a UUID without checking its digits.
	 */
	private void parseNameOrUuid() throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ')
			reader.skip();
		String token = reader.getString().substring(start, reader.getCursor());
		if (token.isEmpty() || token.length() > 36) {
			reader.setCursor(start);
			throw reader.error("Invalid name or UUID");
		}
		maxResults = 1;
		if (token.length() == 36 && token.chars().filter(c -> c == '-').count() == 4) {
			uuid = token.toLowerCase(java.util.Locale.ROOT);
			includesEntities = true;
		} else {
			for (char c : token.toCharArray()) {
				if (!(c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == '_')) {
					reader.setCursor(start);
					throw reader.error("Invalid name or UUID");
				}
			}
			playerName = token;
		}
	}

	private void parseOptions() throws CommandSyntaxException {
		reader.skipWhitespace();
		while (reader.canRead() && reader.peek() != ']') {
			reader.skipWhitespace();
			int start = reader.getCursor();
			String key = reader.readUnquotedString();
			reader.skipWhitespace();
			if (!reader.canRead() || reader.peek() != '=') {
				reader.setCursor(start);
				throw reader.error("Expected value for option '" + key + "'");
			}
			reader.skip();
			reader.skipWhitespace();
			applyOption(key, start);
			reader.skipWhitespace();
			if (reader.canRead() && reader.peek() == ',') {
				reader.skip();
				continue;
			}
			if (!reader.canRead() || reader.peek() != ']')
				throw reader.error("Expected end of options");
		}
		if (!reader.canRead())
			throw reader.error("Expected end of options");
		reader.skip();
	}

	private boolean readNegation() {
		reader.skipWhitespace();
		if (reader.canRead() && reader.peek() == '!') {
			reader.skip();
			reader.skipWhitespace();
			return true;
		}
		return false;
	}

	/** A plain option value: everything up to ',' or ']' (a quoted string is read whole). */
	private String readValue() throws CommandSyntaxException {
		if (reader.canRead() && StringReader.isQuotedStringStart(reader.peek()))
			return reader.readQuotedString();
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ',' && reader.peek() != ']' && reader.peek() != ' ')
			reader.skip();
		return reader.getString().substring(start, reader.getCursor());
	}

	/** An SNBT compound value: balanced braces and brackets, quotes respected. */
	private String readCompound() throws CommandSyntaxException {
		int start = reader.getCursor();
		if (!reader.canRead() || reader.peek() != '{')
			throw reader.error("Expected '{'");
		int depth = 0;
		while (reader.canRead()) {
			char c = reader.read();
			if (c == '"' || c == '\'') {
				reader.setCursor(reader.getCursor() - 1);
				reader.readQuotedString();
				continue;
			}
			if (c == '{' || c == '[')
				depth++;
			else if (c == '}' || c == ']') {
				depth--;
				if (depth == 0)
					return reader.getString().substring(start, reader.getCursor());
			}
		}
		reader.setCursor(start);
		throw reader.error("Unclosed compound");
	}

	private static Double parseDouble(String text) {
		return text.isEmpty() ? null : Double.valueOf(text);
	}

	/**
	 * A repeated option, such as a second distance=, limit=, sort= or x=, overwrites the earlier
	 * value here, where the game rejects it as not applicable.
	 */
	private void applyOption(String key, int start) throws CommandSyntaxException {
		switch (key) {
			case "type" -> {
				boolean negated = readNegation();
				int valueStart = reader.getCursor();
				String value = readValue();
				Predicate<Entity> test;
				if (value.startsWith("#")) {
					ResourceLocation id = parseId(value.substring(1), valueStart);
					TagKey<EntityType<?>> tag = TagKey.create(Registries.ENTITY_TYPE, id);
					test = e -> e.getType().is(tag);
				} else {
					ResourceLocation id = parseId(value, valueStart);
					test = e -> id.equals(typeId(e));
					if (!negated && !id.equals(ResourceLocation.withDefaultNamespace("player")))
						includesEntities = true;
				}
				predicates.add(negated ? test.negate() : test);
			}
			case "distance" -> {
				int valueStart = reader.getCursor();
				String value = readValue();
				try {
					int dots = value.indexOf("..");
					if (dots < 0) {
						minDistance = maxDistance = Double.valueOf(value);
					} else {
						minDistance = parseDouble(value.substring(0, dots));
						maxDistance = parseDouble(value.substring(dots + 2));
					}
				} catch (NumberFormatException e) {
					reader.setCursor(valueStart);
					throw reader.error("Invalid or unknown range '" + value + "'");
				}
				if (minDistance != null && minDistance < 0 || maxDistance != null && maxDistance < 0) {
					reader.setCursor(valueStart);
					throw reader.error("Distance cannot be negative");
				}
			}
			case "limit" -> {
				int valueStart = reader.getCursor();
				int limit = reader.readInt();
				if (limit < 1 || self) {
					reader.setCursor(valueStart);
					throw reader.error("Limit must be at least 1");
				}
				maxResults = limit;
			}
			case "sort" -> {
				int valueStart = reader.getCursor();
				String value = readValue();
				try {
					sort = EntitySelector.Sort.valueOf(value.toUpperCase(java.util.Locale.ROOT));
				} catch (IllegalArgumentException e) {
					reader.setCursor(valueStart);
					throw reader.error("Invalid or unknown sort type '" + value + "'");
				}
			}
			case "name" -> {
				boolean negated = readNegation();
				String value = readValue();
				Predicate<Entity> test = e -> e.getName().getString().equals(value);
				predicates.add(negated ? test.negate() : test);
			}
			case "x", "y", "z" -> {
				double value = reader.readDouble();
				if (key.equals("x"))
					x = value;
				else if (key.equals("y"))
					y = value;
				else
					z = value;
			}
			case "nbt" -> {
				boolean negated = readNegation();
				int valueStart = reader.getCursor();
				String snbt = readCompound();
				SnbtMatcher matcher;
				try {
					matcher = SnbtMatcher.parse(snbt);
				} catch (CommandSyntaxException e) {
					reader.setCursor(valueStart);
					throw reader.error("Invalid NBT: " + e.getRawMessage());
				}
				Predicate<Entity> test = e -> EntitySelector.testNbt(e, matcher);
				predicates.add(negated ? test.negate() : test);
			}
			// Only the options above are known here. The game also accepts others, such as tag,
			// team, scores, gamemode and dx, which throw in this stub.
			default -> {
				reader.setCursor(start);
				throw reader.error("Unknown option '" + key + "' (not rebuilt in the host)");
			}
		}
	}

	/** The registered id of the entity's type; players are minecraft:player. */
	static ResourceLocation typeId(Entity entity) {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
		if (id == null && entity instanceof Player)
			return ResourceLocation.withDefaultNamespace("player");
		return id;
	}

	private ResourceLocation parseId(String text, int at) throws CommandSyntaxException {
		if (text.isEmpty()) {
			reader.setCursor(at);
			throw reader.error("Invalid ID");
		}
		return ResourceLocation.parse(text);
	}
}
