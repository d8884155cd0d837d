// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.exceptions;

/** A command line that cannot be parsed or run; the message says why and where. */
public class CommandSyntaxException extends Exception {
	private final String rawMessage;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(String message) {
		this(message, null, -1);
	}

	public CommandSyntaxException(String message, String input, int cursor) {
		// Brigadier records a stack trace by default; this one never does.
		super(message, null, false, false);
		this.rawMessage = message;
		this.input = input;
		this.cursor = cursor;
	}

	public String getRawMessage() {
		return rawMessage;
	}

	/** The part of the input just before the error, marked as the game marks it. */
	public String getContext() {
		if (input == null || cursor < 0)
			return null;
		int c = Math.min(input.length(), cursor);
		return (c > 10 ? "..." : "") + input.substring(Math.max(0, c - 10), c) + "<--[HERE]";
	}

	@Override
	public String getMessage() {
		String context = getContext();
		return context == null ? rawMessage : rawMessage + " at position " + cursor + ": " + context;
	}
}
