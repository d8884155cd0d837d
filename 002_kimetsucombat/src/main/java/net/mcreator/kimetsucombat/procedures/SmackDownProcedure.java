/*
 * Carries out a "smackdown" melee skill for an entity. It finds which of nine skill slots holds
 * the skill, then checks that no ability is active, the entity is not stunned, that slot is off
 * cooldown and at least 30 stamina is available. If so, it sets the slot's cooldown to 300 and
 * AbilityActive to 15, then queues timed work through queueServerWork. After a delay of 1 it
 * spends stamina, sets hyper armor, plays the animation and a boom sound, then schedules an effect
 * command 5 later and a strike 15 later. The strike hits living entities in a box in front of the
 * caster, stuns them and breaks their block.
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

public class SmackDownProcedure {
	/**
	 * The x, y and z arguments are used only as the position of sounds. All hit detection uses the
	 * entity's live position and look direction at the time of the strike.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// skillcd and skillnum stay 0 unless a slot's name matches, so the slot writes below only
		// happen for a matched slot.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "smackdown";
		cooldown = 300;
		// Slots are tested in order from one to nine, and the first slot whose name equals
		// skillname decides which cooldown is read and later written.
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
		// All four conditions read the caster's synced variables at the moment of the call.
		// Stamina is only checked here and is subtracted later inside the queued task.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 30) {
			// The cooldown goes into the same slot whose cooldown was read above, so the gate's
			// skillcd == 0 check blocks reuse until that slot counts back down.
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
				// Setting AbilityActive to a non-zero value makes the gate above fail for any
				// skill that also needs AbilityActive == 0. It also acts as the flag the queued
				// task checks before doing anything.
				_vars.AbilityActive = 15;
				_vars.markSyncDirty();
			}
			// The whole timed sequence is nested in this task. If AbilityActive has been cleared
			// to 0 before it runs, no stamina is spent and nothing is scheduled.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "Attack";
						// The stamina value is read again here rather than reused from the gate,
						// so any change made during the one-step delay is kept before 30 is taken
						// off.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 30;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation is requested by writing keys into the
						// entity's persistent data. On the server a message with the same
						// animation id is sent to every player in the caster's dimension.
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:smackdown");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:smackdown", true, true));
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server plays the sound for nearby players with no excluded
							// player, while the client plays it only locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// The flag ends up true either way; the check only skips the write and sync
					// when it is already set.
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					KimetsuCombatMod.queueServerWork(5, () -> {
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							// The command runs at permission level 4 with the caster as the source
							// entity, at the caster's position and rotation. That makes @s in the
							// command string resolve to the caster.
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/smackdown entity @s 0 -1.5 0 0 0 0 1 1 1 0 true true xrot");
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
					// This runs 15 after the stamina step, so hyper armor set to "Attack" lasts
					// from that step until the strike.
					KimetsuCombatMod.queueServerWork(15, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1,
										false);
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
						{
							// The center lies 3 times the look vector's horizontal part ahead, at
							// foot height. For example, a caster at x = 10 looking straight along
							// +x gets a center at x = 13. Looking 60 degrees down halves the
							// horizontal part, so the center is only 1.5 ahead.
							final Vec3 _center = new Vec3(entity.getX() + (entity.getLookAngle()).x * 3, entity.getY(), entity.getZ() + (entity.getLookAngle()).z * 3);
							// The zero-size box inflated by 3 becomes a 6 by 6 by 6 cube around
							// the center. The hits are sorted nearest first, so closer targets are
							// damaged and handled first.
							List<Entity> _entfound = (world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> e instanceof LivingEntity)).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// A target is skipped if it is the caster, has iFrames of 1 or
								// more in either the synced variables or persistent data, or is in
								// full ragdoll in either store.
								if (entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
										&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
									// Clearing invulnerableTime first stops the game's built-in
									// hurt cooldown from absorbing this hit when the target was
									// damaged just before.
									entityiterator.invulnerableTime = 0;
									// The damage scales with the caster's multipliers. For
									// example, SkillMultiplier 1.2 and DamageMultipliers 1.0 give
									// 37.5 × 1.2 × 1.0 = 45.
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
											(float) (37.5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
													* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									// The target's current motion is replaced with half the
									// caster's horizontal look direction plus a downward push of
									// 0.5.
									entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle()).x * 0.5, -0.5, (entity.getLookAngle()).z * 0.5));
									// The check is deferred by one step so it sees any full
									// ragdoll state caused by the hit. AutoExec stores the
									// caster's UUID, so AutoExecModProcedure runs only once per
									// target for the same caster until that tag changes.
									KimetsuCombatMod.queueServerWork(1, () -> {
										if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
											if (!entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
												entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
												AutoExecModProcedure.execute(world, entity);
											}
										}
									});
									// Players keep stun, ragdoll and block state in synced
									// variables; other living entities keep them in persistent
									// data.
									if (entityiterator instanceof Player) {
										{
											// Both the stun and the ragdoll are set to 40,
											// overwriting any larger value the target already had.
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Stunned = 40;
											_vars.Ragdoll = 40;
											_vars.markSyncDirty();
										}
										// Any block, perfect or not, is broken outright, and
										// BlockDebounce is cleared along with it.
										if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true || (entityiterator
												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Blocking = false;
												_vars.PerfectBlocking = false;
												_vars.BlockDebounce = false;
												_vars.markSyncDirty();
											}
										}
									} else if (entityiterator instanceof LivingEntity) {
										{
											// Non-player targets get the same 40 stun and ragdoll,
											// stored as doubles under the same key names in
											// persistent data.
											entityiterator.getPersistentData().putDouble("Stunned", 40);
											entityiterator.getPersistentData().putDouble("Ragdoll", 40);
										}
										if (entityiterator.getPersistentData().getBoolean("Blocking") == true
												|| entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
											{
												entityiterator.getPersistentData().putBoolean("Blocking", false);
												entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
											}
										}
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
