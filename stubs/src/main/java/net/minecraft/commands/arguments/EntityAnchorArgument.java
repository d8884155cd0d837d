// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** "feet" or "eyes": which point of an entity a position is taken from. */
public class EntityAnchorArgument implements ArgumentType<EntityAnchorArgument.Anchor> {
	public enum Anchor {
		FEET("feet"), EYES("eyes");

		private final String name;

		Anchor(String name) {
			this.name = name;
		}

		public static Anchor getByName(String name) {
			for (Anchor anchor : values())
				if (anchor.name.equals(name))
					return anchor;
			return null;
		}

		/** The anchor point of the entity. */
		public Vec3 apply(Entity entity) {
			return this == EYES ? new Vec3(entity.getX(), entity.getY() + entity.getEyeHeight(), entity.getZ()) : entity.position();
		}

		/** The anchor point of the source's entity, or the source's position when it has none. */
		public Vec3 apply(CommandSourceStack source) {
			Entity entity = source.getEntity();
			return entity == null ? source.getPosition() : apply(entity);
		}
	}

	@Override
	public Anchor parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		String name = reader.readUnquotedString();
		Anchor anchor = Anchor.getByName(name);
		if (anchor == null) {
			reader.setCursor(start);
			throw reader.error("Invalid entity anchor position " + name);
		}
		return anchor;
	}
}
