/*
 * Soft-resets each entity matched by "kimetsutarget": progression levels, skill cooldowns and
 * learned skills are cleared, and maximum health is set back to 100 by a server command. Skill
 * points are rebuilt to equal the stored Level. Two variable blocks each end with markSyncDirty,
 * and the health command runs between them.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class PlayerSoftResetProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// Each target is reset completely before the next one is handled.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Levels and counters go to zero, SkillCount included, so the next skill
					// bought goes into SkillOne again.
					_vars.BreathBar = 0;
					_vars.BreathRed = 0;
					_vars.BreathRed2 = 0;
					_vars.SoryuuLevel = 0;
					_vars.SkillCount = 0;
					_vars.StyleLevel = 0;
					_vars.StaminaLevel = 0;
					_vars.HealthLevel = 0;
					_vars.KendoStrengthLevel = 0;
					_vars.KendoEnduranceLevel = 0;
					// Stamina is set full at 100 rather than cleared to zero.
					_vars.Stamina = 100;
					_vars.SkillOneCD = 0;
					_vars.SkillTwoCD = 0;
					_vars.SkillThreeCD = 0;
					_vars.SkillFourCD = 0;
					_vars.SkillFiveCD = 0;
					_vars.SkillSixCD = 0;
					_vars.SkillSevenCD = 0;
					_vars.SkillEightCD = 0;
					_vars.SkillNineCD = 0;
					_vars.GSValue = 0;
					_vars.SoryuuLevel = 0;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entityiterator;
					// The command runs as the entity itself at permission level 4 with no output,
					// so @s means the target. On the client side, or with no server, this step is
					// skipped.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
										_ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Points are rebuilt from Level, not added to the old balance: a target at
					// Level 7 ends with 7 points whatever it held before.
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
					_vars.GripDebounce = false;
					_vars.CarryDebounce = false;
					_vars.LimitlessRegeneration = false;
					_vars.STWOn = false;
					// Slots become empty strings so the buy procedures can fill them again in
					// SkillCount order.
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// If the target lookup fails, it is printed and no target is reset.
			e.printStackTrace();
		}
	}
}
