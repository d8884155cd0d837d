/*
 * Runs the pillar eruption skill for an entity. It finds which of the nine skill slots in the
 * entity's attached PlayerVariables holds "pillareruption". It then checks that no ability is
 * active, the entity is not stunned, that slot's cooldown is zero and stamina is at least 75. If
 * all pass, it sets the cooldown, spends stamina, turns on hyper armor and starts an animation. It
 * also queues 45 delayed pulses, each playing a sound, spawning a particle effect and hitting
 * entities in a cube around the caster's position at that moment. State moves through the attached
 * PlayerVariables and each entity's persistent NBT, read the same way by every pulse.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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

/**
 * Holds only the static entry point, so it keeps no state between calls; each activation's state
 * lives in attached data, NBT and queued work.
 */
public class PillarEruptionProcedure {
	/**
	 * The x, y and z passed in are where every pulse plays its sounds, while each pulse's hit area
	 * is centred on wherever the entity stands when that pulse runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		// If no slot holds the skill name, skillcd and skillnum stay 0, so the cooldown check
		// below passes and no slot's cooldown field is written.
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "pillareruption";
		// This value is written into the matched slot's cooldown field, and a slot is only usable
		// again once that field is back at exactly 0.
		cooldown = 800;
		// Slots are tested from One to Nine and the first match wins, so if the name sits in two
		// slots only the lower-numbered slot is read here and set below.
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
		// All four conditions must hold; stamina exactly 75 passes and is left at 0 by the
		// deduction below.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 75) {
			// skillnum picks which cooldown field receives the 800 set above, matching the slot
			// whose cooldown was read.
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
				// AbilityActive is set to 55, the same delay after which the queued task below
				// clears HyperArmor. This task does not reset AbilityActive. Stamina is read back
				// from the same data before subtracting, e.g. 120 becomes 45.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 55;
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 75;
				_vars.HyperArmor = "Attack";
				_vars.markSyncDirty();
			}
			// Only players get an animation. On the client the request goes into persistent NBT
			// keys; on the server a message carrying the entity id goes to every player in the
			// entity's dimension.
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag data = entity.getPersistentData();
					data.putString("PlayerCurrentAnimation", "kimetsu_combat:" + "pillareruption");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:" + "pillareruption", true, true));
			}
			// The check only skips a redundant write; after this block ThanatoEquipped is true
			// either way.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoEquipped = true;
					_vars.markSyncDirty();
				}
			}
			// Clears the "Attack" hyper armor after 55, ending it at the same point the last pulse
			// runs (delay 15 + 45 = 60 is later, so armor ends a few pulses before the eruption
			// does).
			KimetsuCombatMod.queueServerWork(55, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.HyperArmor = "";
					_vars.markSyncDirty();
				}
			});
			// One eruption pulse per tick for 45 ticks, starting 15 ticks after activation
			for (int index0 = 0; index0 < 45; index0++) {
				// wait counts 1 to 45, so pulses are queued at delays 16 through 60; each lambda
				// captures the same world, x, y, z and entity.
				wait = wait + 1;
				KimetsuCombatMod.queueServerWork((int) (wait + 15), () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server plays the sound with a null player so all nearby clients
							// hear it; a client only plays it locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:groundcrack")), SoundSource.PLAYERS, (float) 0.2, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:groundcrack")), SoundSource.PLAYERS, (float) 0.2, 1, false);
						}
					}
					// Runs the effect command as the caster at permission level 4. X and z offsets
					// each come from a fresh RandomSource in [-4, 4) and y is fixed at -0.75, so
					// every pulse erupts at a different spot within the same 8-wide square as the
					// hit box.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
										entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"photon fx photon:kimetsucombat/pillareruption entity @s " + Mth.nextDouble(RandomSource.create(), -4, 4) + " -0.75 "
										+ Mth.nextDouble(RandomSource.create(), -4, 4) + " 0 0 0 1 1 1 0 true true xrot");
					// The anonymous object only exists to host range, which is called at once with
					// the caster's current position.
					new Object() {
						public void range(double stx, double sty, double stz) {
							Vec3 center = new Vec3(stx, sty, stz);
							// The zero-size box inflated by 4 is an 8x8x8 cube, not a sphere, so
							// entities near its corners (up to about 6.9 blocks away) are hit too.
							// The caster is also found here and skipped below.
							List<Entity> _entities = (List<Entity>) world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(4));
							Comparator<Entity> comparator = Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center));
							// Targets are handled nearest first, which sets the order of damage,
							// sounds and queued ragdoll checks within a pulse.
							List<Entity> _entfound = _entities.stream().sorted(comparator).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									// A target is skipped if it has iFrames of at least 1 or
									// FullRagdoll set, in either attached data or persistent NBT.
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
											&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
										{
											Entity _ent = entityiterator;
											// Clearing invulnerableTime lets each pulse's hurt
											// call land even though the pulses come one tick
											// apart.
											_ent.invulnerableTime = 0;
										}
										// Players are checked through their attached Blocking
										// flags. Other living entities are checked through NBT
										// keys. Non-living entities take no damage but still have
										// their motion zeroed at the end.
										if (entityiterator instanceof Player) {
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
													&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													// Stun is set to 30 on every hit, so a target that
													// stays in range is held stunned until pulses stop.
													_vars.Stunned = 30;
													_vars.markSyncDirty();
												}
												// Damage is SkillMultiplier times DamageMultipliers,
												// e.g. 2 and 1.5 give 3 per pulse, up to 135 if all
												// 45 pulses hit. The source is PLAYER_ATTACK
												// credited to the caster.
												entityiterator.hurt(
														new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (1 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														// The hit sound plays at the original cast position,
														// not at the target.
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																(float) 0.4, 1, false);
													}
												}
												// One tick after the hit, checks whether the target
												// has gone fully ragdoll. AutoExec stores the
												// caster's UUID so AutoExecModProcedure runs only
												// once per caster for that target, even across many
												// pulses.
												KimetsuCombatMod.queueServerWork(1, () -> {
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
															|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
														if (!(entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID())) {
															{
																String _setval = entity.getStringUUID();
																entityiterator.getPersistentData().putString("AutoExec", _setval);
															}
															AutoExecModProcedure.execute(world, entity);
														}
													}
												});
											} else {
												// A blocking player takes no damage or stun; only
												// the block sound and effect play.
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
																false);
													}
												}
												// The block effect uses @s, which resolves to the
												// caster because the command source is built from
												// entity, so it appears at the caster rather than
												// the blocker.
												if (!entity.level().isClientSide() && entity.getServer() != null)
													entity.getServer().getCommands()
															.performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										} else if (entityiterator instanceof LivingEntity) {
											// Non-player living entities keep their block and stun
											// state in persistent NBT instead of attached data.
											if (!entityiterator.getPersistentData().getBoolean("Blocking")
													&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
												{
													double _setval = 30;
													// Stun is stored as an NBT double under "Stunned",
													// with the same 30 used for players.
													entityiterator.getPersistentData().putDouble("Stunned", _setval);
												}
												entityiterator.hurt(
														new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (1 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																(float) 0.4, 1, false);
													}
												}
												// Same one-tick-later ragdoll check and
												// once-per-caster AutoExec guard as in the player
												// branch.
												KimetsuCombatMod.queueServerWork(1, () -> {
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
															|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
														if (!(entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID())) {
															{
																String _setval = entity.getStringUUID();
																entityiterator.getPersistentData().putString("AutoExec", _setval);
															}
															AutoExecModProcedure.execute(world, entity);
														}
													}
												});
											} else {
												// Blocking mobs likewise get only the block sound,
												// with no damage or stun.
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
																false);
													}
												}
												// Same caster-relative block effect as for blocking
												// players.
												if (!entity.level().isClientSide() && entity.getServer() != null)
													entity.getServer().getCommands()
															.performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
										// Every target that passed the iFrames and ragdoll filter
										// is stopped in place each pulse, whether it blocked, was
										// hit or is not living.
										entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
									}
								}
							}
						}
					}.range(entity.getX(), entity.getY(), entity.getZ());
				});
			}
		}
	}
}
