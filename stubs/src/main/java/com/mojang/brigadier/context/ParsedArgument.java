// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.context;

/** One parsed argument value and the span of input it came from. */
public class ParsedArgument<S, T> {
	private final int start;
	private final int end;
	private final T result;

	public ParsedArgument(int start, int end, T result) {
		this.start = start;
		this.end = end;
		this.result = result;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public T getResult() {
		return result;
	}
}
