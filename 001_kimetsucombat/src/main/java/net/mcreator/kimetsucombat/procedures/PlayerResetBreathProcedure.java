/*
 * Wipes the mod's per-player variables for every entity matched by the command's kimetsutarget
 * argument. For each target, the command's source first gets a notice and a success line, and a
 * player target is told who wiped it. The variables are then written in two blocks, each ended by
 * markSyncDirty. Between the two blocks, a server command run as the target sets its base max
 * health to 100. Most counters, flags and skill slots go back to zero, false or an empty string,
 * while a few get non-zero starting values.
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

public class PlayerResetBreathProcedure {
	/**
	 * The method returns at once when there is no source entity, so the messages below that read
	 * the source's display name never dereference null.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity sourceentity) {
		if (sourceentity == null)
			return;
		try {
			// EntityArgument.getEntities throws CommandSyntaxException when the selector matches
			// nothing. The catch at the end then only prints the trace, so no entity is wiped and
			// no message is sent.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// The notice and the success line are sent once per target, so a selector matching
				// three players gives the source each line three times. The false argument puts
				// them in chat rather than the action bar.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"\u00A7c<!> NOTICE: \u00A76This COMPLETELY wipes the player. This includes cosmetics, prestige, level, yen, quests, everything. Use this only in the case of wanting to completely reset someones data."),
							false);
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully wiped " + entityiterator.getDisplayName().getString() + "!"), false);
				// A non-player target gets no message, but its variables are still wiped below
				// because getData is called on any Entity.
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("You have been wiped by: " + sourceentity.getDisplayName().getString() + "."), false);
				{
					// This block zeroes the resource, breath and training-level counters and all
					// nine skill cooldowns. Stamina is the only value here set to something other
					// than zero, namely 100.
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.demonCores = 0;
					_vars.BreathBar = 0;
					_vars.BreathLevel = 0;
					_vars.BreathRed = 0;
					_vars.BreathRed2 = 0;
					_vars.SoryuuLevel = 0;
					_vars.SkillCount = 0;
					_vars.StyleLevel = 0;
					_vars.StaminaLevel = 0;
					_vars.HealthLevel = 0;
					_vars.KendoStrengthLevel = 0;
					_vars.KendoEnduranceLevel = 0;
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
					_vars.markSyncDirty();
				}
				{
					// Restore the target's base max health via a command run as the target
					Entity _ent = entityiterator;
					// The health step needs a server-side level and a running server. On the
					// client, or with no server, it is skipped while both variable blocks still
					// run.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// The source stack is built from the target's position and rotation, with
						// the target as its entity, so @s resolves to the target. Permission level
						// 4 is high enough for the attribute command, and CommandSource.NULL
						// discards its feedback. The level argument is null when the target's
						// level is not a ServerLevel.
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
										_ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
					}
				}
				{
					// This second block clears the unlocked abilities and debounce flags, the nine
					// skill slots, Style, the owned cosmetics, quest progress and cooldowns,
					// currencies and item counts.
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level;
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
					_vars.PickaxeOwned = false;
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

					// Race "Slayer" is the non-empty value a wiped player starts with; the other
					// non-zero defaults in this block are Level 1, SkillPoints 1, ThanatoDamage 4,
					// SkillMultiplier 1, ThanatoType "Rusty" and StaminaRegenRate 0.25.
					_vars.Race = "Slayer";
					_vars.AviatorShadesOwned = false;
					_vars.OgdolPiuOwned = false;
					_vars.BandanaOwned = false;
					_vars.VestmentOwned = false;
					_vars.HermansOwned = false;
					_vars.FedoraOwned = false;
					_vars.KaratedoBelt = false;
					_vars.GigaCollarOwned = false;
					_vars.KingsHatOwned = false;
					_vars.ApprenticeMaskOneOwned = false;
					_vars.ApprenticeMaskTwoOwned = false;
					_vars.Experience = 0;
					_vars.Level = 1;

					_vars.SkillPoints = 1;
					_vars.ThanatoDamage = 4;
					_vars.SkillMultiplier = 1;

					_vars.SophusQuest = 0;
					_vars.CombatCount = 0;
					_vars.BloodCount = 0;
					_vars.CombatCount = 0;
					_vars.GobletCount = 0;
					_vars.CrownCount = 0;
					_vars.GreenJewelCount = 0;
					_vars.IndictCount = 0;
					_vars.JarCount = 0;
					_vars.MeatCount = 0;
					_vars.PerfectCount = 0;
					_vars.RedJewelCount = 0;
					_vars.SoupCount = 0;
					_vars.WipeCount = 0;
					_vars.gourdCount = 0;
					_vars.Stone = 0;
					_vars.SunOre = 0;
					_vars.brokenNichirinsCount = 0;
					_vars.archaniacEssence = 0;
					_vars.ThanatoType = "Rusty";
					_vars.StaminaRegenRate = 0.25;
					_vars.AngelQuest = 0;
					_vars.SophusQuest = 0;
					_vars.SiennaQuest = 0;
					_vars.MarkusQuest = 0;
					_vars.BasiliskQuest = 0;
					_vars.KilobashHorn = 0;
					_vars.DemonHorns = 0;
					_vars.DemonChains = 0;
					_vars.Yen = 0;
					_vars.SlayerQuest = 0;
					_vars.DemonQuest = 0;
					_vars.SeveredHand = 0;
					_vars.FirstTimeJoin = 0;
					_vars.QuestCDHayaka = 0;
					_vars.KokuroQuest = 0;
					_vars.MichikiniQuest = 0;
					_vars.Prestige = 0;
					_vars.HumanityPotionCount = 0;
					_vars.GSValue = 0;
					_vars.brokenNichirinsCount = 0;
					_vars.Stone = 0;
					_vars.SunOre = 0;
					_vars.archaniacEssence = 0;
					_vars.FabianQuestCD = 0;
					_vars.SteveQuestCD = 0;
					_vars.HowardQuestCD = 0;
					_vars.FeltonQuestCD = 0;
					_vars.ShobuQuest = 0;
					_vars.FabianQuest = false;
					_vars.HowardQuest = false;
					_vars.SteveQuest = false;
					_vars.FeltonQuest = false;
					_vars.HoratioQuest = false;
					_vars.HoratioQuestCD = 0;
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// The entity lookup is the only call in this method that declares
			// CommandSyntaxException. The trace goes to standard error and the command source is
			// sent nothing.
			e.printStackTrace();
		}
	}
}
