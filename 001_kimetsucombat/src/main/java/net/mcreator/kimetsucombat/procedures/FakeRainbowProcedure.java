/*
 * Activates the fakerainbow skill for an entity. It first finds which of nine skill slots holds
 * the skill, then requires that no ability is active, that the slot is off cooldown and that
 * BreathBar is at least 5. If those hold, it starts the slot's cooldown and a 140-tick
 * AbilityActive window. One tick later it spends breath, sets Invisible and iFrames, adds a
 * movement speed modifier, plays a sound and queues one heal for each of the next 140 ticks. A
 * final task queued 140 ticks after that removes the modifier and clears Invisible.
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
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		// When the skill sits in no slot, skillcd keeps its default of 0 so the gate below still
		// passes, and skillnum stays 0 so none of the cooldown branches writes anything.
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double repeat = 0;
		skillname = "fakerainbow";
		cooldown = 1800;
		// Slots are tested from One to Nine and the first match wins, so if the name is in two
		// slots only the lower slot's cooldown is read and later set.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// Both values must be zero: a running ability or a nonzero cooldown for this slot makes
		// the call return with no effect and no breath warning.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0) && (skillcd == 0))) {
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 5) {
				// Stamps the 1800 cooldown into the same slot whose CD was read above, chosen by
				// skillnum.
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
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// A nonzero AbilityActive blocks a repeat call through the AbilityActive == 0
					// gate above, and 140 matches the length of the effects scheduled below.
					_vars.AbilityActive = 140;
					_vars.markSyncDirty();
				}
				// Runs one queued tick later and applies everything only if AbilityActive is still
				// at least 1 at that point.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Stunned = 0;
							_vars.BreathRetainer = 200;
							_vars.iFrames = 140;
							// BreathBar is read again at this later tick, so the 5 is taken from
							// the current value, not the one checked before queuing.
							_vars.BreathBar = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 5;
							_vars.Invisible = true;
							_vars.markSyncDirty();
						}
						// Runs as the entity at its position with permission level 4, so @s in the
						// command resolves to this entity.
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
											entity.getDisplayName(), entity.level().getServer(), entity),
									"photon fx photon:kimetsucombat/fakerainbow entity @s 0 -1 0 0 0 0 1 1 1 0 true true none");
						// The fixed modifier id lets the removal command 140 ticks later target
						// exactly this modifier; add_multiplied_base with 1.5 adds 150% of base
						// speed, e.g. base 0.1 gains 0.15.
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
											entity.getDisplayName(), entity.level().getServer(), entity),
									"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af3 1.5 add_multiplied_base");
						if (world instanceof Level _level) {
							// On the server the sound goes to nearby players with no excluded
							// player; on a client it plays only locally.
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1,
										1, false);
							}
						}
						// Schedule one small heal per tick over the 140-tick duration
						entity.getPersistentData().putDouble("FakeRainbowRep", 0);
						// The counter rises 1, 2, … 140 and each task is queued with the value
						// current at that moment, so the heals land one per tick from 1 to 140
						// ticks later.
						for (int index0 = 0; index0 < (int) (140); index0++) {
							entity.getPersistentData().putDouble("FakeRainbowRep", (entity.getPersistentData().getDouble("FakeRainbowRep") + 1));
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("FakeRainbowRep")), () -> {
								// Each heal adds 0.2 × SkillMultiplier × DamageMultipliers to
								// current health, e.g. with both multipliers at 1 that is 0.2 per
								// tick, 28 over all 140 ticks; LivingEntity.setHealth caps the
								// result at max health.
								if (entity instanceof LivingEntity _entity)
									_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + (0.2
											* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
											* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
							});
						}
						// This delay counts from the inner task, so the speed modifier and
						// Invisible end 141 ticks after execute was called.
						KimetsuCombatMod.queueServerWork(140, () -> {
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
												entity.getDisplayName(), entity.level().getServer(), entity),
										"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af3");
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
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Reached only when the gate passed but BreathBar is below 5: no cooldown or
					// ability starts, and only these two counters are set.
					_vars.BreathRed = 5;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
