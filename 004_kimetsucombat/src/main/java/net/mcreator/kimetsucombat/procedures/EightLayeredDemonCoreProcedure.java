/*
 * Runs the eight-layered demon core skill for a caster entity. It first finds which of nine skill
 * slots holds the skill, then casts only when no ability is active, the caster is not stunned, the
 * slot's cooldown is 0 and stamina is at least 100. The rest runs later through
 * KimetsuCombatMod.queueServerWork tasks. One step later it spends stamina, grants hyper armor and
 * starts the animation, then queues eight strikes five apart and a task that clears the hyper
 * armor. Each strike lunges the caster and sweeps a guard-breaking near box and a wider far box
 * that blocking targets resist.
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

/**
 * Has no fields. Everything that must outlive a call, such as cooldowns, stamina and the strike
 * counter, is kept on the entities themselves.
 */
public class EightLayeredDemonCoreProcedure {
	/**
	 * Called once per cast attempt. world serves the entity searches, sounds and damage type
	 * lookups, and entity is the caster whose attachment data gates and pays for the cast. A null
	 * caster returns at once with no effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		// skillcd receives the matching slot's remaining cooldown and skillnum its slot index from
		// 1 to 9. Both stay 0 when no slot holds the skill.
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		// Each slot string is compared by calling equals on the slot value, so every slot field
		// read before a match must be non-null or this chain throws.
		skillname = "eightlayereddemoncore";
		// On a successful cast this value is written into the matching slot's cooldown field. The
		// gate below requires that field to read exactly 0 again before the skill can be recast.
		cooldown = 1000;
		// Slots are tested in order from one to nine and the first match wins. If the skill sits
		// in two slots, only the lower slot's cooldown is read here and set below.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// All four conditions must hold together. Stamina >= 100 matches the 100 spent later, so a
		// caster holding exactly 100 can cast. When no slot matched, skillcd is still 0, so the
		// cooldown test passes and none of the slot branches below writes a cooldown.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0
				&& skillcd == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 100) {
			// Writes the cooldown back into the same slot it was read from, chosen by skillnum.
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
				// Setting AbilityActive to 60 makes the gate above fail for further casts. It is
				// also the value the queued task tests, so it has to be written before that task
				// is queued.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 60;
				_vars.markSyncDirty();
			}
			// The body runs as queued server work with delay 1. The stamina cost and everything
			// after it therefore depend on the caster's state when the task runs, not on its state
			// at the gate.
			KimetsuCombatMod.queueServerWork(1, () -> {
				// Goes on only if AbilityActive is still at least 1 when the task runs. Otherwise
				// the cooldown is already set but no stamina is spent and no strikes happen.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Stamina is paid here rather than at the gate, reading the value current
						// at this moment and subtracting 100 from it.
						_vars.Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 100;
						// HyperArmor holds "Attack" until the task queued with delay 55 below sets
						// it back to the empty string.
						_vars.HyperArmor = ("Attack");
						_vars.markSyncDirty();
					}
					// On the client, the animation is requested by writing three keys into the
					// player's own persistent data. On the server, a PlayPlayerAnimationMessage
					// goes to every player in the caster's dimension so their clients play it too.
					if (entity instanceof Player _player) {
						if (entity.level().isClientSide()) {
							CompoundTag animationData = _player.getPersistentData();
							animationData.putString("PlayerCurrentAnimation", "kimetsu_combat:eightlayereddemoncore");
							animationData.putBoolean("OverrideCurrentAnimation", true);
							animationData.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
									new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:eightlayereddemoncore", true, true));
						}
					}
					// EightLayeredDemonCoreRep is a per-entity counter used only to space out the
					// strike delays. It must be reset before the loop, because a value left over
					// from an earlier cast would push every strike later.
					entity.getPersistentData().putDouble("EightLayeredDemonCoreRep", 0);
					// Clears hyper armor 55 after this point, which equals the delay given to the
					// eighth strike.
					KimetsuCombatMod.queueServerWork(55, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.HyperArmor = ("");
							_vars.markSyncDirty();
						}
					});
					// Each pass adds 5 to the counter and reads it back as the delay plus 15. The
					// first pass queues at 5+15=20, then 25, 30 and so on up to 40+15=55. The
					// delay argument is evaluated when each task is queued, so later changes to
					// the counter do not move strikes already queued.
					for (int index0 = 0; index0 < 8; index0++) {
						entity.getPersistentData().putDouble("EightLayeredDemonCoreRep",
								(entity.getPersistentData().getDouble("EightLayeredDemonCoreRep") + 5));
						KimetsuCombatMod.queueServerWork((int) ((entity.getPersistentData().getDouble("EightLayeredDemonCoreRep")) + 15), () -> {
							// Lunge: horizontal velocity becomes a quarter of the look vector's x
							// and z, and vertical velocity is kept. Looking straight along +x
							// gives (0.25, vy, 0). Looking steeply up or down shrinks both parts
							// toward 0.
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.25), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.25)));
							// Runs the photon fx command on the server with permission level 4,
							// using the caster as the command entity so that @s resolves to the
							// caster. On the client, or when getServer is null, it is skipped.
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity),
										("photon fx photon:kimetsucombat/eightlayereddemoncore entity @s 0 -0.5 0 0 -180 0 1 1 1 0 true true xrot"));
							{
								Entity _ent = entity;
								// hurtMarked makes the server push the velocity set above to
								// clients, so the lunge shows up there.
								_ent.hurtMarked = true;
							}
							// Sounds go through world. On the server, playSound with a null player
							// plays for everyone nearby. On the client, playLocalSound plays only
							// locally. The whoosh and the blast both use volume 2 and pitch 1.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")),
											SoundSource.PLAYERS, 2, 1);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")),
											SoundSource.PLAYERS, 2, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")),
											SoundSource.PLAYERS, 2, 1);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")),
											SoundSource.PLAYERS, 2, 1, false);
								}
							}
							{
								// Near box: the centre is 1.75 blocks ahead along the horizontal
								// look, at foot height, and inflate(2) turns it into a 4 by 4 by 4
								// cube. Looking along +x from x=0, the centre is at x=1.75 and the
								// box spans x -0.25 to 3.75, reaching slightly behind the caster.
								final Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.75)));
								// The e -> true filter keeps every entity, including non-living
								// ones. Sorting by squared distance to the centre handles nearer
								// entities first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// The caster is skipped by reference. The next four checks
									// skip any entity whose iFrames is at least 1 or whose
									// FullRagdoll is set, reading each flag from both the
									// attachment and persistent data.
									if (!(entity == entityiterator)) {
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)) {
													if (!(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
														// Zeroing invulnerableTime lets each strike's hurt
														// land even though strikes come only 5 apart. A
														// non-living entity that reaches this point gets
														// only this reset and nothing else.
														entityiterator.invulnerableTime = 0;
														// The near pass ignores blocking. A player is always
														// stunned for 40, and if Blocking or PerfectBlocking
														// is set, all three guard flags are cleared, which
														// breaks the guard.
														if (entityiterator instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																		.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 40;
																_vars.markSyncDirty();
															}
															if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
																	|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Blocking = false;
																	_vars.markSyncDirty();
																}
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.PerfectBlocking = false;
																	_vars.markSyncDirty();
																}
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.BlockDebounce = false;
																	_vars.markSyncDirty();
																}
															}
															// The ragdoll animation is sent the same two ways as
															// the caster's animation, on the client or to the
															// whole dimension from the server.
															if (entityiterator instanceof Player _player) {
																if (entityiterator.level().isClientSide()) {
																	CompoundTag animationData = _player.getPersistentData();
																	animationData.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																	animationData.putBoolean("OverrideCurrentAnimation", true);
																	animationData.putBoolean("FirstPersonAnimation", true);
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
																			new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
																}
															}
															// Damage is 8 times the caster's SkillMultiplier
															// times DamageMultipliers, credited to the caster as
															// a player attack. With multipliers of 1.5 and 2,
															// that is 24 per strike, and 192 if the target is
															// caught by all eight strikes.
															if (entityiterator instanceof LivingEntity _entity)
																_entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (8 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																				* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	// punchhit plays at the target's position at volume
																	// 0.4.
																	_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																			(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																					.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																			SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																			(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																					.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																			SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															// The target is given the same velocity the caster
															// received at the start of this strike: a quarter of
															// the caster's look in x and z, with the caster's
															// vertical velocity.
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.25), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.25)));
														} else if (entityiterator instanceof LivingEntity) {
															// Stun for non-player mobs is stored as a double in
															// persistent data with the same value of 40 that
															// players get in the attachment.
															entityiterator.getPersistentData().putDouble("Stunned", 40);
															if (entityiterator.getPersistentData().getBoolean("Blocking")
																	|| entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																entityiterator.getPersistentData().putBoolean("Blocking", false);
																entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
															}
															if (entityiterator instanceof LivingEntity _entity)
																_entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (8 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																				* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																			(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																					.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																			SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																			(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																					.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																			SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.25), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.25)));
														}
													}
												}
											}
										}
									}
								}
							}
							{
								// Far box: the centre is 6 blocks ahead and inflate(6) turns it
								// into a 12-block cube. Along +x from x=0 it spans x 0 to 12,
								// overlapping the near box. The near pass runs first and clears
								// guard flags, so a target inside both boxes meets this pass
								// already unguarded.
								final Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 6)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 6)));
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator)) {
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)) {
													if (!(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
														// The zeroing is repeated because a hurt from the
														// near pass in this same strike may have set
														// invulnerableTime again.
														entityiterator.invulnerableTime = 0;
														if (entityiterator instanceof Player) {
															// Unlike the near pass, the far pass honours
															// blocking. Only a player with neither Blocking nor
															// PerfectBlocking set is stunned, animated, damaged
															// and pushed.
															if (!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
																	&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 40;
																	_vars.markSyncDirty();
																}
																if (entityiterator instanceof Player _player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag animationData = _player.getPersistentData();
																		animationData.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																		animationData.putBoolean("OverrideCurrentAnimation", true);
																		animationData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
																				new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
																	}
																}
																// Far-box damage uses a base of 2 instead of 8. With
																// multipliers of 1.5 and 2, that is 6 per strike.
																if (entityiterator instanceof LivingEntity _entity)
																	_entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) (2 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																					* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																				SoundSource.PLAYERS, 0.4f, 1);
																	} else {
																		_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																				SoundSource.PLAYERS, 0.4f, 1, false);
																	}
																}
																// Same push as in the near pass, based on the
																// caster's look and vertical velocity.
																entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.25), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.25)));
															} else {
																// Blocked branch: no stun, damage or push. Only
																// blockhit plays at the target at volume 1.
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																				SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																				SoundSource.PLAYERS, 1, 1, false);
																	}
																}
																// The block effect command uses the caster as its
																// source, so @s here is the caster and not the
																// blocking target.
																if (!entity.level().isClientSide() && entity.getServer() != null)
																	entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																			entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																			("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														} else if (entityiterator instanceof LivingEntity) {
															// Mobs follow the same split as players, with
															// Blocking and PerfectBlocking read from persistent
															// data and the stun written there.
															if (!entityiterator.getPersistentData().getBoolean("Blocking")
																	&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																entityiterator.getPersistentData().putDouble("Stunned", 40);
																// Same base-2 damage formula as for players, using
																// the caster's multipliers.
																if (entityiterator instanceof LivingEntity _entity)
																	_entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) (2 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																					* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																				SoundSource.PLAYERS, 0.4f, 1);
																	} else {
																		_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																				SoundSource.PLAYERS, 0.4f, 1, false);
																	}
																}
																// Pushes an unguarded mob with the caster's
																// quarter-look velocity.
																entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.25), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.25)));
															} else {
																// A guarded mob, like a guarded player, gets only
																// the block sound and effect.
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																				SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																				SoundSource.PLAYERS, 1, 1, false);
																	}
																}
																if (!entity.level().isClientSide() && entity.getServer() != null)
																	entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																			entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																			("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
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
