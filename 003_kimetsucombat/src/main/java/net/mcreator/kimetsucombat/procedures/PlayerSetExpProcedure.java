/*
 * Overwrites the Experience variable of each entity matched by "kimetsutarget" with the "exp"
 * double argument. Before each write, it sends a confirmation to the issuer and a notice to each
 * player target.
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

public class PlayerSetExpProcedure {
	/**
	 * Requires an issuing entity: a null issuer returns before any target is looked up.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// Only server-side players get messages, and the value appears as a double, so 250
				// reads as "250.0".
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Experience to: " + DoubleArgumentType.getDouble(arguments, "exp")), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your Experience has been set to " + DoubleArgumentType.getDouble(arguments, "exp") + " by: " + entity.getDisplayName().getString() + "."), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Replaces the current Experience rather than adding to it. Non-player targets
					// are written too.
					_vars.Experience = DoubleArgumentType.getDouble(arguments, "exp");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
