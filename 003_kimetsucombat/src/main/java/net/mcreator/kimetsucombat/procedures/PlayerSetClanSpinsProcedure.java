/*
 * Sets the ClanSpins variable of each entity matched by "kimetsutarget" to the "clanspins" double,
 * announcing the change in chat to the issuer and to each player target first.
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

public class PlayerSetClanSpinsProcedure {
	/**
	 * Does nothing when there is no issuing entity. A failure to resolve targets is printed and
	 * leaves every target unchanged.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// The amount is printed as a double, so 10 shows as "10.0".
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Clan Spins to: " + DoubleArgumentType.getDouble(arguments, "clanspins")), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your Clan Spins has been set to " + DoubleArgumentType.getDouble(arguments, "clanspins") + " by: " + entity.getDisplayName().getString() + "."), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The value is stored exactly as parsed and then flagged through
					// markSyncDirty.
					_vars.ClanSpins = DoubleArgumentType.getDouble(arguments, "clanspins");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
