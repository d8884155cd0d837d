// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.List;
import java.util.Map;

/** What a command sees when it runs: the source, the input and the parsed arguments by name. */
public class CommandContext<S> {
	private static final Map<Class<?>, Class<?>> WRAPPERS = Map.of(boolean.class, Boolean.class, byte.class, Byte.class,
			short.class, Short.class, char.class, Character.class, int.class, Integer.class, long.class, Long.class,
			float.class, Float.class, double.class, Double.class);

	/**
	 * Only source and arguments are readable here; Brigadier also exposes input, command, nodes
	 * and root.
	 */
	private final S source;
	private final String input;
	private final Map<String, ParsedArgument<S, ?>> arguments;
	private final Command<S> command;
	private final CommandNode<S> rootNode;
	private final List<CommandNode<S>> nodes;

	public CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments, Command<S> command,
			CommandNode<S> rootNode, List<CommandNode<S>> nodes) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.rootNode = rootNode;
		this.nodes = nodes;
	}

	public S getSource() {
		return source;
	}

	/** The value parsed for the argument {@code name}; IllegalArgumentException if there is none or its class differs. */
	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		ParsedArgument<S, ?> argument = arguments.get(name);
		if (argument == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		Object result = argument.getResult();
		Class<?> wanted = WRAPPERS.getOrDefault(clazz, clazz);
		if (!wanted.isAssignableFrom(result.getClass()))
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
		return (V) result;
	}
}
