/*
 * Registers a Brigadier command that takes one or more entity targets and passes the server level
 * and the whole command context, with its parsed killtarget argument, to FullkillProcedure.
 * Registration happens each time NeoForge fires RegisterCommandsEvent on this subscriber class.
 */
package net.mcreator.kimetsucombat.command;

import com.mojang.brigadier.context.CommandContext;

import net.mcreator.kimetsucombat.procedures.FullkillProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Registers /kimetsukill, the kill that OnPlayerEventsProcedure runs as "kimetsukill @s".
 */
@EventBusSubscriber
public class KimetsukillCommand {

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Only sources with permission level 2 pass the requires check, and the command executes
		// only when a killtarget argument is given.
		event.getDispatcher().register(Commands.literal("kimetsukill").requires(s -> s.hasPermission(2))
				.then(Commands.argument("killtarget", EntityArgument.entities())
						.executes(KimetsukillCommand::kill)));
	}

	private static int kill(CommandContext<CommandSourceStack> ctx) {
		FullkillProcedure.execute(ctx.getSource().getLevel(), ctx);
		return 0;
	}
}
