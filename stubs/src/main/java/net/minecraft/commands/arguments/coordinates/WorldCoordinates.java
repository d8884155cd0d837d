// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

/** Three world coordinates (x y z), each absolute or ~relative. */
public class WorldCoordinates implements Coordinates {
	private final WorldCoordinate x;
	private final WorldCoordinate y;
	private final WorldCoordinate z;

	public WorldCoordinates(WorldCoordinate x, WorldCoordinate y, WorldCoordinate z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static WorldCoordinates parseDouble(StringReader reader, boolean centerCorrect) throws CommandSyntaxException {
		int start = reader.getCursor();
		WorldCoordinate x = WorldCoordinate.parseDouble(reader, centerCorrect);
		if (!reader.canRead() || reader.peek() != ' ') {
			reader.setCursor(start);
			throw reader.error("Incomplete (expected 3 coordinates)");
		}
		reader.skip();
		WorldCoordinate y = WorldCoordinate.parseDouble(reader, false);
		if (!reader.canRead() || reader.peek() != ' ') {
			reader.setCursor(start);
			throw reader.error("Incomplete (expected 3 coordinates)");
		}
		reader.skip();
		WorldCoordinate z = WorldCoordinate.parseDouble(reader, centerCorrect);
		return new WorldCoordinates(x, y, z);
	}

	@Override
	public Vec3 getPosition(CommandSourceStack source) {
		Vec3 base = source.getPosition();
		return new Vec3(x.get(base.x), y.get(base.y), z.get(base.z));
	}
}
