/*
 * Sets a target's breathing style or blood demon art from the "breathset" string after checking it
 * against a fixed list of sixteen accepted names. A rejected name only sends the issuer a message
 * listing the choices, and no target is touched. An accepted name is applied to each entity the
 * "kimetsutarget" selector resolves to. Chat notices go out first, then the style is stored and
 * its level, skill cooldowns and quest counters are reset to zero.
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

public class PlayerSetBreathProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The comparison is exact and case-sensitive, so "insect" or "Insect " falls into the
		// failure branch while "Insect" passes.
		if (!StringArgumentType.getString(arguments, "breathset").equals("Wind") && !StringArgumentType.getString(arguments, "breathset").equals("Thunder") && !StringArgumentType.getString(arguments, "breathset").equals("Flame")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Water") && !StringArgumentType.getString(arguments, "breathset").equals("Mist") && !StringArgumentType.getString(arguments, "breathset").equals("DarkThunder")
				&& !StringArgumentType.getString(arguments, "breathset").equals("String") && !StringArgumentType.getString(arguments, "breathset").equals("Shockwave") && !StringArgumentType.getString(arguments, "breathset").equals("Sun")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Insect") && !StringArgumentType.getString(arguments, "breathset").equals("Shadow") && !StringArgumentType.getString(arguments, "breathset").equals("Arrow")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Biwa") && !StringArgumentType.getString(arguments, "breathset").equals("Temari") && !StringArgumentType.getString(arguments, "breathset").equals("Moon")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Stone")) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"Failed to set Breath/BDA. Please ensure you are typing it in correctly (including caps). They will be listed below:" + "Breaths: Thunder, Wind, Flame, Water, Mist, Sun, Insect, Moon, Stone" + "Blood Demon Arts: Shockwave, String, Shadow, DarkThunder, Temari, Arrow, Biwa"),
						false);
		} else {
			try {
				// Targets are resolved only in the success branch. If resolving them throws, the
				// exception is printed before the loop body runs, so no variables change.
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Breath/BDA to " + StringArgumentType.getString(arguments, "breathset") + "!"), false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Your Breath/BDA has been set to " + StringArgumentType.getString(arguments, "breathset") + " by: " + entity.getDisplayName().getString() + "."), false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Switching style resets StyleLevel and all nine skill cooldowns, so no
						// level or cooldown carries over from the previous style.
						_vars.StyleLevel = 0;
						_vars.SkillOneCD = 0;
						_vars.SkillTwoCD = 0;
						_vars.SkillThreeCD = 0;
						_vars.SkillFourCD = 0;
						_vars.SkillFiveCD = 0;
						_vars.SkillSixCD = 0;
						_vars.SkillSevenCD = 0;
						_vars.SkillEightCD = 0;
						_vars.SkillNineCD = 0;
						_vars.Style = StringArgumentType.getString(arguments, "breathset");
						// The five quest counters are zeroed in the same write, before
						// markSyncDirty flags the changes.
						_vars.SophusQuest = 0;
						_vars.AngelQuest = 0;
						_vars.SiennaQuest = 0;
						_vars.BasiliskQuest = 0;
						_vars.MarkusQuest = 0;
						_vars.markSyncDirty();
					}
					// Only Insect also changes ThanatoType, the field the combat-type command
					// sets. Other styles leave the target's existing ThanatoType as it was.
					if (StringArgumentType.getString(arguments, "breathset").equals("Insect")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoType = "Insect";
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
