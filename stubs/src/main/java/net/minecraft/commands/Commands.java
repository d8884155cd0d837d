// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.AttributeCommand;

/**
 * The server's command table: the game's attribute command and the commands registered through
 * RegisterCommandsEvent. Another game or Photon command (photon, playsound, ...) is not rebuilt: it is
 * logged once per name as unavailable and does nothing.
 */
public class Commands {
	private static final Set<String> REPORTED_UNAVAILABLE = ConcurrentHashMap.newKeySet();

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		AttributeCommand.register(dispatcher);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	/** Runs a command line (a leading '/' is dropped); returns its result, 0 when it failed or is unavailable. */
	public int performPrefixedCommand(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		int space = line.indexOf(' ');
		String name = space < 0 ? line : line.substring(0, space);
		// The game sends an unknown command back to the source as a failure; here the source gets
		// no feedback.
		if (dispatcher.getRoot().getChild(name) == null) {
			if (REPORTED_UNAVAILABLE.add(name))
				System.out.println("[host] command '" + name + "' is not available in the host (a game or Photon command); it is skipped");
			return 0;
		}
		return performCommand(dispatcher.parse(line, source), line);
	}

	public int performCommand(ParseResults<CommandSourceStack> parse, String command) {
		CommandSourceStack source = parse.getContext().getSource();
		try {
			return dispatcher.execute(parse);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
			return 0;
		} catch (RuntimeException e) {
			System.err.println("[host] command '" + command + "' failed:");
			e.printStackTrace();
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
			return 0;
		}
	}
}
