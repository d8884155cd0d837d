/*
 * Sets the Yen of every entity matched by the "kimetsutarget" argument to the "yen" argument. It
 * also tells the command runner and each matched player about the change.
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

public class PlayerSetyenProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// With no runner there is no name to put in the target's message, so nothing is changed.
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// Only a player runner on the server side gets the confirmation, and it gets one
				// per target. The "yen" argument is read again for each use.
				if (entity instanceof Player _plr && !_plr.level().isClientSide())
					_plr.displayClientMessage(
							Component.literal(
									("Successfully set " + entityiterator.getDisplayName().getString() + "'s Yen to: " + (DoubleArgumentType.getDouble(arguments, "yen")))),
							false);
				if (entityiterator instanceof Player _plr1 && !_plr1.level().isClientSide())
					_plr1.displayClientMessage(Component.literal("Your Yen has been set to " + (DoubleArgumentType.getDouble(arguments, "yen")) + " by: "
							+ (entity.getDisplayName().getString()) + "."), false);
				{
					// The new value goes into the target's attached player variables, which
					// markSyncDirty then marks for syncing.
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Yen = DoubleArgumentType.getDouble(arguments, "yen");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// A failed argument lookup is printed and ends the loop; targets handled before it
			// keep their change.
			e.printStackTrace();
		}
	}
}
