/*
 * Activates the "fakerainbow" skill for an entity. It finds which of nine skill slots holds the
 * skill, and if no ability is active, that slot's cooldown is zero and BreathBar is at least 5, it
 * starts the slot's cooldown and marks the ability active. One delay later, a queued task checks
 * that AbilityActive is still positive, then spends the breath, grants invisibility, iFrames and a
 * speed modifier, plays a sound and schedules 140 staggered heal steps. A final task at delay 140
 * removes the speed modifier and clears invisibility. With too little breath, it only sets the
 * BreathRed display values.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FakeRainbowProcedure {
	/**
	 * A null entity returns at once. x, y and z only place the sound; every stat change and
	 * command targets the entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double repeat = 0;
		// skillname is the key matched against the slot names, and cooldown is the value written
		// into whichever slot matched.
		skillname = "fakerainbow";
		cooldown = 1800;
		// Slots are tested in order from One to Nine and the first match wins, so a later
		// duplicate slot is never read. If no slot holds the skill, skillnum and skillcd both stay
		// 0: the gate below still passes, but no cooldown field is written.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// Both conditions must hold. AbilityActive of 0 means no other ability is running, and
		// skillcd of 0 means this slot is off cooldown; otherwise nothing happens at all.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && skillcd == 0) {
			// BreathBar is only checked here; the 5 points are subtracted later, inside the queued
			// task.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 5) {
				// Maps skillnum back to its slot so that only the slot the skill was found in gets
				// the 1800 cooldown; markSyncDirty flags each change for syncing.
				if (skillnum == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwoCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThreeCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFourCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFiveCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSixCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSevenCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEightCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNineCD = cooldown;
						_vars.markSyncDirty();
					}
				}
				{
					// AbilityActive is set to 140 before the delay, so a second call made in the
					// meantime fails the AbilityActive == 0 gate.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 140;
					_vars.markSyncDirty();
				}
				// All effects run one delay later rather than at once.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// AbilityActive is read again after the delay. If it has dropped to 0, the
					// cooldown stays set but no breath is spent and no effect is applied.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Stunned = 0;
							_vars.BreathRetainer = 200;
							_vars.iFrames = 140;
							// Uses BreathBar as it is when the task runs; for example, 12 becomes
							// 7.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 5;
							_vars.Invisible = true;
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							// Commands run only on the server, as the entity, at permission level
							// 4 and with its position and rotation, so @s resolves to that entity.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
												_ent.getDisplayName(), _ent.level().getServer(), _ent),
										("photon fx photon:kimetsucombat/fakerainbow entity @s 0 -1 0 0 0 0 1 1 1 0 true true none"));
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								// add_multiplied_base with amount 2 adds twice the base speed, so
								// a base of 0.1 gives 0.3. The same modifier id is removed in the
								// final task, so the two strings must stay identical.
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
												_ent.getDisplayName(), _ent.level().getServer(), _ent),
										("attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af3 2 add_multiplied_base"));
							}
						}
						// On the server, a null player sends the sound to nearby players; on a
						// client, it plays only locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							// FakeRainbowRep is a persistent-data counter, reset to 0 so the loop
							// below counts from 1 to 140 from a known start.
							double _setval = 0;
							entity.getPersistentData().putDouble("FakeRainbowRep", _setval);
						}
						// Queues 140 tasks. Each iteration bumps the counter before queuing, so
						// the delays run 1, 2, …, 140, with one heal per step.
						for (int index0 = 0; index0 < (int) (140); index0++) {
							{
								double _setval = entity.getPersistentData().getDouble("FakeRainbowRep") + 1;
								entity.getPersistentData().putDouble("FakeRainbowRep", _setval);
							}
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("FakeRainbowRep")), () -> {
								// A step is skipped whenever DTDoTDuration is non-zero at that
								// moment; later steps still check again on their own.
								if (entity.getPersistentData().getDouble("DTDoTDuration") == 0) {
									if (entity instanceof LivingEntity _entity && _entity.isAlive()) {
										// Each step adds 0.2 × SkillMultiplier × DamageMultipliers
										// to the current health; for example, multipliers of 1.5
										// and 2 give 0.6 per step, or 84 across all 140 steps.
										// setHealth clamps to max health, and dead or non-living
										// entities get nothing.
										_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.2 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
									}
								}
							});
						}
						// A delay of 140 matches the AbilityActive and iFrames values set earlier
						// and lines up with the last heal step, since both are queued from the
						// same task.
						KimetsuCombatMod.queueServerWork(140, () -> {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											("attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af3"));
								}
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Invisible = false;
								_vars.markSyncDirty();
							}
						});
					}
				});
			} else {
				{
					// Not enough breath: no cooldown or AbilityActive is set; only BreathRed and
					// BreathRed2 are set to 5 and 15.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 5;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
