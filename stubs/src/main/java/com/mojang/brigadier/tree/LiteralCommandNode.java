// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Predicate;

/** A fixed word of a command. */
public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public String getUsageText() {
		return literal;
	}

	/**
	 * Brigadier's node also records itself and its matched range with contextBuilder.withNode on
	 * success; this stub leaves contextBuilder untouched.
	 */
	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead(literal.length()) && reader.getString().startsWith(literal, start)) {
			int end = start + literal.length();
			if (end == reader.getTotalLength() || reader.getString().charAt(end) == ' ') {
				reader.setCursor(end);
				return;
			}
		}
		throw reader.error("Expected literal " + literal);
	}
}
