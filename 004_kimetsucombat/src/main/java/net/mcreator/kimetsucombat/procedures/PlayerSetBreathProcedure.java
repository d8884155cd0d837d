/*
 * Switches the breathing style of every entity matched by kimetsutarget to the name given in
 * breathset. Seventeen exact, case-sensitive names are accepted; any other name sends the sender
 * one message listing the options and changes nothing. For a valid name, each target has its style
 * level, all nine skill cooldowns and five quest progress values zeroed, and Style is set. The
 * target therefore starts the new style at level zero with no skill on cooldown. Insect also sets
 * ThanatoType, and a null sender stops everything.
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
		// Example: Water passes, but water is rejected, because equals compares case.
		if (!StringArgumentType.getString(arguments, "breathset").equals("Wind") && !StringArgumentType.getString(arguments, "breathset").equals("Thunder")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Flame") && !StringArgumentType.getString(arguments, "breathset").equals("Water")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Mist") && !StringArgumentType.getString(arguments, "breathset").equals("DarkThunder")
				&& !StringArgumentType.getString(arguments, "breathset").equals("String") && !StringArgumentType.getString(arguments, "breathset").equals("Shockwave")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Sun") && !StringArgumentType.getString(arguments, "breathset").equals("Insect")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Shadow") && !StringArgumentType.getString(arguments, "breathset").equals("Arrow")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Biwa") && !StringArgumentType.getString(arguments, "breathset").equals("Temari")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Moon") && !StringArgumentType.getString(arguments, "breathset").equals("Swamp")
				&& !StringArgumentType.getString(arguments, "breathset").equals("Stone")) {
			// Only the sender sees this message. Targets are never looked up when the name is
			// rejected, so a bad selector goes unreported here.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"Failed to set Breath/BDA. Please ensure you are typing it in correctly (including caps). They will be listed below:" + "Breaths: Thunder, Wind, Flame, Water, Mist, Sun, Insect, Moon, Stone "
								+ "Blood Demon Arts: Shockwave, String, Shadow, DarkThunder, Temari, Arrow, Biwa, Swamp"),
						false);
		} else {
			try {
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"Successfully set " + entityiterator.getDisplayName().getString() + "'s Breath/BDA to " + StringArgumentType.getString(arguments, "breathset") + "!"), false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Your Breath/BDA has been set to " + StringArgumentType.getString(arguments, "breathset") + " by: "
								+ entity.getDisplayName().getString() + "."), false);
					{
						// The resets and the new Style are written to one variables object and
						// flagged by a single markSyncDirty call, so they are marked together.
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.StyleLevel = 0.0;
						_vars.SkillOneCD = 0.0;
						_vars.SkillTwoCD = 0.0;
						_vars.SkillThreeCD = 0.0;
						_vars.SkillFourCD = 0.0;
						_vars.SkillFiveCD = 0.0;
						_vars.SkillSixCD = 0.0;
						_vars.SkillSevenCD = 0.0;
						_vars.SkillEightCD = 0.0;
						_vars.SkillNineCD = 0.0;
						_vars.Style = StringArgumentType.getString(arguments, "breathset");
						_vars.SophusQuest = 0.0;
						_vars.AngelQuest = 0.0;
						_vars.SiennaQuest = 0.0;
						_vars.BasiliskQuest = 0.0;
						_vars.MarkusQuest = 0.0;
						_vars.markSyncDirty();
					}
					// This runs after the shared block, so an Insect target ends with both Style
					// and ThanatoType set to Insect. Every other style leaves ThanatoType as it
					// was.
					if (StringArgumentType.getString(arguments, "breathset").equals("Insect")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoType = "Insect";
						_vars.markSyncDirty();
					}
				}
			} catch (CommandSyntaxException e) {
				// As in the other procedures, a selector that matches nothing only prints a trace,
				// and no target is changed.
				e.printStackTrace();
			}
		}
	}
}
