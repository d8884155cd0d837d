// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one argument value of type T from the command line. */
public interface ArgumentType<T> {
	/**
	 * Unlike Brigadier's, no listSuggestions or getExamples here.
	 */
	T parse(StringReader reader) throws CommandSyntaxException;
}
