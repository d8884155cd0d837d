/*
 * Changes a target's combat type from the "combatset" argument and derives its base damage and
 * skill multiplier from that type. The name is first checked against seven accepted types, and a
 * miss sends the issuer three lines listing slayer and demon types without writing anything. On a
 * match, each entity from the "kimetsutarget" selector gets ThanatoType set with defaults of 4
 * damage and a multiplier of 1. A chain of checks on the stored type then overwrites those two
 * values from a fixed table.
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
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Matching is exact and case-sensitive, so "greatsword" is rejected while "GreatSword"
		// passes.
		if (!StringArgumentType.getString(arguments, "combatset").equals("DemonBasic") && !StringArgumentType.getString(arguments, "combatset").equals("Soryuu") && !StringArgumentType.getString(arguments, "combatset").equals("Rusty")
				&& !StringArgumentType.getString(arguments, "combatset").equals("Normal") && !StringArgumentType.getString(arguments, "combatset").equals("Hashira") && !StringArgumentType.getString(arguments, "combatset").equals("GreatSword")
				&& !StringArgumentType.getString(arguments, "combatset").equals("Insect")) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Failed to set the combat type. Ensure that you have typed a correct combat type with the proper capitals. They will be provided below:"), false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Slayer: Rusty, Normal, Hashira, Insect"), false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Demon: DemonBasic, Soryuu, GreatSword"), false);
		} else {
			try {
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					// Neither notice names the new type; both only report that it changed.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s combat type!"), false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Your combat type has been changed by: " + entity.getDisplayName().getString() + "."), false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// These defaults are written before the table lookup. They equal the
						// DemonBasic and Rusty row, so those two types end with the same numbers
						// either way.
						_vars.ThanatoType = StringArgumentType.getString(arguments, "combatset");
						_vars.ThanatoDamage = 4;
						_vars.SkillMultiplier = 1;
						_vars.markSyncDirty();
					}
					// Each check re-reads ThanatoType from the attachment just written. Because
					// the names in the table are distinct, exactly one branch matches an accepted
					// name, and its values replace the defaults.
					if (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")
							|| ((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Rusty")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 4;
							_vars.SkillMultiplier = 1;
							_vars.markSyncDirty();
						}
					}
					// Normal raises damage to 6 but keeps the smaller 1.25 multiplier, which it
					// shares with Soryuu.
					if (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Normal")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 6;
							_vars.SkillMultiplier = 1.25;
							_vars.markSyncDirty();
						}
					}
					if (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Soryuu")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 8;
							_vars.SkillMultiplier = 1.25;
							_vars.markSyncDirty();
						}
					}
					// For example, "GreatSword" first gets 4 and 1, then this branch sets 12
					// damage and a multiplier of 1.5, the highest damage in the table.
					if (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("GreatSword")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 12;
							_vars.SkillMultiplier = 1.5;
							_vars.markSyncDirty();
						}
					}
					// Insect pairs the lowest damage in the table, 2, with the top multiplier of
					// 1.5.
					if (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Insect")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 2;
							_vars.SkillMultiplier = 1.5;
							_vars.markSyncDirty();
						}
					}
					// Hashira shares 8 damage with Soryuu but takes the 1.5 multiplier instead of
					// 1.25.
					if (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Hashira")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoDamage = 8;
							_vars.SkillMultiplier = 1.5;
							_vars.markSyncDirty();
						}
					}
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
			}
		}
	}
}
