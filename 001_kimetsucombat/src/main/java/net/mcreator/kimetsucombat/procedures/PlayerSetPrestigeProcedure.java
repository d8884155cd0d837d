/*
 * Sets the Prestige value in the mod's per-player variables to the command's prestige number for
 * each entity matched by kimetsutarget. The source and any player target are told first, and the
 * write ends with markSyncDirty.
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

public class PlayerSetPrestigeProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity sourceentity) {
		if (sourceentity == null)
			return;
		try {
			// If the selector matches nothing, the lookup throws CommandSyntaxException, which is
			// caught below, so nothing is set or sent.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Prestige Level to: "
							+ DoubleArgumentType.getDouble(arguments, "prestige")), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(
							Component.literal(
									"Your Prestige Level has been set to " + DoubleArgumentType.getDouble(arguments, "prestige") + " by: " + sourceentity.getDisplayName().getString() + "."),
							false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The value is stored as the raw double, so a prestige of 3 is shown as 3.0 in
					// both messages above.
					_vars.Prestige = DoubleArgumentType.getDouble(arguments, "prestige");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
