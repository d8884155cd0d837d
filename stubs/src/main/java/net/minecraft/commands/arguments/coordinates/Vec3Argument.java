// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

/** Three coordinates "x y z" (absolute, ~relative or ^local); centerCorrect adds .5 to whole absolute x and z. */
public class Vec3Argument implements ArgumentType<Coordinates> {
	private final boolean centerCorrect;

	public Vec3Argument(boolean centerCorrect) {
		this.centerCorrect = centerCorrect;
	}

	public static Vec3Argument vec3(boolean centerCorrect) {
		return new Vec3Argument(centerCorrect);
	}

	public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
		return context.getArgument(name, Coordinates.class).getPosition(context.getSource());
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '^')
			return LocalCoordinates.parse(reader);
		return WorldCoordinates.parseDouble(reader, centerCorrect);
	}
}
