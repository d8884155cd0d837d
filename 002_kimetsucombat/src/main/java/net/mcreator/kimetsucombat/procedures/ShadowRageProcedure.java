/*
 * Runs a timed melee skill. It first finds which of nine skill slots holds "shadowrage". If the
 * entity has no active ability, is not stunned, is off cooldown and has at least 50 stamina, it
 * starts that slot's cooldown and marks an ability as active. Two tasks queued through
 * KimetsuCombatMod.queueServerWork then carry out the skill. The first, after a delay of 1, spends
 * stamina, plays the animation, sound and effect command, and sets hyper armor. The second, 15
 * later, clears hyper armor and hits each eligible living entity in a box ahead of the caster.
 * State is shared through the PLAYER_VARIABLES attachment and persistent NBT, and each attachment
 * write is followed by markSyncDirty.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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

public class ShadowRageProcedure {
	/**
	 * x, y and z are read once here and captured by both delayed tasks, so the sounds play where
	 * the skill started even if the entity has moved since. The hit box, by contrast, is built
	 * from the entity's position when the second task runs. The method returns at once for a null
	 * entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The cooldown of 300 is the value written into the matched slot's CD field. skillname
		// must match the slot string exactly, because equals is case-sensitive.
		skillname = "shadowrage";
		cooldown = 300;
		// Slots are checked in order from one to nine and the first match wins, so if the same
		// name sits in two slots, only the lower slot has its cooldown read and set.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname))) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// All four conditions must hold. Stamina is only checked here; the 50 is subtracted later
		// inside the delayed task. For example, Stamina 60 passes this check and drops to 10 once
		// the first task runs.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 50) {
			// skillnum picks which CD field receives the 300. Each branch fetches the attachment
			// afresh and marks it dirty so the new value is synced.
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
				// AbilityActive 20 blocks a second cast through the gate above. The first delayed
				// task also reads this value, so anything that lowers it to 0 before that task
				// runs cancels the whole skill.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 20;
				_vars.markSyncDirty();
			}
			// Everything below runs later as queued work, not inside this call. The nested queue
			// at the end is only scheduled if this outer check passes.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "Attack";
						// Stamina is read again at this point instead of reusing the value checked
						// at the gate, so any change made in between is kept.
						_vars.Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 50;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client, the animation is requested by writing keys into the
						// entity's own persistent data. On the server, a
						// PlayPlayerAnimationMessage carrying the entity id is sent to every
						// player in the same dimension.
						if (entity.level().isClientSide()) {
							CompoundTag dataToSend = entity.getPersistentData();
							dataToSend.putString("PlayerCurrentAnimation", "kimetsu_combat:shadowrage");
							dataToSend.putBoolean("OverrideCurrentAnimation", true);
							dataToSend.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:shadowrage", true, true));
						}
					}
					// The server side uses playSound with a null player so the sound is sent to
					// nearby players; the client side plays it only locally. The same split
					// repeats for the slash and hit sounds below.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					{
						Entity _ent = entity;
						// Runs the effect command only on the server, with the caster as the
						// source. The source stack carries its position, rotation and level,
						// permission level 4 and the entity itself, so @s selects the caster.
						// CommandSource.NULL drops any command output.
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/shadowrage entity @s 0 -1.5 0 0 120 0 1 1 1 0 true true xrot");
						}
					}
					// Sets ThanatoEquipped to true if it is not already set; nothing here sets it
					// back to false.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped == false)) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// This is the second stage, queued with a delay of 15 from inside the first.
					// It runs only if the first stage passed its AbilityActive check.
					KimetsuCombatMod.queueServerWork(15, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Clearing HyperArmor here ends the "Attack" value set in the first
							// stage, so that value lasts only between the two stages.
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
						// The center point is 3 blocks ahead along the horizontal part of the look
						// vector, at the caster's feet height. For example, a caster at (0, 64, 0)
						// looking along +x gives (3, 64, 0).
						Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 3, entity.getY(), entity.getZ() + entity.getLookAngle().z * 3);
						// A zero-size box at the center, inflated by 3.5 on each side, gives a 7
						// by 7 by 7 cube; for the example above, x runs from -0.5 to 6.5 and y
						// from 60.5 to 67.5. Only LivingEntity instances are kept, sorted nearest
						// first by squared distance, and targets are processed in that order.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3.5), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							// Skips the caster itself and any target with iFrames of 1 or more or
							// with FullRagdoll set, checking both the attachment and the
							// persistent-data copy of each.
							if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
									&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
								// Resetting invulnerableTime before hurt stops a recent hit from
								// another source from cancelling this one.
								entityiterator.invulnerableTime = 0;
								// Damage is 35 × SkillMultiplier × DamageMultipliers; for example,
								// 35 × 1.2 × 1.5 = 63.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
										(float) (35 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// setDeltaMovement replaces the target's velocity rather than
								// adding to it. The push is twice the caster's look x and z
								// horizontally plus a small lift of 0.1, for example (2, 0.1, 0)
								// when looking along +x.
								entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2, 0.1, entity.getLookAngle().z * 2));
								if (entityiterator instanceof Player) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// Players get a 30-tick stun and ragdoll, and any block is
										// broken. Other living entities get the same effect
										// through persistent-data keys.
										_vars.Stunned = 30;
										_vars.Ragdoll = 30;
										_vars.markSyncDirty();
									}
									if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking))) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Blocking = false;
											_vars.PerfectBlocking = false;
											_vars.BlockDebounce = false;
											_vars.markSyncDirty();
										}
									}
								} else if (entityiterator instanceof LivingEntity) {
									// Non-player living entities hold these values as
									// persistent-data doubles instead of attachment fields. Their
									// block flags are reset only if one of them was set.
									entityiterator.getPersistentData().putDouble("Stunned", 30);
									entityiterator.getPersistentData().putDouble("Ragdoll", 30);
									if (((entityiterator.getPersistentData().getBoolean("Blocking")) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking")))) {
										entityiterator.getPersistentData().putBoolean("Blocking", false);
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
										entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
									}
								}
							}
						}
					});
				}
			});
		}
	}
}
