// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** attribute <target> <attribute> base set <value> | modifier add <id> <amount> <operation> | modifier remove <id>: the forms the mod issues. */
public class AttributeCommand {
	private interface Change {
		String apply(AttributeInstance instance) throws CommandSyntaxException;
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Only base set, modifier add and modifier remove exist here; the game's command also has
		// get, base get and modifier value get.
		dispatcher.register(Commands.literal("attribute").requires(s -> s.hasPermission(2))
				.then(Commands.argument("target", EntityArgument.entity()).then(Commands.argument("attribute", ResourceLocationArgument.id())
						.then(Commands.literal("base").then(Commands.literal("set").then(Commands.argument("value", DoubleArgumentType.doubleArg()).executes(c -> change(c, instance -> {
							instance.setBaseValue(DoubleArgumentType.getDouble(c, "value"));
							return "base value set to " + DoubleArgumentType.getDouble(c, "value");
						})))))
						.then(Commands.literal("modifier")
								.then(Commands.literal("add").then(Commands.argument("id", ResourceLocationArgument.id()).then(Commands.argument("amount", DoubleArgumentType.doubleArg())
										.then(Commands.argument("operation", StringArgumentType.word()).executes(c -> change(c, instance -> {
											ResourceLocation id = ResourceLocationArgument.getId(c, "id");
											// The operation is a free word looked up by byName;
											// the game has one literal per operation, so a bad
											// name fails there while parsing.
											AttributeModifier.Operation operation = AttributeModifier.Operation.byName(StringArgumentType.getString(c, "operation"));
											if (operation == null)
												throw new CommandSyntaxException("Invalid operation " + StringArgumentType.getString(c, "operation"));
											if (instance.hasModifier(id))
												throw new CommandSyntaxException("The entity already has modifier " + id);
											instance.addPermanentModifier(new AttributeModifier(id, DoubleArgumentType.getDouble(c, "amount"), operation));
											return "modifier " + id + " added";
										}))))))
								.then(Commands.literal("remove").then(Commands.argument("id", ResourceLocationArgument.id()).executes(c -> change(c, instance -> {
									if (!instance.removeModifier(ResourceLocationArgument.getId(c, "id")))
										throw new CommandSyntaxException("The entity has no modifier " + ResourceLocationArgument.getId(c, "id"));
									return "modifier " + ResourceLocationArgument.getId(c, "id") + " removed";
								}))))))));
	}

	/** Changes the target's instance of the attribute named; a player's client gets a copy of it, as the game sends it. */
	private static int change(CommandContext<CommandSourceStack> context, Change change) throws CommandSyntaxException {
		Entity entity = EntityArgument.getEntity(context, "target");
		ResourceLocation id = ResourceLocationArgument.getId(context, "attribute");
		if (!(entity instanceof LivingEntity living))
			throw new CommandSyntaxException(entity.getName().getString() + " is not a living entity");
		Holder<Attribute> attribute = Attributes.byId(id);
		if (attribute == null)
			throw new CommandSyntaxException("Unknown attribute " + id);
		AttributeInstance instance = living.getAttribute(attribute);
		if (instance == null)
			throw new CommandSyntaxException(entity.getName().getString() + " has no attribute " + id);
		String message = change.apply(instance);
		if (living instanceof ServerPlayer) {
			AttributeInstance copy = new AttributeInstance(attribute, 0.0);
			copy.replaceFrom(instance);
			// Only a player target is copied, straight to the local player; the game sends changed
			// client-synced attributes of tracked living entities in an update packet.
			Host.toClient(() -> Minecraft.getInstance().player.getAttribute(attribute).replaceFrom(copy));
		}
		context.getSource().sendSuccess(() -> Component.literal(entity.getName().getString() + ": " + id + " " + message), false);
		return 1;
	}
}
