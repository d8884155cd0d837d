// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Text: one word, a word or a quoted phrase, or the rest of the line. */
public class StringArgumentType implements ArgumentType<String> {
	public enum StringType {
		SINGLE_WORD, QUOTABLE_PHRASE, GREEDY_PHRASE
	}

	private final StringType type;

	private StringArgumentType(StringType type) {
		this.type = type;
	}

	public static StringArgumentType word() {
		return new StringArgumentType(StringType.SINGLE_WORD);
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	public StringType getType() {
		return type;
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		switch (type) {
			case GREEDY_PHRASE: {
				String text = reader.getRemaining();
				reader.setCursor(reader.getTotalLength());
				return text;
			}
			case SINGLE_WORD:
				return reader.readUnquotedString();
			default:
				return reader.readString();
		}
	}

	@Override
	public String toString() {
		// Brigadier gives string() for every type; this stub adds the type.
		return "string(" + type + ")";
	}
}
