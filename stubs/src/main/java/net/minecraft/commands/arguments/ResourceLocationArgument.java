// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

/** An id such as photon:kimetsucombat/block (no namespace means minecraft). */
public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
	public static ResourceLocationArgument id() {
		return new ResourceLocationArgument();
	}

	public static ResourceLocation getId(CommandContext<CommandSourceStack> context, String name) {
		return context.getArgument(name, ResourceLocation.class);
	}

	/** Characters allowed in an id: a-z 0-9 _ - . / and one ':' between namespace and path. */
	static boolean isAllowedInId(char c) {
		return c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == ':' || c == '/' || c == '.' || c == '-';
	}

	public static ResourceLocation read(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && isAllowedInId(reader.peek()))
			reader.skip();
		String text = reader.getString().substring(start, reader.getCursor());
		int colon = text.indexOf(':');
		if (text.isEmpty() || colon != text.lastIndexOf(':') || colon >= 0 && text.substring(0, colon).indexOf('/') >= 0) {
			reader.setCursor(start);
			throw reader.error("Invalid ID");
		}
		try {
			return ResourceLocation.parse(text);
		} catch (RuntimeException e) {
			reader.setCursor(start);
			throw reader.error("Invalid ID");
		}
	}

	@Override
	public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
		return read(reader);
	}
}
