// Stand-in for Brigadier (not its code): written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A float number, optionally limited to [minimum, maximum]. */
public class FloatArgumentType implements ArgumentType<Float> {
	private final float minimum;
	private final float maximum;

	private FloatArgumentType(float minimum, float maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static FloatArgumentType floatArg(float min, float max) {
		return new FloatArgumentType(min, max);
	}

	public static float getFloat(CommandContext<?> context, String name) {
		return context.getArgument(name, float.class);
	}

	@Override
	public Float parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		float result = reader.readFloat();
		if (result < minimum) {
			reader.setCursor(start);
			throw reader.error("Float must not be less than " + minimum + ", found " + result);
		}
		if (result > maximum) {
			reader.setCursor(start);
			throw reader.error("Float must not be more than " + maximum + ", found " + result);
		}
		return result;
	}

	/**
	 * Brigadier gives float(), float(min) or float(min, max) by which bounds are set; this stub
	 * always gives floatArg(min, max).
	 */
	@Override
	public String toString() {
		return "floatArg(" + minimum + ", " + maximum + ")";
	}
}
