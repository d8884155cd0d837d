/*
 * Handles a command that assigns a combat type to every entity matched by the "kimetsutarget"
 * selector and reports the result in chat. The "combatset" string is checked against seven
 * accepted names. An unknown name sends the caller three help lines and changes nothing. A known
 * name is written into each target's player variables, together with a damage value and skill
 * multiplier picked for that name.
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

public class PlayerSetCombatProcedure {
	/**
	 * entity is the caller and only receives chat feedback; the variable changes go to the
	 * selected targets, and each target also gets a message if it is a player.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The match uses equals, so it is exact and case-sensitive; "hashira", for example, is
		// rejected and produces the help text.
		if (!(StringArgumentType.getString(arguments, "combatset").equals("DemonBasic") || StringArgumentType.getString(arguments, "combatset").equals("Soryuu")
				|| StringArgumentType.getString(arguments, "combatset").equals("Rusty") || StringArgumentType.getString(arguments, "combatset").equals("Normal")
				|| StringArgumentType.getString(arguments, "combatset").equals("Hashira") || StringArgumentType.getString(arguments, "combatset").equals("GreatSword")
				|| StringArgumentType.getString(arguments, "combatset").equals("Insect"))) {
			// Each message is sent only on the server side and only when the caller is a player,
			// so a non-player caller gets no feedback.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Failed to set the combat type. Ensure that you have typed a correct combat type with the proper capitals. They will be provided below:")), false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Slayer:" + " " + "Rusty" + ", " + "Normal" + ", " + "Hashira" + ", " + "Insect")), false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Demon:" + " " + "DemonBasic" + ", " + "Soryuu" + ", " + "GreatSword")), false);
		} else {
			try {
				// EntityArgument.getEntities throws before the loop starts when the selector
				// cannot be resolved, so a failed selector leaves every target unchanged.
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("Successfully set" + " " + entityiterator.getDisplayName().getString() + "'s combat type!")), false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("Your combat type has been changed by:" + " " + entity.getDisplayName().getString() + ".")), false);
					{
						// Every accepted type first gets the baseline of 4 damage and multiplier
						// 1. The checks below then overwrite these values, so DemonBasic and Rusty
						// end with the baseline values.
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoType = StringArgumentType.getString(arguments, "combatset");
						_vars.ThanatoDamage = 4;
						_vars.SkillMultiplier = 1;
						_vars.markSyncDirty();
					}
					// These are separate ifs, but ThanatoType holds one name, so at most one of
					// them matches. For example, "GreatSword" ends with ThanatoDamage 12 and
					// SkillMultiplier 1.5.
					if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic") || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Rusty")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 4;
							_vars.SkillMultiplier = 1;
							_vars.markSyncDirty();
						}
					}
					// Normal is the only type given a multiplier of 1.25; Soryuu, GreatSword,
					// Insect and Hashira all get 1.5 and differ only in damage.
					if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Normal")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 6;
							_vars.SkillMultiplier = 1.25;
							_vars.markSyncDirty();
						}
					}
					if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Soryuu")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 8;
							_vars.SkillMultiplier = 1.5;
							_vars.markSyncDirty();
						}
					}
					if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("GreatSword")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 12;
							_vars.SkillMultiplier = 1.5;
							_vars.markSyncDirty();
						}
					}
					if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Insect")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 2;
							_vars.SkillMultiplier = 1.5;
							_vars.markSyncDirty();
						}
					}
					if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Hashira")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 8;
							_vars.SkillMultiplier = 1.5;
							_vars.markSyncDirty();
						}
					}
				}
			} catch (CommandSyntaxException e) {
				// The exception is only printed, so the caller sees no chat message when target
				// resolution fails.
				e.printStackTrace();
			}
		}
	}
}
