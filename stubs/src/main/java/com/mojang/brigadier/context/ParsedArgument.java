// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.context;

/** One parsed argument value and the span of input it came from. */
public class ParsedArgument<S, T> {
	private final int start;
	private final T result;

	/**
	 * Unlike Brigadier, end is dropped and no range is kept.
	 */
	public ParsedArgument(int start, int end, T result) {
		this.start = start;
		this.result = result;
	}

	public T getResult() {
		return result;
	}
}
