/*
 * Assigns a clan name from the "clanset" argument to every entity the "kimetsutarget" selector
 * resolves to. The name must exactly match one of fifteen accepted clans. Otherwise only the
 * issuer gets a message listing them by rarity tier, and nothing is written. For an accepted name,
 * the issuer and each player target receive chat confirmations before the Clan variable is stored.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerSetClanProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// This is an exact, case-sensitive match: "Kamado" passes and "kamado" is rejected. The
		// rarity tiers appear only in the failure text, and the check treats all names alike.
		if (!StringArgumentType.getString(arguments, "clanset").equals("Takada") && !StringArgumentType.getString(arguments, "clanset").equals("Kanroji") && !StringArgumentType.getString(arguments, "clanset").equals("Kocho")
				&& !StringArgumentType.getString(arguments, "clanset").equals("Uzui") && !StringArgumentType.getString(arguments, "clanset").equals("Rengoku") && !StringArgumentType.getString(arguments, "clanset").equals("Tomioka")
				&& !StringArgumentType.getString(arguments, "clanset").equals("Shinazugawa") && !StringArgumentType.getString(arguments, "clanset").equals("Iguro") && !StringArgumentType.getString(arguments, "clanset").equals("Tokito")
				&& !StringArgumentType.getString(arguments, "clanset").equals("Himejima") && !StringArgumentType.getString(arguments, "clanset").equals("Kamado") && !StringArgumentType.getString(arguments, "clanset").equals("Hashibira")
				&& !StringArgumentType.getString(arguments, "clanset").equals("Agatsuma") && !StringArgumentType.getString(arguments, "clanset").equals("Tsugikuni") && !StringArgumentType.getString(arguments, "clanset").equals("Murata")) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"Failed to set the clan. Please ensure that you have listed one of the following: Common: Takada" + "Rare: Kanroji, Kocho, Uzui, Rengoku, Tomioka, Shinazugawa, Iguro" + "Legendary: Tokito, Himejima" + "Mythic: Kamado, Agatsuma, Hashibira" + "Godly: Tsugikuni, Murata"),
						false);
		} else {
			// If resolving targets throws CommandSyntaxException, it is printed and the loop never
			// runs, so no clan is changed.
			try {
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s clan to " + StringArgumentType.getString(arguments, "clanset") + "."), false);
					// When the issuer is also a target, that player receives both the issuer
					// message and the target message.
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Your clan has been changed to " + StringArgumentType.getString(arguments, "clanset") + " by: " + entity.getDisplayName().getString() + "."), false);
					{
						// Only Clan is written, and other variables keep their values. Non-player
						// targets are updated too.
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Clan = StringArgumentType.getString(arguments, "clanset");
						_vars.markSyncDirty();
					}
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
			}
		}
	}
}
