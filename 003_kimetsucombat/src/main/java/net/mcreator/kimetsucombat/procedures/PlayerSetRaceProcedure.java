/*
 * Changes the stored race on every entity matched by "kimetsutarget". The "raceset" string is
 * checked once, before the selector is resolved, against three exact values. For each target the
 * command sets the race, clears nine skill cooldowns and picks a stamina regen rate from the new
 * race. A rejected string writes nothing and only tells a player source how to type it.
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

public class PlayerSetRaceProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The match is case-sensitive, so "slayer" or "DEMON" fails and falls to the error
		// message, and no target is touched.
		if (StringArgumentType.getString(arguments, "raceset").equals("Slayer") || StringArgumentType.getString(arguments, "raceset").equals("Demon")
				|| StringArgumentType.getString(arguments, "raceset").equals("Hybrid")) {
			try {
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s race!"), false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Your race has been changed by: " + entity.getDisplayName().getString() + "."), false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Race = StringArgumentType.getString(arguments, "raceset");
						// All nine cooldowns are zeroed together with the race change, so a target
						// can use every skill at once under its new race.
						_vars.SkillOneCD = 0;
						_vars.SkillTwoCD = 0;
						_vars.SkillThreeCD = 0;
						_vars.SkillFourCD = 0;
						_vars.SkillFiveCD = 0;
						_vars.SkillSixCD = 0;
						_vars.SkillSevenCD = 0;
						_vars.SkillEightCD = 0;
						_vars.SkillNineCD = 0;
						// Race and cooldowns are flagged once for all ten writes; the regen update
						// below flags again on its own.
						_vars.markSyncDirty();
					}
					// The race is read back from the attachment that was just written, so this
					// reflects the new value. "Slayer" gets 0.25, while "Demon" and "Hybrid" both
					// get 0.5.
					if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.StaminaRegenRate = 0.25;
							_vars.markSyncDirty();
						}
					} else {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.StaminaRegenRate = 0.5;
							_vars.markSyncDirty();
						}
					}
				}
			} catch (CommandSyntaxException e) {
				// Only the selector can throw here; the failure is printed to standard error and
				// no feedback is sent.
				e.printStackTrace();
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal(
								"Failed to set the race. Ensure that you have typed either 'Slayer', 'Hybrid', or 'Demon' with the proper capitals."),
						false);
		}
	}
}
