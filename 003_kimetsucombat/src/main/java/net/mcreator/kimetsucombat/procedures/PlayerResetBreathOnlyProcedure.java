/*
 * Partially resets the progression of every entity matched by kimetsutarget. It keeps Level,
 * Experience, Race, the cosmetic flags, the Count fields, and BreathBar and BreathLevel. For each
 * target it notifies both sides, zeroes stat levels and skill cooldowns, and sets max health back
 * to 100 through a server command. It then clears the skill flags, slots and quest progress while
 * setting SkillPoints equal to Level. Finally it changes an Insect ThanatoType to Rusty.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerResetBreathOnlyProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully wiped " + entityiterator.getDisplayName().getString() + "'s Breath/BDA!"), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your Breath/BDA has been wiped by: " + entity.getDisplayName().getString() + "."), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Stamina is refilled to 100 rather than zeroed, unlike the level fields
					// around it.
					_vars.SkillCount = 0.0;
					_vars.StyleLevel = 0.0;
					_vars.StaminaLevel = 0.0;
					_vars.HealthLevel = 0.0;
					_vars.KendoStrengthLevel = 0.0;
					_vars.KendoEnduranceLevel = 0.0;
					_vars.Stamina = 100.0;
					_vars.SkillOneCD = 0.0;
					_vars.SkillTwoCD = 0.0;
					_vars.SkillThreeCD = 0.0;
					_vars.SkillFourCD = 0.0;
					_vars.SkillFiveCD = 0.0;
					_vars.SkillSixCD = 0.0;
					_vars.SkillSevenCD = 0.0;
					_vars.SkillEightCD = 0.0;
					_vars.SkillNineCD = 0.0;
					_vars.SoryuuLevel = 0.0;
					_vars.GSValue = 0.0;
					_vars.markSyncDirty();
				}
				{
					// The command runs as the target itself with permission level 4 and
					// CommandSource.NULL, so @s resolves to that entity and the command's own
					// feedback is discarded. It is skipped on the client side or when there is no
					// server.
					Entity _ent = entityiterator;
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
								_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// SkillPoints is recomputed from the unchanged Level, so a level 7 player ends
					// with 7 points and every skill flag below set to false.
					_vars.SkillPoints = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level;
					_vars.STW = false;
					_vars.SteelStomach = false;
					_vars.ShoulderBash = false;
					_vars.Rush = false;
					_vars.Lunge = false;
					_vars.KendoMastery = false;
					_vars.DoubleJump = false;
					_vars.FeatherFalling = false;
					_vars.KendoBasics = false;
					_vars.BodyTraining = false;
					_vars.Bravery = false;
					_vars.DashMastery = false;
					_vars.LimitlessRegeneration = false;
					_vars.BodyAbsorption = false;
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					_vars.Style = "";
					_vars.SophusQuest = 0.0;
					_vars.AngelQuest = 0.0;
					_vars.SiennaQuest = 0.0;
					_vars.MarkusQuest = 0.0;
					_vars.BasiliskQuest = 0.0;
					_vars.ShobuQuest = 0.0;
					_vars.markSyncDirty();
				}
				// This is checked after the resets, on a freshly fetched attachment, and any
				// ThanatoType other than Insect is left as it is.
				if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Insect")) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoType = "Rusty";
						_vars.markSyncDirty();
					}
				}
			}
		} catch (CommandSyntaxException e) {
			// Only the selector lookup can throw this, and it does so before any target is
			// changed.
			e.printStackTrace();
		}
	}
}
