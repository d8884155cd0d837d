// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Collects completions for the token that starts at {@code start} in {@code input}. */
public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final String remaining;
	private final List<String> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) {
		this.input = input;
		this.start = start;
		this.remaining = input.substring(start);
	}

	public String getRemainingLowerCase() {
		return remaining.toLowerCase(java.util.Locale.ROOT);
	}

	public SuggestionsBuilder suggest(String text) {
		if (!text.equals(remaining))
			result.add(text);
		return this;
	}

	public Suggestions build() {
		// Added order, duplicates kept; Brigadier sorts and dedupes.
		return new Suggestions(start, result);
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(build());
	}
}
