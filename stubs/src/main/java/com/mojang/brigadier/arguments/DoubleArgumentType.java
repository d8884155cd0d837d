// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A double number, optionally limited to [minimum, maximum]. */
public class DoubleArgumentType implements ArgumentType<Double> {
	private final double minimum;
	private final double maximum;

	private DoubleArgumentType(double minimum, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType(-Double.MAX_VALUE, Double.MAX_VALUE);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, double.class);
	}

	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		double result = reader.readDouble();
		if (result < minimum) {
			reader.setCursor(start);
			throw reader.error("Double must not be less than " + minimum + ", found " + result);
		}
		if (result > maximum) {
			reader.setCursor(start);
			throw reader.error("Double must not be more than " + maximum + ", found " + result);
		}
		return result;
	}

	/**
	 * Brigadier gives double(), double(min) or double(min, max) by which bounds are set; this stub
	 * always gives doubleArg(min, max).
	 */
	@Override
	public String toString() {
		return "doubleArg(" + minimum + ", " + maximum + ")";
	}
}
