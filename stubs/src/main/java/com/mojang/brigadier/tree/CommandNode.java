// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A node of the command tree: literal or argument, with children, a requirement and maybe a command. */
public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;
	private final Predicate<S> requirement;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		// A null requirement allows everyone here; Brigadier keeps null, so canUse would throw.
		this.requirement = requirement == null ? s -> true : requirement;
	}

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	/** Adds a child; a child of the same name is merged (its command replaced, its children added). */
	public void addChild(CommandNode<S> node) {
		if (node instanceof RootCommandNode)
			throw new UnsupportedOperationException("Cannot add a RootCommandNode as a child to any other CommandNode");
		CommandNode<S> existing = children.get(node.getName());
		if (existing != null) {
			if (node.getCommand() != null)
				existing.command = node.getCommand();
			for (CommandNode<S> grandChild : node.getChildren())
				existing.addChild(grandChild);
		} else {
			children.put(node.getName(), node);
		}
	}

	/** The children worth trying for the next token: a literal that matches the next word wins over arguments. */
	public Collection<CommandNode<S>> getRelevantNodes(StringReader input) {
		int start = input.getCursor();
		int end = start;
		String text = input.getString();
		while (end < text.length() && text.charAt(end) != ' ')
			end++;
		CommandNode<S> literal = children.get(text.substring(start, end));
		if (literal instanceof LiteralCommandNode)
			return List.of(literal);
		List<CommandNode<S>> arguments = new ArrayList<>();
		for (CommandNode<S> child : children.values())
			if (child instanceof ArgumentCommandNode)
				arguments.add(child);
		return arguments;
	}

	public abstract String getName();

	public abstract String getUsageText();

	public abstract void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException;

	@Override
	public String toString() {
		// Brigadier prints <literal name> or <argument name:type> instead.
		return getClass().getSimpleName() + "<" + getName() + ">";
	}
}
