// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The context being filled while a command line is parsed. */
public class CommandContextBuilder<S> {
	private final S source;
	private final CommandNode<S> rootNode;
	private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
	private final List<CommandNode<S>> nodes = new ArrayList<>();
	private Command<S> command;

	public CommandContextBuilder(S source, CommandNode<S> rootNode) {
		this.source = source;
		this.rootNode = rootNode;
	}

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(source, rootNode);
		copy.arguments.putAll(arguments);
		copy.nodes.addAll(nodes);
		copy.command = command;
		return copy;
	}

	public S getSource() {
		return source;
	}

	public List<CommandNode<S>> getNodes() {
		return nodes;
	}

	public Command<S> getCommand() {
		return command;
	}

	public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) {
		arguments.put(name, argument);
		return this;
	}

	/**
	 * Brigadier's withNode also takes the string range the node matched; this stub keeps only the
	 * node, and its contexts carry no ranges.
	 */
	public CommandContextBuilder<S> withNode(CommandNode<S> node) {
		nodes.add(node);
		return this;
	}

	public CommandContextBuilder<S> withCommand(Command<S> command) {
		this.command = command;
		return this;
	}

	public CommandContext<S> build(String input) {
		return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command, rootNode, List.copyOf(nodes));
	}
}
