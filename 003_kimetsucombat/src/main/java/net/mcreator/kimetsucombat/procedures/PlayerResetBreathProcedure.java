/*
 * Wipes every entity matched by kimetsutarget back to fixed starting values. This covers breath
 * and stat levels, cooldowns, skills, cosmetics, counters, Yen, quests and quest cooldowns. Race
 * is set to Slayer, Level and SkillPoints to 1, and max health to 100 through a server command.
 * Every field the breath-only reset writes is also written here, along with BreathBar,
 * BreathLevel, Experience and the cosmetic flags granted by PlayerAddCosmeticProcedure. Clan is
 * not touched, since PlayerResetFamilyProcedure handles that. The writes are split into several
 * blocks, each of which refetches the attachment and ends with markSyncDirty.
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
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// The notice is inside the loop, so it reaches the executor once per matched
				// target, for example three times when the selector matches three players.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"§c<!> NOTICE: §6This is HIGHLY recommended to do before any other command changes in order to prevent bugging. Only ignore using this command if you are intentionally trying to do something that requires no wipe (such as have a slayer with Soryuu Rush Kick)."),
							false);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully wiped " + entityiterator.getDisplayName().getString() + "!"), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("You have been wiped by: " + entity.getDisplayName().getString() + "."), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = 0.0;
					_vars.BreathLevel = 0.0;
					_vars.BreathRed = 0.0;
					_vars.BreathRed2 = 0.0;
					_vars.SoryuuLevel = 0.0;
					_vars.SkillCount = 0.0;
					_vars.StyleLevel = 0.0;
					_vars.StaminaLevel = 0.0;
					_vars.HealthLevel = 0.0;
					_vars.KendoStrengthLevel = 0.0;
					_vars.KendoEnduranceLevel = 0.0;
					// Stamina starts again at 100, not 0.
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
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entityiterator;
					// This is the same max-health command as the breath-only reset: it runs as the
					// target with permission 4, its output is discarded, and it is skipped off the
					// server.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
								_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// This value is replaced further down in the same block, where Level is set to
					// 1.0 and SkillPoints to 1.0, so every target ends with exactly 1 point
					// whatever its old level was.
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
					// Race is forced to Slayer regardless of its previous value.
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
					_vars.Experience = 0.0;
					_vars.Level = 1.0;
					_vars.SkillPoints = 1.0;
					// ThanatoDamage, SkillMultiplier and StaminaRegenRate are set to fixed nonzero
					// values rather than zero.
					_vars.ThanatoDamage = 4.0;
					_vars.SkillMultiplier = 1.0;
					_vars.SophusQuest = 0.0;
					_vars.CombatCount = 0.0;
					_vars.BloodCount = 0.0;
					// Several fields in this method, such as CombatCount, SophusQuest, Stone and
					// SunOre, are assigned more than once. The last assignment decides the stored
					// value, so any change must be made at each of them.
					_vars.CombatCount = 0.0;
					_vars.GobletCount = 0.0;
					_vars.CrownCount = 0.0;
					_vars.GreenJewelCount = 0.0;
					_vars.IndictCount = 0.0;
					_vars.JarCount = 0.0;
					_vars.MeatCount = 0.0;
					_vars.PerfectCount = 0.0;
					_vars.RedJewelCount = 0.0;
					_vars.SoupCount = 0.0;
					_vars.WipeCount = 0.0;
					_vars.gourdCount = 0.0;
					_vars.Stone = 0.0;
					_vars.SunOre = 0.0;
					_vars.brokenNichirinsCount = 0.0;
					_vars.archaniacEssence = 0.0;
					_vars.ThanatoType = "Rusty";
					_vars.StaminaRegenRate = 0.25;
					_vars.AngelQuest = 0.0;
					_vars.SophusQuest = 0.0;
					_vars.SiennaQuest = 0.0;
					_vars.MarkusQuest = 0.0;
					_vars.BasiliskQuest = 0.0;
					_vars.KilobashHorn = 0.0;
					_vars.DemonHorns = 0.0;
					_vars.DemonChains = 0.0;
					_vars.Yen = 0.0;
					_vars.SlayerQuest = 0.0;
					_vars.DemonQuest = 0.0;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SeveredHand = 0.0;
					// FirstTimeJoin goes back to 0 along with the quest cooldowns.
					_vars.FirstTimeJoin = 0.0;
					_vars.QuestCDHayaka = 0.0;
					_vars.GSValue = 0.0;
					_vars.brokenNichirinsCount = 0.0;
					_vars.Stone = 0.0;
					_vars.SunOre = 0.0;
					_vars.archaniacEssence = 0.0;
					_vars.FabianQuestCD = 0.0;
					_vars.SteveQuestCD = 0.0;
					_vars.HowardQuestCD = 0.0;
					_vars.FeltonQuestCD = 0.0;
					_vars.ShobuQuest = 0.0;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The boolean quest flags are cleared here, separately from the numeric quest
					// progress values set to 0 above.
					_vars.FabianQuest = false;
					_vars.HowardQuest = false;
					_vars.SteveQuest = false;
					_vars.FeltonQuest = false;
					_vars.HoratioQuest = false;
					_vars.HoratioQuestCD = 0.0;
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// Only the selector lookup throws this, before any target is touched, so a failed call
			// changes nothing and sends nothing.
			e.printStackTrace();
		}
	}
}
