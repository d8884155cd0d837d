// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/** "^left ^up ^forwards": offsets along the source's facing, from its anchor point. */
public class LocalCoordinates implements Coordinates {
	private final double left;
	private final double up;
	private final double forwards;

	public LocalCoordinates(double left, double up, double forwards) {
		this.left = left;
		this.up = up;
		this.forwards = forwards;
	}

	private static Vec3 direction(double pitchDegrees, double yawDegrees) {
		double pitch = Math.toRadians(pitchDegrees);
		double yaw = Math.toRadians(yawDegrees);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	@Override
	public Vec3 getPosition(CommandSourceStack source) {
		Vec2 rotation = source.getRotation();
		Vec3 forward = direction(rotation.x, rotation.y);
		Vec3 upward = direction(rotation.x - 90, rotation.y);
		Vec3 leftward = new Vec3(upward.y * forward.z - upward.z * forward.y, upward.z * forward.x - upward.x * forward.z,
				upward.x * forward.y - upward.y * forward.x);
		Vec3 base = source.getAnchor().apply(source);
		return base.add(leftward.scale(left)).add(upward.scale(up)).add(forward.scale(forwards));
	}

	private static double readLocal(StringReader reader, int start) throws CommandSyntaxException {
		// Running out of input gives the mixed-coordinates error in this stub, where the game
		// reports that a number was expected.
		if (!reader.canRead() || reader.peek() != '^') {
			reader.setCursor(start);
			throw reader.error("Cannot mix world & local coordinates (everything must either use ^ or not)");
		}
		reader.skip();
		if (!reader.canRead() || reader.peek() == ' ')
			return 0;
		return reader.readDouble();
	}

	public static LocalCoordinates parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		double left = readLocal(reader, start);
		if (!reader.canRead() || reader.peek() != ' ') {
			reader.setCursor(start);
			throw reader.error("Incomplete (expected 3 coordinates)");
		}
		reader.skip();
		double up = readLocal(reader, start);
		if (!reader.canRead() || reader.peek() != ' ') {
			reader.setCursor(start);
			throw reader.error("Incomplete (expected 3 coordinates)");
		}
		reader.skip();
		double forwards = readLocal(reader, start);
		return new LocalCoordinates(left, up, forwards);
	}
}
