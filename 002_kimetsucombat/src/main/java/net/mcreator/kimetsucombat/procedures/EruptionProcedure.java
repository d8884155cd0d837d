/*
 * Runs the "eruption" skill for a caster. It finds which of nine skill slots holds the skill and
 * requires that no ability is active, the caster is not stunned, that slot's cooldown is 0 and
 * stamina is at least 35. It then starts the slot's cooldown and sets AbilityActive. The rest is
 * staged through queueServerWork: a first task spends stamina and plays the animation and sound,
 * and from inside it two further tasks add the visual effect and then damage and launch living
 * entities in front of the caster.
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

public class EruptionProcedure {
	/**
	 * The caster's own attached variables drive the whole skill, while x, y and z only position
	 * the sounds and world is used for the entity search.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The slot chain below matches against this key, and cooldown is the value written into
		// the matched slot's CD field.
		skillname = "eruption";
		cooldown = 600;
		// Slots are tested in order from One to Nine and the first match wins. If no slot holds
		// the key, skillcd stays 0, so the cooldown gate passes, and skillnum stays 0, so no slot
		// cooldown is written.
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
		// Stamina is only checked here; the 35 is subtracted one task later, from whatever the
		// value is at that time.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0
				&& skillcd == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 35) {
			// skillnum picks which slot's CD field receives the cooldown, and each write is
			// followed by markSyncDirty on the same variables object.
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
				// A nonzero AbilityActive fails the first gate above, so the skill cannot be
				// started again while it stays set.
				_vars.AbilityActive = 20;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(1, () -> {
				// If AbilityActive is already back to 0 when this task runs, nothing below
				// happens: no stamina is spent, no animation plays and the later stages are never
				// queued.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive != 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// HyperArmor stays "Attack" until the final stage resets it to an empty
						// string.
						_vars.HyperArmor = "Attack";
						// The value is read again here rather than taken from the check, so a
						// caster who had 40 at the gate and lost 10 in between ends at -5.
						_vars.Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 35;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						// On the server the animation goes out as a message to every player in the
						// caster's dimension. On the client it is instead written into the
						// caster's persistent data under three keys.
						if (!_player.level().isClientSide()) {
							if (_player.level() instanceof ServerLevel _serverWorld)
								PacketDistributor.sendToPlayersInDimension(_serverWorld,
										new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:eruption", true, true));
						} else {
							CompoundTag playerNbt = entity.getPersistentData();
							playerNbt.putString("PlayerCurrentAnimation", "kimetsu_combat:eruption");
							playerNbt.putBoolean("OverrideCurrentAnimation", true);
							playerNbt.putBoolean("FirstPersonAnimation", true);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Passing null as the player to playSound on the server means the
							// caster hears the sound along with nearby players. The client branch
							// plays it locally only.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
					// The flag is written only when it is false, so markSyncDirty is not called
					// when nothing changes.
					if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// This stage is queued from inside the first task, so its delay counts from
					// that task, not from the cast.
					KimetsuCombatMod.queueServerWork(15, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS,
										1, 1, false);
							}
						}
						{
							Entity _ent = entity;
							// The command runs with permission level 4 and the caster as the
							// source entity, so @s resolves to the caster. The effect is attached
							// 1.5 blocks below it and is started only on the server.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/eruption entity @s 0 -1.5 0 0 0 0 1 1 1 0 true true xrot");
							}
						}
					});
					// This damage stage is also queued from inside the first task, three ticks
					// after the effect stage if both delays are in ticks.
					KimetsuCombatMod.queueServerWork(18, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1,
										1, false);
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Clearing HyperArmor here ends the window opened in the first task,
							// just before the hit lands.
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
						{
							// The center sits three blocks ahead along the horizontal part of the
							// look vector, at the caster's feet height. Looking due east from (10,
							// 64, 10) gives (13, 64, 10), while looking straight up gives nearly
							// zero x and z, so the center falls on the caster.
							final Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 3)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 3)));
							// Inflating a zero-size box by 3 gives a 6 by 6 by 6 cube around the
							// center. Only living entities are kept, sorted nearest first, and the
							// caster can be among them.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> e instanceof LivingEntity).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The caster is skipped, as is any target with iFrames of 1 or
								// more or a FullRagdoll flag. Both the attached variables and the
								// persistent data are checked, because players and other mobs
								// store these in different places.
								if (entity != entityiterator && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
										&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
										&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
									// Resetting invulnerableTime lets this hit land even if the
									// target was just damaged by something else.
									entityiterator.invulnerableTime = 0;
									// Damage is 7.5 times the caster's SkillMultiplier times
									// DamageMultipliers, for example 7.5 × 2 × 1.2 = 18. The
									// damage source names the caster as the attacker.
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
											(float) (7.5 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
													* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1,
													false);
										}
									}
									// The target's velocity is replaced, not added to, so any
									// horizontal motion is dropped and it is thrown straight up.
									entityiterator.setDeltaMovement(new Vec3(0, 3, 0));
									// Players keep their stun, ragdoll and block state in attached
									// player variables. Other living entities keep it in
									// persistent data.
									if (entityiterator instanceof Player) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											// Both stun and ragdoll are set to 120 regardless of
											// their current values.
											_vars.Stunned = 120;
											_vars.Ragdoll = 120;
											_vars.markSyncDirty();
										}
										// A hit breaks any block or perfect block and also clears
										// the debounce flag, so blocking gives no protection
										// against this skill.
										if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
												|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Blocking = false;
												_vars.PerfectBlocking = false;
												_vars.BlockDebounce = false;
												_vars.markSyncDirty();
											}
										}
									} else if (entityiterator instanceof LivingEntity) {
										// These keys mirror the player branch's stun, ragdoll and
										// block-break effects for non-player mobs, using the same
										// 120 values.
										entityiterator.getPersistentData().putDouble("Stunned", 120);
										entityiterator.getPersistentData().putDouble("Ragdoll", 120);
										if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
											entityiterator.getPersistentData().putBoolean("Blocking", false);
											entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
											entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
