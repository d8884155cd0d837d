/*
 * Runs the "shadowblade" skill: it checks cooldown, stun, stamina and the active-ability flag,
 * then dashes the caster forward in fifteen one-tick steps, cutting whatever it passes through.
 * The caster's state lives in the PLAYER_VARIABLES attachment, and the fixed dash direction and
 * repeat counter live in the entity's persistent NBT. Every stage after the gate runs through
 * KimetsuCombatMod.queueServerWork: the dash starts one tick after the cast, the slash sound plays
 * five ticks after that, and each dash step gets its own delay. Targets that are hit get the
 * "ShadowImm" flag for 20 ticks, so each target is hit at most once per dash.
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

public class ShadowBladeProcedure {
	/**
	 * Can be called on either logical side. The branches inside check isClientSide, so sounds,
	 * animation and commands go through the API that fits the side. x, y, z are the cast position,
	 * and all sounds play there, even after the caster has dashed away.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "shadowblade";
		cooldown = 180;
		// Finds which of the nine skill slots holds this skill, checking them in order from One to
		// Nine, and records that slot's cooldown and number. If no slot holds it, skillnum stays 0
		// and skillcd stays 0, so the gate below does not block on cooldown.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD);
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD);
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD);
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD);
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD);
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD);
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD);
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD);
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD);
			skillnum = 9;
		}
		// Fires only if no other ability is active, the caster is not stunned, the slot's cooldown
		// is exactly 0 and there are at least 15 stamina to pay.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 15))) {
			// Writes the 180 cooldown only into the slot found above; with skillnum 0, no slot is
			// written. Each write calls markSyncDirty so the new value is synced.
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
				// Marks an ability as active for 30, which makes the gate above reject any other
				// activation until it drops back to 0.
				_vars.AbilityActive = 30;
				_vars.markSyncDirty();
			}
			// The whole dash runs one tick later, and only if AbilityActive is still at least 1 at
			// that point, so clearing it within that tick cancels the skill before stamina is
			// spent.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Subtracts 15 with no floor. The gate checked stamina one tick earlier,
						// not at this point.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 15;
						_vars.markSyncDirty();
					}
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// On the client the animation is set straight into persistent data. On the
					// server it is broadcast to every player in the dimension, keyed by the
					// caster's entity id, so other clients animate the right entity.
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:shadowblade");
							entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:shadowblade", true, true));
						}
					}
					{
						Entity _ent = entity;
						// Runs the particle command as the caster at permission level 4, so @s
						// resolves to the caster. It runs on the server only, because commands
						// need a MinecraftServer.
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									("photon fx photon:kimetsucombat/shadowblade entity @s 0 -0.5 0 0 -90 0 1 1 1 0 true true xrot"));
						}
					}
					// Stores the look direction once at activation. Every dash step reads these
					// values, so turning the camera mid-dash does not steer the dash. Only x and z
					// are kept, so the dash stays horizontal.
					entity.getPersistentData().putDouble("ShadowX", entity.getLookAngle().x);
					entity.getPersistentData().putDouble("ShadowZ", entity.getLookAngle().z);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server call with a null player sends the sound to every nearby
							// client, while playLocalSound only plays it on this client.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// The slash sound plays 5 ticks after the dash starts, from the original cast
					// position.
					KimetsuCombatMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
					// Resets the counter before the loop, because it survives in NBT from earlier
					// casts.
					entity.getPersistentData().putDouble("ShdwBladeRep", 0);

					// Each pass bumps the counter and uses it as the delay right away, so the
					// fifteen steps are scheduled at 1, 2, …, 15 ticks after this task. With the
					// one-tick outer delay, that is ticks 2 through 16 after the cast. The counter
					// ends at 15.
					for (int index0 = 0; index0 < 15; index0++) {
						entity.getPersistentData().putDouble("ShdwBladeRep", (entity.getPersistentData().getDouble("ShdwBladeRep") + 1));
						KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("ShdwBladeRep"), () -> {
							// A step is skipped entirely if the caster is stunned when it runs, so
							// a stun partway through ends both the movement and the damage for the
							// remaining steps.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								// Sets horizontal velocity to 1.5 times the stored direction and
								// keeps the current vertical speed, so gravity and jumps still
								// apply during the dash.
								entity.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("ShadowX") * 1.5,
										(entity.getDeltaMovement()).y(), entity.getPersistentData().getDouble("ShadowZ") * 1.5));
								// hurtMarked makes the server send the changed velocity to the
								// client. Without it, a player caster would not move on their own
								// screen.
								entity.hurtMarked = true;
								{ // Affect Entities
									final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									// inflate(1.75) on a zero-size box gives a 3.5-block cube
									// centred on the caster's position at this step. Results are
									// sorted nearest first by squared distance, so closer targets
									// are processed first.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.75), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Skips the caster, anything with i-frames (either the
										// attachment value or the NBT value), anything fully
										// ragdolled, and anything already hit by this skill within
										// the last 20 ticks.
										if ((entity != entityiterator && (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1
												|| (entityiterator.getPersistentData().getDouble("iFrames")) >= 1))
												&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
														|| (entityiterator.getPersistentData().getBoolean("FullRagdoll")))
												&& !entityiterator.getPersistentData().getBoolean("ShadowImm"))) {
											// Clears vanilla's hurt cooldown so the hurt call
											// below is not ignored when the target was just
											// damaged by something else.
											entityiterator.invulnerableTime = 0;
											// Players keep their blocking state in the synced
											// attachment. Other living entities keep it in
											// persistent NBT, so each kind is read from its own
											// store. Entities that are not living match neither
											// branch and only have their hurt cooldown cleared.
											if (entityiterator instanceof Player) {
												if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking)
														&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking)) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													// Damage is 30 times the caster's SkillMultiplier
													// times DamageMultipliers, all read at hit time. For
													// example, multipliers of 1.0 and 1.5 deal 45.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (30
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																	1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.4f, 1, false);
														}
													}
													// Knocks the target along the caster's current look,
													// not the stored dash direction, at 1.5 times its
													// components. The vertical part is taken from the
													// caster's velocity, not the target's.
													entityiterator.setDeltaMovement(
															new Vec3(entity.getLookAngle().x * 1.5, (entity.getDeltaMovement()).y(), entity.getLookAngle().z * 1.5));
													// The flag lasts 20 ticks, which is longer than the
													// 15-tick span of the dash. A target that takes a
													// hit therefore cannot be hit again by the later
													// steps of the same dash.
													entityiterator.getPersistentData().putBoolean("ShadowImm", true);
													KimetsuCombatMod.queueServerWork(20, () -> {
														entityiterator.getPersistentData().putBoolean("ShadowImm", false);
													});
												} else {
													// A blocked hit deals no damage and sets no
													// ShadowImm, so the same target is checked again on
													// every later step and can be cut once it stops
													// blocking.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1, false);
														}
													}
													{
														// The block particle runs as the caster, so @s
														// places the effect on the caster, not on the target
														// that blocked.
														Entity _ent = entity;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																			_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																			_ent.getDisplayName(), _ent.level().getServer(), _ent),
																	("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
														}
													}
												}
											} else if (entityiterator instanceof LivingEntity) {
												if (!(entityiterator.getPersistentData().getBoolean("Blocking"))
														&& !(entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
													// Non-player stun is written as an NBT double rather
													// than into the attachment, matching how the
													// blocking flags of these entities are read above.
													entityiterator.getPersistentData().putDouble("Stunned", 20);
													// Uses the same damage formula as the player branch:
													// 30 times SkillMultiplier times DamageMultipliers
													// of the caster.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (30
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																	1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.4f, 1, false);
														}
													}
													// Non-player targets are pushed at 0.5 times the
													// look components, a third of the knockback that
													// players get.
													entityiterator.setDeltaMovement(
															new Vec3(entity.getLookAngle().x * 0.5, (entity.getDeltaMovement()).y(), entity.getLookAngle().z * 0.5));
													// Uses the same 20-tick ShadowImm window as the
													// player branch, so a mob is hit at most once per
													// dash.
													entityiterator.getPersistentData().putBoolean("ShadowImm", true);
													KimetsuCombatMod.queueServerWork(20, () -> {
														entityiterator.getPersistentData().putBoolean("ShadowImm", false);
													});
												} else {
													// A blocking mob gets the same block sound and
													// caster-side particle as a blocking player, and it
													// also takes no damage or immunity flag.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1, false);
														}
													}
													{
														Entity _ent = entity;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																			_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																			_ent.getDisplayName(), _ent.level().getServer(), _ent),
																	("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
														}
													}
												}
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
