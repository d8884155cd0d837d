// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds the command tree; parses a command line against it and runs the command found. */
public class CommandDispatcher<S> {
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

	private final RootCommandNode<S> root;

	public CommandDispatcher() {
		this(new RootCommandNode<>());
	}

	public CommandDispatcher(RootCommandNode<S> root) {
		this.root = root;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return (LiteralCommandNode<S>) root.getChild(node.getName());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(new StringReader(input), source);
	}

	public int execute(StringReader input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
	}

	/** Runs a parsed command line; throws the parse error, or "unknown/incomplete command", if there is nothing to run. */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		StringReader reader = parse.getReader();
		CommandContextBuilder<S> builder = parse.getContext();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();
			if (builder.getNodes().isEmpty())
				throw reader.error("Unknown or incomplete command");
			throw reader.error("Incorrect argument for command");
		}
		Command<S> command = builder.getCommand();
		if (command == null)
			throw reader.error("Unknown or incomplete command");
		// Runs only the command on the node found, with no redirects, forks or result callback,
		// unlike Brigadier, which follows them.
		return command.run(builder.build(reader.getString()));
	}

	public ParseResults<S> parse(String command, S source) {
		return parse(new StringReader(command), source);
	}

	public ParseResults<S> parse(StringReader command, S source) {
		return parseNodes(root, command, new CommandContextBuilder<>(source, root));
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar) {
		S source = contextSoFar.getSource();
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		List<ParseResults<S>> potentials = new ArrayList<>();
		int cursor = originalReader.getCursor();
		for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
			if (!child.canUse(source))
				continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(originalReader);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR)
					throw reader.error("Expected whitespace to end one argument, but found trailing data");
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				reader.setCursor(cursor);
				continue;
			}
			context.withCommand(child.getCommand());
			context.withNode(child);
			if (reader.canRead(2)) {
				reader.skip();
				potentials.add(parseNodes(child, reader, context));
			} else {
				potentials.add(new ParseResults<>(context, reader, Map.of()));
			}
		}
		if (potentials.isEmpty())
			return new ParseResults<>(contextSoFar, originalReader, errors);
		ParseResults<S> best = potentials.get(0);
		for (ParseResults<S> candidate : potentials) {
			if (better(candidate, best))
				best = candidate;
		}
		return best;
	}

	private boolean better(ParseResults<S> a, ParseResults<S> b) {
		boolean aDone = !a.getReader().canRead();
		boolean bDone = !b.getReader().canRead();
		if (aDone != bDone)
			return aDone;
		boolean aClean = a.getExceptions().isEmpty();
		boolean bClean = b.getExceptions().isEmpty();
		if (aClean != bClean)
			return aClean;
		// Breaks a tie by the farther cursor, unlike Brigadier, whose stable sort keeps the first
		// candidate.
		return a.getReader().getCursor() > b.getReader().getCursor();
	}

	private void collectUsage(CommandNode<S> node, S source, List<String> result, String prefix, boolean restricted) {
		if (restricted && !node.canUse(source))
			return;
		if (node.getCommand() != null && !prefix.isEmpty())
			result.add(prefix);
		for (CommandNode<S> child : node.getChildren())
			collectUsage(child, source, result, prefix.isEmpty() ? child.getUsageText() : prefix + ARGUMENT_SEPARATOR_CHAR + child.getUsageText(), restricted);
	}
}
