/*
 * Runs the crimson grip skill for an entity. It first finds which of nine skill slots in the
 * PLAYER_VARIABLES attachment holds "crimsongrip" and reads that slot's cooldown. If no ability is
 * active, the entity is not stunned, that cooldown is zero and stamina is at least 50, it does the
 * following: it starts the cooldown, spends 50 stamina, plays an animation and a sound, and hurts
 * the user. It then sets crimsonGrip and raises SkillMultiplier by one. A task queued for 600
 * ticks later clears the flag and lowers the multiplier again, so both writes must stay paired.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class CrimsonGripProcedure {
	/**
	 * Returns with no effect when entity is null, since every later step reads its attachment.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only skillname, skillcd, skillnum and cooldown feed the logic below.
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		double xDiff = 0;
		double zDiff = 0;
		double yDiff = 0;
		double avgDist = 0;
		skillname = "crimsongrip";
		// This value is written into the chosen slot's cooldown field, so the skill cannot pass
		// the skillcd == 0 gate again until that field is brought back to zero elsewhere.
		cooldown = 1000;
		// Slots are tested from One to Nine and the first match wins, so a name stored in both
		// slot 2 and slot 5 uses slot 2. If no slot matches, skillnum stays 0 and skillcd stays 0.
		if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
				if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
					if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
							if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
								if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
									if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
										if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
											skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
											skillnum = 9;
										}
									} else {
										skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
										skillnum = 8;
									}
								} else {
									skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
									skillnum = 7;
								}
							} else {
								skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
								skillnum = 6;
							}
						} else {
							skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
							skillnum = 5;
						}
					} else {
						skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
						skillnum = 4;
					}
				} else {
					skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
					skillnum = 3;
				}
			} else {
				skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
				skillnum = 2;
			}
		} else {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		}
		// All four gates must pass; if any fails the method does nothing, and no stamina or
		// cooldown is touched.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
				if (skillcd == 0) {
					// The check is >= 50 and the cost below is exactly 50, so stamina cannot drop
					// below zero here; for example, 50 becomes 0.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 50) {
						// The slot found above picks which cooldown field gets the value. With
						// skillnum 0 no branch matches and no cooldown is set, while the steps
						// after this chain still run.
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
							// The new value is read and written on the same attachment object,
							// then marked for syncing like every other write in this method.
							_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 50;
							_vars.markSyncDirty();
						}
						// The animation is played only for players. On the client it goes into
						// persistent NBT keys. On the server it is sent to every player in the
						// entity's dimension, keyed by entity id, with the two boolean flags set
						// to true.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag _entityNBT = entity.getPersistentData();
								_entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:crimsongrip");
								_entityNBT.putBoolean("OverrideCurrentAnimation", true);
								_entityNBT.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:crimsongrip", true, true));
							}
						}
						// the skill costs the user health
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
								(float) ((15 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers)
										* ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)));
						// On the server, a null player argument means the sound is not excluded
						// for anyone nearby, the user included. On the client, the sound plays
						// only locally. Pitch is 1 here and 0.75 when the effect ends.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// This flag stays true until the queued task below clears it.
							_vars.crimsonGrip = true;
							_vars.markSyncDirty();
						}
						{
							// This increase comes after the hurt call, so the health cost used the
							// old multiplier. For example, with DamageMultipliers 1 and
							// SkillMultiplier 1, the user takes 15 damage and the multiplier then
							// becomes 2.
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SkillMultiplier = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier + 1;
							_vars.markSyncDirty();
						}
						// undo the boost after 600 ticks
						KimetsuCombatMod.queueServerWork(600, () -> {
							// The task captures the same world and entity. It replays the blood
							// splash sound at the entity's position at that later moment.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, 0.75f);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, 0.75f,
											false);
								}
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// This clears the flag unconditionally, whatever happened during
								// the 600 ticks.
								_vars.crimsonGrip = false;
								_vars.markSyncDirty();
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// This lowers the current value by one rather than restoring a
								// saved value, so other changes made in the meantime are kept. For
								// example, a value of 2 during the effect returns to 1.
								_vars.SkillMultiplier = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier - 1;
								_vars.markSyncDirty();
							}
						});
					}
				}
			}
		}
	}
}
