// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** The completions offered for a token: where it starts and the texts. */
public class Suggestions {
	private final int start;
	private final List<String> list;

	/**
	 * Plain texts, unlike Brigadier's ranged Suggestion objects.
	 */
	public Suggestions(int start, List<String> list) {
		this.start = start;
		this.list = List.copyOf(list);
	}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	public static CompletableFuture<Suggestions> empty() {
		return CompletableFuture.completedFuture(new Suggestions(0, List.of()));
	}

	@Override
	public String toString() {
		return "Suggestions" + list;
	}
}
