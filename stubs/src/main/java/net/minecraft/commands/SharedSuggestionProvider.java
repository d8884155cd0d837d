// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

/** Suggestion helpers shared by command sources. */
public interface SharedSuggestionProvider {
	static boolean matchesSubStr(String input, String candidate) {
		return candidate.toLowerCase(Locale.ROOT).startsWith(input);
	}

	static CompletableFuture<Suggestions> suggest(Iterable<String> candidates, SuggestionsBuilder builder) {
		String remaining = builder.getRemainingLowerCase();
		for (String candidate : candidates) {
			if (matchesSubStr(remaining, candidate))
				builder.suggest(candidate);
		}
		return builder.buildFuture();
	}

	static CompletableFuture<Suggestions> suggest(String[] candidates, SuggestionsBuilder builder) {
		return suggest(Arrays.asList(candidates), builder);
	}
}
