// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** One world coordinate: absolute ("12.5") or relative to the source ("~", "~-1"). */
public class WorldCoordinate {
	private final boolean relative;
	private final double value;

	public WorldCoordinate(boolean relative, double value) {
		this.relative = relative;
		this.value = value;
	}

	public double get(double base) {
		return relative ? value + base : value;
	}

	public static WorldCoordinate parseDouble(StringReader reader, boolean centerCorrect) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '^')
			throw reader.error("Cannot mix world & local coordinates (everything must either use ^ or not)");
		if (!reader.canRead())
			throw reader.error("Expected a coordinate");
		boolean relative = false;
		if (reader.peek() == '~') {
			relative = true;
			reader.skip();
		}
		int start = reader.getCursor();
		if (relative && (!reader.canRead() || reader.peek() == ' '))
			return new WorldCoordinate(true, 0);
		double value = reader.readDouble();
		String number = reader.getString().substring(start, reader.getCursor());
		if (!relative && centerCorrect && !number.contains("."))
			value += 0.5;
		return new WorldCoordinate(relative, value);
	}
}
