/*
 * Handles a command that sets the BreathLevel player variable on every entity the "kimetsutarget"
 * selector resolves to, using the "breathlevel" double argument. The issuing entity and each
 * player target are told of the change in chat, and then the value is written to the target's
 * attached variables.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerSetBreathLevelProcedure {
	/**
	 * entity is the command issuer, and with no issuer the command does nothing.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// The double is joined into the text as Java prints it, so an argument of 3 shows
				// as "3.0".
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Breath Level to: " + DoubleArgumentType.getDouble(arguments, "breathlevel")), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your Breath Level has been set to " + DoubleArgumentType.getDouble(arguments, "breathlevel") + " by: " + entity.getDisplayName().getString() + "."), false);
				{
					// Written even when the target is not a player; only the chat notices above
					// are limited to server-side players.
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathLevel = DoubleArgumentType.getDouble(arguments, "breathlevel");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
