// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

/** Parsed coordinates, resolved against a command source (its position and rotation). */
public interface Coordinates {
	Vec3 getPosition(CommandSourceStack source);
}
