/*
 * Runs a delayed, moving area attack for one skill. It first finds which of the nine skill slots
 * holds this skill and checks that the caster is ready: no active ability, not stunned, that
 * slot's cooldown at zero and at least 50 stamina. If so, it spends stamina, starts the slot
 * cooldown, and plays the start animation, effect and sound. After a 15-tick windup it stores the
 * caster's position and horizontal look in persistent data and queues twelve hits, 3 ticks apart,
 * each one block further along that line. Each hit stuns, damages and knocks back nearby entities
 * and marks them with a temporary "CutImm" flag.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class CuttingThreadRotationProcedure {
	/**
	 * A null entity returns at once. The x, y, z arguments only place the sounds; the hit path is
	 * taken from the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		boolean debounce = false;
		// The name is matched against the slot contents. The 600 cooldown is written back only
		// into the slot that matched.
		skillname = "cuttingthreadrotation";
		cooldown = 600;
		// Slots are checked in order from One to Nine, and the first match wins. If no slot holds
		// the name, skillnum and skillcd both stay 0. The readiness check can then still pass, and
		// the skill runs without any slot cooldown being set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All four conditions must hold. A leftover nonzero cooldown in the matched slot blocks
		// the cast, and exactly 50 stamina is enough but leaves 0.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) && skillcd == 0
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 50)) {
			// Writes the cooldown into the same slot field that skillcd was read from, selected by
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
				// Setting AbilityActive to 25 makes the first readiness condition fail on later
				// calls until something else lowers it. The stamina cost is taken from the value
				// read on the same line.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 25;
				_vars.BreathRetainer = 200;
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 50;
				_vars.markSyncDirty();
			}
			// Only sets the flag when it is not already true, which avoids an extra sync mark.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoEquipped = true;
					_vars.markSyncDirty();
				}
			}
			// On the client, the animation request goes into persistent-data keys on the entity.
			// On the server, a message goes to every player in the dimension so all of them see
			// the caster animate.
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag data = entity.getPersistentData();
					data.putString("PlayerCurrentAnimation", "kimetsu_combat:cuttingthreadrotation");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:cuttingthreadrotation", true, true));
				}
			}
			{
				Entity _ent = entity;
				// The particle command runs only on the server, with permission level 4, using the
				// caster as @s and its position and rotation as the origin.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"photon fx photon:kimetsucombat/cuttingthreadrotation entity @s 0 -2 0 0 0 0 1 1 1 0 true true xrot");
				}
			}
			// On the server the sound is played with a null player so that everyone nearby hears
			// it. On the client it is played locally only.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:pull")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:pull")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// The stun check runs inside the delayed task, so being stunned at any point during
			// the 15-tick windup cancels the whole sweep.
			KimetsuCombatMod.queueServerWork(15, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:whip")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:whip")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Snapshotting the position and look makes the hit path fixed, even if the
					// caster moves or turns later. Only the X and Z of the unit look vector are
					// kept, so the path stays at the starting Y. When looking up or down, each
					// step is shorter than a block, for example about 0.87 at a 30-degree pitch.
					entity.getPersistentData().putDouble("CutXPos", (entity.getX()));
					entity.getPersistentData().putDouble("CutYPos", (entity.getY()));
					entity.getPersistentData().putDouble("CutZPos", (entity.getZ()));
					entity.getPersistentData().putDouble("CutXLook", (entity.getLookAngle().x));
					entity.getPersistentData().putDouble("CutZLook", (entity.getLookAngle().z));
					// Both counters live in the caster's persistent data and are shared by all
					// twelve queued tasks, so they are reset before scheduling.
					entity.getPersistentData().putDouble("CutRepeat", 0);
					entity.getPersistentData().putDouble("CutMult", 0);
					// Every 3 ticks the hit area moves one block further along the stored look direction
					for (int index0 = 0; index0 < (int) (12); index0++) {
						// CutRepeat grows to 3, 6, ..., 36 as the loop runs. The tasks are
						// therefore queued 3 to 36 ticks after the windup, which is 18 to 51 ticks
						// after the cast.
						entity.getPersistentData().putDouble("CutRepeat", (entity.getPersistentData().getDouble("CutRepeat") + 3));
						KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("CutRepeat")), () -> {
							// The multiplier comes from a counter incremented when each task runs,
							// not from the loop index, so the nth task to run uses step n. For
							// example, from (10, 64, 20) with a stored look of (0.6, 0.8), the
							// third task centers on (11.8, 64, 22.4).
							entity.getPersistentData().putDouble("CutMult", (entity.getPersistentData().getDouble("CutMult") + 1));
							{
								Vec3 center = new Vec3(entity.getPersistentData().getDouble("CutXPos") + entity.getPersistentData().getDouble("CutXLook") * entity.getPersistentData().getDouble("CutMult"),
										entity.getPersistentData().getDouble("CutYPos"),
										entity.getPersistentData().getDouble("CutZPos") + entity.getPersistentData().getDouble("CutZLook") * entity.getPersistentData().getDouble("CutMult"));
								// The search box extends 2 blocks in every direction from the
								// center, forming a 4-block cube, and the entities are visited
								// nearest first. Entities that are neither players nor living
								// entities match the box but fall through both branches below.
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(2), e -> true).stream()
										.sorted(Comparator.comparingDouble(entity1 -> entity1.distanceToSqr(center))).toList()) {
									// Skips the caster itself, anything with iFrames of 1 or more
									// or a full ragdoll (checked in both player variables and
									// persistent data), and anything still flagged CutImm.
									if (entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
											&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")
											&& !entityiterator.getPersistentData().getBoolean("CutImm")) {
										// Clearing the vanilla damage cooldown lets this hit land
										// even if the target was hurt moments before.
										entityiterator.invulnerableTime = 0;
										// Players get their stun and ragdoll through synced player
										// variables. Other living entities get them through
										// persistent-data keys with the same names.
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											// Damage is 40 times the caster's SkillMultiplier
											// times DamageMultipliers. For example, 1.5 and 1.2
											// give 72.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((40
													* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											// The knockback uses the caster's current look at hit
											// time, not the stored one, scaled by 3 horizontally.
											// It also copies the caster's own vertical velocity,
											// not the target's.
											entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 3, entity.getDeltaMovement().y(), entity.getLookAngle().z * 3));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													// The hit sound plays at the cast coordinates, not
													// at the moving hit center.
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
												}
											}
											if (entityiterator instanceof Player) {
												if (entityiterator.level().isClientSide()) {
													CompoundTag data = entityiterator.getPersistentData();
													data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
													data.putBoolean("OverrideCurrentAnimation", true);
													data.putBoolean("FirstPersonAnimation", true);
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
												}
											}
											// The 40-tick immunity is longer than the 33 ticks
											// between the first and last hit. So, unless something
											// else clears the flag, each entity is hit at most
											// once per sweep.
											entityiterator.getPersistentData().putBoolean("CutImm", true);
											KimetsuCombatMod.queueServerWork(40, () -> {
												entityiterator.getPersistentData().putBoolean("CutImm", false);
											});
											// The block state is cleared only after the damage
											// call, so it breaks a block for later attacks rather
											// than for this hit.
											if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking)) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.BlockDebounce = false;
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											// These values are stored as persistent-data doubles.
											// They take effect only if other code reads them,
											// unlike the synced player variables.
											entityiterator.getPersistentData().putDouble("Stunned", 30);
											entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((40
													* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 3, entity.getDeltaMovement().y(), entity.getLookAngle().z * 3));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
												}
											}
											// Uses the same 40-tick immunity as the player branch,
											// so mobs are also hit at most once per sweep.
											entityiterator.getPersistentData().putBoolean("CutImm", true);
											KimetsuCombatMod.queueServerWork(40, () -> {
												entityiterator.getPersistentData().putBoolean("CutImm", false);
											});
											// The mob version of breaking a block clears the same
											// three flags, but in persistent data instead of
											// player variables.
											if ((entityiterator.getPersistentData().getBoolean("Blocking")) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												entityiterator.getPersistentData().putBoolean("Blocking", false);
												entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
											}
										}
									}
								}
							}
						});
					}
				}
			});
		}
	}
}
