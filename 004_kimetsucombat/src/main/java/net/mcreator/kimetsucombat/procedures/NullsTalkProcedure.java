/*
 * Runs one conversation step with the Nulls character for the interacting entity and answers by
 * chat message. Non-Demon races are turned away, and a Demon whose Style is already set is told
 * so. A Demon with an empty Style needs Level 5 or more, and a talk counter in persistent NBT then
 * decides the step. The first visit gives a welcome. The second fully resets skills, levels,
 * cooldowns and perks, then rolls a random new Style. Messages and the health command are sent
 * only on the server side, while the other state changes are not side-guarded.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class NullsTalkProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		// random holds one roll from Math.random, in [0, 1), and is used for the Style choice at
		// the end of the reset.
		double random = 0;
		// Any Race other than exactly "Demon", including a different letter case, falls through to
		// the final else.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
			// A non-empty Style counts as an already unlocked art. The reset below always ends
			// with a non-empty Style, so later talks land here.
			if (!(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("")) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§0[Nulls]:§f You have already unlocked your blood demon art. Use it wisely."), false);
			} else {
				// Level 5 is the threshold: a Level 4 demon gets the reply to consume more humans,
				// and a Level 5 demon proceeds.
				if (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level >= 5) {
					// NullsTalk lives in the entity's persistent NBT, where a missing key reads as
					// 0, so the first talk makes it 1 and the second makes it 2. It is never reset
					// here, and values above 2 match neither branch.
					sourceentity.getPersistentData().putDouble("NullsTalk", (sourceentity.getPersistentData().getDouble("NullsTalk") + 1));
					if (sourceentity.getPersistentData().getDouble("NullsTalk") == 1) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(
											"§0[Nulls]:§f Welcome. You must be one of our newer demons. You have consumed enough humans to garner enough strength. You can unlock your blood demon art now. Talk with me again once you're ready."),
									false);
					}
					// The second talk performs the transformation: health drops, a sound plays,
					// and every skill, level, cooldown and perk is wiped before a new Style is
					// rolled.
					if (sourceentity.getPersistentData().getDouble("NullsTalk") == 2) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§0[Nulls]:§f This is going to hurt."), false);
						// Health is set to 2 only on LivingEntity targets; max health is raised to
						// a base of 100 further down, leaving the entity far below its new
						// maximum.
						if (sourceentity instanceof LivingEntity _livEnt)
							_livEnt.setHealth((float) 2);
						// The bloodbeat sound plays at the given coordinates, broadcast from the
						// server and local on a client.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodbeat")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodbeat")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							// AbilityActive of 20 marks the entity as busy, which fails activation
							// gates such as the AbilityActive == 0 check in the eddy skill until
							// it returns to 0.
							double _setval = 20;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// All nine skill slots are emptied, so no slot still names a skill
							// from the previous Style.
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// Style is cleared here and filled again by the roll at the end of
							// this block.
							String _setval = "";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// SkillCount and every level counter go back to 0, while Stamina is
							// refilled to 100.
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HealthLevel = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KendoStrengthLevel = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KendoEnduranceLevel = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 100;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// Every slot cooldown is zeroed, so the newly assigned skills are
							// usable at once.
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// SoryuuLevel and GSValue are reset with the rest of the progression.
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SoryuuLevel = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).GSValue = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// The max-health base is reset by running a command as the entity at
							// permission level 4, so @s targets it. CommandSource.NULL discards
							// the command's feedback, and the command runs only server-side when a
							// server is reachable.
							Entity _ent = sourceentity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null)
								_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"attribute @s generic.max_health base set 100");
						}
						{
							// SkillPoints are refunded as equal to Level, so a Level 7 demon gets
							// 7 points to spend again regardless of what it had before.
							double _setval = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// Each perk flag, from STW through BodyAbsorption, is cleared so the
							// perks must be unlocked again.
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).STW = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SteelStomach = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShoulderBash = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Rush = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Lunge = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KendoMastery = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DoubleJump = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FeatherFalling = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KendoBasics = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BodyTraining = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Bravery = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DashMastery = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LimitlessRegeneration = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BodyAbsorption = _setval;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The roll splits [0, 1) into eight bands: four 20% Styles up to 0.8 and
						// four 5% Styles above it. The bands meet with no gap, so Style always
						// ends non-empty. For example, 0.83 is above 0.8 and within (0.8, 0.85],
						// which gives Shockwave.
						random = Math.random();
						if (random <= 0.8) {
							// A roll of exactly 0.2 falls in this first band, since each later
							// band excludes its lower bound; exactly 0.8 goes to Biwa.
							if (random >= 0 && random <= 0.2) {
								{
									String _setval = "Shadow";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
							if (random > 0.2 && random <= 0.4) {
								{
									String _setval = "DarkThunder";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
							if (random > 0.4 && random <= 0.6) {
								{
									String _setval = "Temari";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
							if (random > 0.6 && random <= 0.8) {
								{
									String _setval = "Biwa";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						}
						if (random > 0.8) {
							// The outer test already requires more than 0.8, so this band is in
							// effect (0.8, 0.85].
							if (random >= 0.8 && random <= 0.85) {
								{
									String _setval = "Shockwave";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
							if (random > 0.85 && random <= 0.9) {
								{
									String _setval = "String";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
							if (random > 0.9 && random <= 0.95) {
								{
									String _setval = "Arrow";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
							// Math.random never returns 1, so this top band is in effect (0.95,
							// 1).
							if (random > 0.95 && random <= 1) {
								{
									String _setval = "Swamp";
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style = _setval;
									sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						}
					}
				} else {
					// A Demon with no Style and a Level below 5 ends here, and the talk counter is
					// not incremented on this path.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("§0[Nulls]:§f You must consume more humans before you are capable of unlocking your blood demon art."), false);
				}
			}
		} else {
			// Every non-Demon race ends here, whatever its Style or Level.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§0[Nulls]:§f You are not supposed to be here."), false);
		}
	}
}
