/*
 * Runs one pass of a demon's combat behaviour from its position. It scans nearby players and
 * entities tagged kimetsu_combat:slayers, then decides whether to walk to a ragdolled target, grip
 * it and kill it later, refresh its synced animation flags, lunge or parry. State is shared
 * through the demon's persistent data keys (Gripping, Ragdoll, Stunned, AbilityActive, LungeCD,
 * Blocking), the target's attached player variables or persistent data, and the synced flags on
 * DemonNormalFSEntity. Timed follow-ups are queued with KimetsuCombatMod.queueServerWork, and
 * several of them re-check the state they depend on before acting. If any nearby player or slayer
 * is already gripping, all of this behaviour is skipped, but the global spawn reset at the end
 * runs in every case.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no fields, so all state lives on the entities involved and on the world's map variables.
 */
public class DemonNormalFSAIProcedure {
	/**
	 * x, y and z are the centre of every scan and the position of every sound; a null entity ends
	 * the call before any scan.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Holds one Math.random() draw per parry branch, taken before that branch's loop, so every
		// entity in the loop is tested against the same value.
		double random = 0;
		// Limits the lunge to the first, and so the nearest, player or slayer found in its scan.
		boolean firstdetect = false;
		boolean SoryuuRan = false;
		boolean blockDetect = false;
		// Stops the grip scan after the nearest eligible target, so at most one target is gripped
		// per call.
		boolean gripDetect = false;
		// Set only by the first scan, then read by the second scan and by the gate around all
		// combat behaviour.
		boolean otherGripDetect = false;
		// Together with ragdollFound, lets the demon walk only to a ragdolled target that is
		// nearer than every standing one.
		boolean otherEnemiesFound = false;
		boolean ragdollFound = false;
		// Is any nearby slayer or player already gripping something?
		{
			Vec3 _center = new Vec3(x, y, z);
			// The box reaches 3 blocks along each axis from the centre, and the results are sorted
			// nearest first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Candidates are players or entity types tagged kimetsu_combat:slayers; types
				// tagged kimetsu_combat:idlenpcs are excluded below.
				if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
					if (!otherGripDetect) {
						if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
							// Players keep Gripping in their attached player variables and other
							// living entities keep it in persistent data; a non-empty value counts
							// only on a candidate that is alive.
							if ((entityiterator instanceof Player && (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals("") == false
									|| entityiterator instanceof LivingEntity && !(entityiterator instanceof Player)
											&& (entityiterator.getPersistentData().getString("Gripping")).equals("") == false)
									&& entityiterator.isAlive()) {
								otherGripDetect = true;
							}
						}
					}
				}
			}
		}
		// Walk towards a fully ragdolled target when no other enemy is standing
		{
			Vec3 _center = new Vec3(x, y, z);
			// Nearest-first order matters here, because the first standing candidate ends the
			// search for ragdolled ones.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
					if (!otherGripDetect) {
						if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
							// A candidate counts as standing only when FullRagdoll is false in
							// both its player variables and its persistent data.
							if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll == false
									&& entityiterator.getPersistentData().getBoolean("FullRagdoll") == false) {
								if (!otherEnemiesFound) {
									otherEnemiesFound = true;
								}
							}
						}
						// Example: with a ragdolled target at 4 blocks and a standing one at 10,
						// the demon walks to the ragdolled one. With the standing one at 4,
						// otherEnemiesFound is already set when the ragdolled one is reached, and
						// the demon does not move.
						if (!otherEnemiesFound) {
							if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
								if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll == true
										|| entityiterator.getPersistentData().getBoolean("FullRagdoll") == true) {
									if (!ragdollFound) {
										ragdollFound = true;
										// Only a Mob has a navigator; 1 is the path speed
										// modifier.
										if (entity instanceof Mob _entity)
											_entity.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), (1));
									}
								}
							}
						}
					}
				}
			}
		}
		// Everything up to the map-variable check runs only when no nearby player or slayer is
		// gripping.
		if (!otherGripDetect) {
			// Marks the demon so that its motion is resent to clients.
			entity.hurtMarked = true;
			// Gripping starts only when Stunned and AbilityActive are exactly 0 and the demon
			// grips nothing yet; a parry sets AbilityActive to 15, which also keeps this branch
			// closed.
			if ((entity.getPersistentData().getDouble("Stunned")) == 0) {
				if ((entity.getPersistentData().getDouble("AbilityActive")) == 0) {
					if ((entity.getPersistentData().getString("Gripping")).equals("")) {
						// Grip a ragdolled target within reach and finish it off after 60 ticks
						{
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
									if (!gripDetect) {
										if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
											// An eligible target is a player, or another living
											// entity, that is fully ragdolled and is itself
											// neither gripping nor carrying. For players these
											// values are read from player variables; for others
											// they come from persistent data.
											if (entityiterator instanceof Player && entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping
													.equals("") == true
													&& entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Carrying
															.equals("") == true
													&& entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll == true
													|| entityiterator instanceof LivingEntity && !(entityiterator instanceof Player)
															&& entityiterator.getPersistentData().getBoolean("FullRagdoll") == true
															&& (entityiterator.getPersistentData().getString("Gripping")).equals("") == true
															&& (entityiterator.getPersistentData().getString("Carrying")).equals("") == true) {
												if (entityiterator.isAlive()) {
													gripDetect = true;
													if (entity instanceof DemonNormalFSEntity _datEntSetL)
														_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_gripping, true);
													if (entityiterator instanceof Player) {
														// The grip is a two-way link: the demon stores the
														// player's UUID and the player stores the demon's.
														// The 60-tick check needs both to still match.
														entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Gripping = (entity.getStringUUID());
															_vars.markSyncDirty();
														}
														// On the server a null player excludes no listener,
														// so everyone nearby hears the sound; on the client
														// it plays only locally.
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demoneat")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demoneat")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														if (entityiterator instanceof Player) {
															// The client side writes the animation keys
															// directly. The server side broadcasts a
															// PlayPlayerAnimationMessage with the gripped
															// animation to every player in the target's
															// dimension.
															if (entityiterator.level().isClientSide()) {
																entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:gripped");
																entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:gripped", true, true));
															}
														}
														{
															final Entity _ent = entityiterator;
															// After 60 ticks this acts only if the link is still
															// intact in both directions, so a grip whose UUID
															// was cleared or replaced in the meantime does not
															// end in a kill.
															KimetsuCombatMod.queueServerWork(60, () -> {
																if ((((_ent instanceof Player _plrCld ? _plrCld.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)
																		: new KimetsuCombatModVariables.PlayerVariables()).Gripping).equals(entity.getStringUUID()) == true)
																		&& (entity.getPersistentData().getString("Gripping")).equals(_ent.getStringUUID()) == true) {
																	// Clears only the demon's side of the link; the
																	// player's Gripping still holds the demon's UUID
																	// afterwards.
																	entity.getPersistentData().putString("Gripping", (""));
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = _ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.FullRagdoll = false;
																		_vars.Killed = true;
																		_vars.markSyncDirty();
																	}
																	if (entity instanceof DemonNormalFSEntity _datEntSetL)
																		_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_gripping, false);
																	// Resetting invulnerableTime lets the 1000-damage
																	// hit land even during the target's hurt cooldown.
																	// The same hit is repeated one tick later through
																	// the captured entityiterator.
																	_ent.invulnerableTime = 0;
																	_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
																	{
																		final Entity _ent2 = entityiterator;
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			_ent2.invulnerableTime = 0;
																			_ent2.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
																		});
																	}
																	{
																		// Heals the demon by a quarter of its max health
																		// plus 15. For health 20 and max 40 this asks for 20
																		// + 10 + 15 = 45, which setHealth caps at 40.
																		Entity _self = entity;
																		if (_self instanceof LivingEntity _entity)
																			_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + (entity instanceof LivingEntity _livEnt
																					? _livEnt.getMaxHealth()
																					: -1) / 4.0 + 15.0));
																	}
																}
															});
														}
													} else {
														// For a non-player target, both sides of the link
														// live in persistent data.
														entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
														entityiterator.getPersistentData().putString("Gripping", (entity.getStringUUID()));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demoneat")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demoneat")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														{
															final Entity _ent = entityiterator;
															KimetsuCombatMod.queueServerWork(60, () -> {
																// Same 60-tick check as the player branch, but the
																// target's Gripping is read from persistent data;
																// this branch sets no Killed flag.
																if (((_ent.getPersistentData().getString("Gripping")).equals(entity.getStringUUID()) == true)
																		&& (entity.getPersistentData().getString("Gripping")).equals(_ent.getStringUUID()) == true) {
																	entity.getPersistentData().putString("Gripping", (""));
																	{
																		// Clears FullRagdoll in the target's attached player
																		// variables.
																		KimetsuCombatModVariables.PlayerVariables _vars = _ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.FullRagdoll = false;
																		_vars.markSyncDirty();
																	}
																	if (entity instanceof DemonNormalFSEntity _datEntSetL)
																		_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_gripping, false);
																	_ent.invulnerableTime = 0;
																	_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
																	{
																		final Entity _ent2 = entityiterator;
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			_ent2.invulnerableTime = 0;
																			_ent2.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
																		});
																	}
																	{
																		Entity _self = entity;
																		if (_self instanceof LivingEntity _entity)
																			_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + (entity instanceof LivingEntity _livEnt
																					? _livEnt.getMaxHealth()
																					: -1) / 4.0 + 15.0));
																	}
																}
															});
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The synced ragdoll flag is raised while Ragdoll is at least 1. The check 5 ticks
			// later lowers it only if Ragdoll is then exactly 1, so a value of 2 or more leaves it
			// raised.
			if ((entity.getPersistentData().getDouble("Ragdoll")) >= 1) {
				if (entity instanceof DemonNormalFSEntity _datEntSetL)
					_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_ragdoll, true);
				{
					Entity _ent = entity;
					KimetsuCombatMod.queueServerWork(5, () -> {
						if ((_ent.getPersistentData().getDouble("Ragdoll")) == 1) {
							if (_ent instanceof DemonNormalFSEntity _datEntSetL)
								_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_ragdoll, false);
						}
					});
				}
			}
			// Same pattern for carrying: the flag is raised now and lowered 5 ticks later only if
			// Carrying has become empty by then.
			if (!(entity.getPersistentData().getString("Carrying")).equals("")) {
				if (entity instanceof DemonNormalFSEntity _datEntSetL)
					_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_carried, true);
				{
					Entity _ent = entity;
					KimetsuCombatMod.queueServerWork(5, () -> {
						if ((_ent.getPersistentData().getString("Carrying")).equals("")) {
							if (_ent instanceof DemonNormalFSEntity _datEntSetL)
								_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_carried, false);
						}
					});
				}
			}
			// The gripping flag is refreshed only while the demon's health is at least 1; a
			// non-living entity reads -1 and is skipped.
			if (!(entity.getPersistentData().getString("Gripping")).equals("")) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) >= 1) {
					if (entity instanceof DemonNormalFSEntity _datEntSetL)
						_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_gripping, true);
					{
						Entity _ent = entity;
						KimetsuCombatMod.queueServerWork(5, () -> {
							if ((_ent.getPersistentData().getString("Gripping")).equals("")) {
								if (_ent instanceof DemonNormalFSEntity _datEntSetL)
									_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_gripping, false);
							}
						});
					}
				}
			}
			// Hard demons lunge at the nearest target once it is far enough away
			if ((entity.getPersistentData().getString("DemonType")).equals("Hard")) {
				// A lunge needs Ragdoll, Stunned, AbilityActive and LungeCD each below 1, and the
				// demon neither blocking nor already lunging.
				if (!((entity.getPersistentData().getDouble("Ragdoll")) >= 1)) {
					if (!((entity.getPersistentData().getDouble("Stunned")) >= 1)) {
						if (!((entity.getPersistentData().getDouble("AbilityActive")) >= 1)) {
							if (!((entity.getPersistentData().getDouble("LungeCD")) >= 1)) {
								if (!(entity instanceof DemonNormalFSEntity _datEntL11 && _datEntL11.getEntityData().get(DemonNormalFSEntity.DATA_blocking))) {
									if (!(entity instanceof DemonNormalFSEntity _datEntL13 && _datEntL13.getEntityData().get(DemonNormalFSEntity.DATA_lunging))) {
										random = Math.random();
										{
											Vec3 _center = new Vec3(x, y, z);
											// Scans a 12-block box nearest first. Because of
											// firstdetect, only the nearest player or slayer is
											// considered, even if it then fails the distance test.
											List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12), e -> true).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
											for (Entity entityiterator : _entfound) {
												if (entityiterator instanceof Player
														|| entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
													if (!firstdetect) {
														firstdetect = true;
														// The gap test uses the absolute sum of the three
														// axis differences. A target 6 east and 5 up gives
														// |6 + 5| = 11 and lunges; 6 east and 5 down gives
														// |6 - 5| = 1 and does not.
														if (Math.abs(entityiterator.getX() - entity.getX() + entityiterator.getY() - entity.getY() + entityiterator.getZ() - entity.getZ()) >= 10) {
															if (entity instanceof DemonNormalFSEntity _datEntSetL)
																_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_lunging, true);
															// A LungeCD of 100 keeps the next lunge from
															// starting while the value is at least 1.
															entity.getPersistentData().putDouble("LungeCD", (100));
															// Velocity is the offset to the target divided by
															// 3.4; a target 17 blocks east gives an x speed of
															// 5.
															entity.setDeltaMovement(
																	new Vec3((entityiterator.getX() - entity.getX()) / 3.4, (entityiterator.getY() - entity.getY()) / 3.4, (entityiterator.getZ() - entity.getZ()) / 3.4));
															{
																final Entity _ent = entityiterator;
																// Five ticks later the hit lands only if the target
																// is within 2 blocks, is not the demon, and is not
																// ragdolled, in iFrames or blocking. Each of these
																// is checked in both player variables and persistent
																// data.
																KimetsuCombatMod.queueServerWork(5, () -> {
																	if (_ent.distanceTo(entity) <= 2) {
																		if (!(entity == _ent)) {
																			if (!(_ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1)) {
																				if (!(_ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)) {
																					if (!(_ent.getPersistentData().getDouble("Ragdoll") >= 1)) {
																						if (!(_ent.getPersistentData().getDouble("iFrames") >= 1)) {
																							if (!(_ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking == true
																									|| (_ent.getPersistentData().getBoolean("Blocking")) == true)) {
																								// Cleared so that the hit is not swallowed by the
																								// hurt cooldown.
																								_ent.invulnerableTime = 0;
																								// A stun of 20 goes to player variables for players
																								// and to persistent data for other living entities.
																								if (_ent instanceof Player) {
																									{
																										KimetsuCombatModVariables.PlayerVariables _vars = _ent
																												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																										_vars.Stunned = (20);
																										_vars.markSyncDirty();
																									}
																								} else {
																									if (_ent instanceof LivingEntity)
																										_ent.getPersistentData().putDouble("Stunned", (20));
																								}
																								// Damage is ThanatoDamage times DamageMultipliers
																								// from the demon's persistent data: 4 and 1.5 give
																								// 6, and a missing key reads as 0.
																								_ent.hurt(
																										new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
																										((float) ((entity.getPersistentData().getDouble("ThanatoDamage"))
																												* (entity.getPersistentData().getDouble("DamageMultipliers")))));
																								// The sound plays at the position captured when the
																								// lunge began, not where the hit happens.
																								if (world instanceof Level _level) {
																									if (!_level.isClientSide()) {
																										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
																												.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, 1);
																									} else {
																										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
																												.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
																									}
																								}
																								// Replaces the target's velocity with a small
																								// horizontal push along the demon's look direction,
																								// setting vertical speed to 0.
																								_ent.setDeltaMovement(
																										new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
																							} else {
																								// Reached only when the target is blocking; the
																								// other failed checks end the hit with no effect.
																								if (world instanceof Level _level) {
																									if (!_level.isClientSide()) {
																										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
																												.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																									} else {
																										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
																												.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																									}
																								}
																								// Runs the photon fx command as the target at
																								// permission level 4 to show the block effect on it,
																								// on the server only.
																								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																									_ent.getServer().getCommands().performPrefixedCommand(
																											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																													_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																											"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																								}
																								_ent.hurtMarked = true;
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																});
															}
															{
																final Entity _ent = entity;
																// Lowers the lunging flag 10 ticks after it was
																// raised, which is 5 ticks after the hit check.
																KimetsuCombatMod.queueServerWork(10, () -> {
																	if (_ent instanceof DemonNormalFSEntity _datEntSetL)
																		_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_lunging, false);
																});
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Normal demons parry a swinging player with a 25% chance
			if ((entity.getPersistentData().getString("DemonType")).equals("Normal")) {
				// Uses the same readiness gate as the lunge, without LungeCD and the lunging flag.
				if (!((entity.getPersistentData().getDouble("Ragdoll")) >= 1)) {
					if (!((entity.getPersistentData().getDouble("Stunned")) >= 1)) {
						if (!((entity.getPersistentData().getDouble("AbilityActive")) >= 1)) {
							if (!(entity instanceof DemonNormalFSEntity _datEntL13 && _datEntL13.getEntityData().get(DemonNormalFSEntity.DATA_blocking))) {
								// One draw covers the whole loop. Above 0.25, no entity can
								// trigger a parry this call; otherwise every matching entity
								// re-runs the parry setup.
								random = Math.random();
								{
									Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Needs some player inside a 12-wide box (6 blocks each
										// way) around the demon; the entity tested in this loop
										// need not be that player.
										if (findEntityInWorldRange(world, Player.class, x, y, z, 12) != null) {
											// The closeness test compares sums of coordinates: a
											// demon at (0, 64, 0) and an entity at (3, 64, 1) give
											// |64 - 68| = 4, which passes.
											if (Math.abs(entity.getX() + entity.getY() + entity.getZ() - (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ())) <= 5) {
												// A SwingCD of at least 1 in the entity's attached
												// player variables marks a recent swing.
												if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1) {
													if (random <= 0.25) {
														// PerfectBlocking lasts 5 ticks, Blocking and its
														// synced flag last 20, and the swing counter is
														// zeroed after 15. AbilityActive 15 also keeps grip,
														// lunge and parry from starting.
														entity.getPersistentData().putBoolean("PerfectBlocking", true);
														entity.getPersistentData().putBoolean("Blocking", true);
														if (entity instanceof DemonNormalFSEntity _datEntSetL)
															_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_blocking, true);
														entity.getPersistentData().putDouble("AbilityActive", 15);
														{
															final Entity _ent = entity;
															KimetsuCombatMod.queueServerWork(15, () -> {
																if (_ent instanceof DemonNormalFSEntity _datEntSetI)
																	_datEntSetI.getEntityData().set(DemonNormalFSEntity.DATA_swingCounter, (int) (0));
															});
														}
														{
															final Entity _ent = entity;
															KimetsuCombatMod.queueServerWork(5, () -> {
																_ent.getPersistentData().putBoolean("PerfectBlocking", false);
															});
														}
														{
															final Entity _ent = entity;
															KimetsuCombatMod.queueServerWork(20, () -> {
																if (_ent instanceof DemonNormalFSEntity _datEntSetL)
																	_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_blocking, false);
																_ent.getPersistentData().putBoolean("Blocking", false);
															});
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Hard demons parry a swinging player with a 75% chance
			if ((entity.getPersistentData().getString("DemonType")).equals("Hard")) {
				// Mirrors the Normal parry with a 0.75 threshold. It does not check the lunging
				// flag, so a Hard demon can start a lunge and a parry in the same call.
				if (!((entity.getPersistentData().getDouble("Ragdoll")) >= 1)) {
					if (!((entity.getPersistentData().getDouble("Stunned")) >= 1)) {
						if (!((entity.getPersistentData().getDouble("AbilityActive")) >= 1)) {
							if (!(entity instanceof DemonNormalFSEntity _datEntL11 && _datEntL11.getEntityData().get(DemonNormalFSEntity.DATA_blocking))) {
								random = Math.random();
								{
									Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (findEntityInWorldRange(world, Player.class, x, y, z, 12) != null) {
											if (Math.abs(entity.getX() + entity.getY() + entity.getZ() - (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ())) <= 5) {
												if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1) {
													if (random <= 0.75) {
														entity.getPersistentData().putBoolean("PerfectBlocking", true);
														entity.getPersistentData().putBoolean("Blocking", true);
														if (entity instanceof DemonNormalFSEntity _datEntSetL)
															_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_blocking, true);
														entity.getPersistentData().putDouble("AbilityActive", 15);
														{
															final Entity _ent = entity;
															KimetsuCombatMod.queueServerWork(15, () -> {
																if (_ent instanceof DemonNormalFSEntity _datEntSetI)
																	_datEntSetI.getEntityData().set(DemonNormalFSEntity.DATA_swingCounter, (int) (0));
															});
														}
														{
															final Entity _ent = entity;
															KimetsuCombatMod.queueServerWork(5, () -> {
																_ent.getPersistentData().putBoolean("PerfectBlocking", false);
															});
														}
														{
															final Entity _ent = entity;
															KimetsuCombatMod.queueServerWork(20, () -> {
																if (_ent instanceof DemonNormalFSEntity _datEntSetL)
																	_datEntSetL.getEntityData().set(DemonNormalFSEntity.DATA_blocking, false);
																_ent.getPersistentData().putBoolean("Blocking", false);
															});
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Runs whether or not the combat gate passed: while the GlobalSpawnInitial map variable is
		// true, the demon is removed on the server.
		if ((KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial) == true) {
			if (!entity.level().isClientSide())
				entity.discard();
		}
	}

	/**
	 * Returns the nearest entity of the given class inside a box of width range centred on the
	 * point, or null when there is none; a range of 12 reaches 6 blocks along each axis.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double sx, double sy, double sz, double range) {
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(sx, sy, sz), range, range, range), e -> true).stream()
				.sorted((l, r) -> Double.compare(l.distanceToSqr(sx, sy, sz), r.distanceToSqr(sx, sy, sz))).findFirst().orElse(null);
	}
}
