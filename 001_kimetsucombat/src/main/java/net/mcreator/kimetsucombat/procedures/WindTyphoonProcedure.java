/*
 * Runs a three-hit dashing skill for one entity. It first checks the skill slot's cooldown, the
 * AbilityActive and Stunned values, and the breath bar, then charges the cooldown and sets
 * AbilityActive to 20 before queueing the rest. The later work is chained through
 * KimetsuCombatMod.queueServerWork, each stage scheduled from inside the previous one with delays
 * 1, 8, 3 and 3, so a stage that bails out also drops every stage after it. The first queued stage
 * spends 60 breath, may start a passive effect and plays the cast animation; the next three each
 * lunge the caster forward, play a sound and hit living entities in a box just ahead of it. State
 * lives in the synced player variables attachment of the caster and of player targets, or in
 * persistent-data keys for other targets, and when breath is short only the BreathRed fields are
 * set and nothing is queued.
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

public class WindTyphoonProcedure {
	/**
	 * world, x, y and z are captured by every queued stage. x, y and z fix where the sounds play
	 * for the whole chain, while hit boxes and lunges use the entity's current position and look
	 * at the moment each stage runs. A null entity returns before any state is read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		boolean firstdetect = false;
		boolean debounce = false;
		// skillname is matched against the nine slot names below, and cooldown is the value later
		// written into the matching slot's cooldown field once the skill fires.
		skillname = "windtyphoon";
		cooldown = 800;
		// find the skill slot holding this skill and read its cooldown
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD);
			// skillnum records which slot matched so the cooldown write below targets the same
			// slot; the first matching slot wins, so a skill present in two slots only reads and
			// sets the lower-numbered one.
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD);
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD);
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD);
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD);
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD);
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD);
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD);
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD);
			skillnum = 9;
		}
		// The skill only starts when the caster is idle (AbilityActive 0), not stunned, and the
		// slot cooldown is exactly 0; any positive leftover, even 1, blocks it. With no matching
		// slot, skillcd keeps its starting 0 and skillnum stays 0, so none of the slot branches
		// below records a cooldown.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive) == 0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned) == 0) && skillcd == 0) {
			// 60 breath is required here but only subtracted in the first queued stage; the else
			// branch at the end handles a shortfall.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar) >= 60) {
				// Each branch writes the same 800 cooldown into the matched slot's own field and
				// marks the attachment for sync; a skillnum outside 1 to 9 writes nothing.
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
					// AbilityActive is set to 20 at once, before any queued stage runs, so a
					// second call in the meantime fails the AbilityActive == 0 check above.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				// Stage one runs one delay unit after the cast. It re-reads AbilityActive and does
				// nothing if that has fallen below 1 by then; the slot cooldown set above stays
				// charged and no later stage is queued.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive) >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// BreathBar is reduced from its value at this moment, not from the
							// value checked at cast time; for example, 75 becomes 15.
							// BreathRetainer is set to 200 in the same sync.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar) - 60);
							_vars.markSyncDirty();
						}
						// The passive effect starts only when ThanatoEquipped changes from false
						// to true, so casts made while it is already true run no command. The flag
						// is set whatever the style, but the command runs only when Style is
						// "Wind".
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped))) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Wind")) {
								// The "Slayer" race gets the plain effect name and every other
								// Race value gets the hybrid variant; stage two makes the same
								// split for its lunge effect.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
									{
										Entity _ent = entity;
										// The command runs only on the logical server, from a
										// command source placed at the entity with permission
										// level 4 and the entity as executor, so @s in the command
										// refers to the caster.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewind entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewindhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// For players, the client side records the animation in persistent data
						// for local playback, while the server side sends
						// PlayPlayerAnimationMessage with the entity id to every player in the
						// caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								entity.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:windtyphoon"));
								entity.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
								entity.getPersistentData().putBoolean("FirstPersonAnimation", (true));
							} else {
								// The ServerLevel cast relies on this branch being reached only
								// when isClientSide() is false.
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:windtyphoon", true, true));
							}
						}
						// Stage two runs 8 units after stage one, 9 after the cast. Its whole
						// body, including the queueing of stages three and four, sits inside the
						// Stunned == 0 check, so a caster stunned at this moment loses all three
						// hits.
						KimetsuCombatMod.queueServerWork(8, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned) == 0) {
								// The lunge scales only the horizontal parts of the look vector.
								// Looking level along +x gives (0.5, 0.35, 0), while looking 45
								// degrees up gives about (0.35, 0.35, 0), so a steeper pitch
								// shortens the dash. Setting hurtMarked makes the server send the
								// new velocity to the client.
								entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), 0.35, (entity.getLookAngle().z * 0.5)));
								entity.hurtMarked = true;
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/windtyphoon entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/windtyphoonhybrid entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot");
										}
									}
								}
								// Sounds play at the x, y, z captured at call time, not at the
								// caster's position after the lunge. On the server, the null
								// player argument sends the sound to every nearby listener; on the
								// client it plays locally only.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS,
												1, 1, false);
									}
								}
								{
									// The hit box is centred 1.75 blocks ahead along the
									// horizontal look direction at foot height, and inflate(2)
									// turns the zero-size box into a 4 by 4 by 4 cube. With the
									// caster at (0, 64, 0) looking along +x, the centre is (1.75,
									// 64, 0) and the box spans x -0.25 to 3.75, y 62 to 66 and z
									// -2 to 2.
									Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.75)));
									// Only living entities are collected, and they are hit
									// nearest-first by squared distance to the centre. Every
									// qualifying entity is hit, so the order only changes the
									// sequence of hits and sounds.
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										// The caster can stand inside its own box, so it is
										// skipped. A target is also skipped while either its
										// synced or its persistent-data iFrames is 1 or more, or
										// while either FullRagdoll flag is set.
										if ((!(entity == entityiterator))) {
											if ((!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1))) {
												if ((!((entityiterator.getPersistentData().getDouble("iFrames")) >= 1))) {
													if ((!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll))) {
														if ((!(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
															// Clearing invulnerableTime lets each stage's hit
															// land even though the stages are only 3 units
															// apart, a gap that would otherwise fall inside the
															// vanilla post-hurt immunity window.
															entityiterator.invulnerableTime = 0;
															// Damage is 12 times the caster's SkillMultiplier
															// times DamageMultipliers, cast to float, dealt as a
															// player attack credited to the caster. Multipliers
															// of 1.5 and 2 give 36 per hit, with up to three
															// hits per target. holderOrThrow throws if the
															// damage type is not registered.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) ((12) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 1, 1, false);
																}
															}
															// Targets are flung along the caster's look, 0.75
															// horizontally and 0.5 up. Because hurt() runs
															// first, this overwrites whatever velocity the
															// target had after taking damage.
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.75), 0.5, (entity.getLookAngle().z * 0.75)));
															// Players store stun and block state in synced
															// player variables. Other living entities use
															// persistent-data keys.
															if (entityiterator instanceof Player) {
																{
																	// Stun is set to 25 on every hit, not added, so each
																	// later stage resets it to 25 whatever remains from
																	// the earlier hit.
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 25;
																	_vars.markSyncDirty();
																}
																// A hit breaks a block or perfect block: a player
																// target plays the unblock animation, and Blocking,
																// PerfectBlocking and BlockDebounce are all cleared
																// in one sync.
																if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking)
																		|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
																	if (entityiterator instanceof Player) {
																		if (entityiterator.level().isClientSide()) {
																			entityiterator.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																			entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																			entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", (true));
																		} else {
																			PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																					new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																		}
																	}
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
																	// Every non-player target reaches this branch
																	// because the query only collects living entities;
																	// it gets the same 25 stun, stored as a
																	// persistent-data double.
																	entityiterator.getPersistentData().putDouble("Stunned", 25);
																}
																// Non-player block state is cleared only when one of
																// the two block flags is set, matching the player
																// branch but without any animation.
																if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																		|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																	{
																		entityiterator.getPersistentData().putBoolean("Blocking", false);
																	}
																	{
																		entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																	}
																	{
																		entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
								// Stage three runs 3 units after stage two. Unlike stage two, it
								// does not check the caster's Stunned value, and neither it nor
								// stage four re-checks AbilityActive.
								KimetsuCombatMod.queueServerWork(3, () -> {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
									// This is the same lunge as stage two, recomputed from the
									// current look, so turning between stages bends the path.
									entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), 0.35, (entity.getLookAngle().z * 0.5)));
									// hurtMarked again pushes the overwritten velocity to the
									// client.
									entity.hurtMarked = true;
									{
										// The box is recomputed from the caster's position after
										// the earlier lunge, so it has moved forward. A target hit
										// in stage two is hit again if it still falls inside and
										// neither iFrames value has reached 1.
										Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.75)));
										for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
											if ((!(entity == entityiterator))) {
												if ((!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1))) {
													if ((!((entityiterator.getPersistentData().getDouble("iFrames")) >= 1))) {
														if ((!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll))) {
															if ((!(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
																entityiterator.invulnerableTime = 0;
																entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) ((12) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity
																				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																				SoundSource.PLAYERS, 1, 1, false);
																	}
																}
																// Stage three uses the same 0.75 horizontal and 0.5
																// vertical fling as stage two.
																entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.75), 0.5, (entity.getLookAngle().z * 0.75)));
																if (entityiterator instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 25;
																		_vars.markSyncDirty();
																	}
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking)
																			|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
																		if (entityiterator instanceof Player) {
																			if (entityiterator.level().isClientSide()) {
																				entityiterator.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																				entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																				entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", (true));
																			} else {
																				PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																						new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																			}
																		}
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
																		entityiterator.getPersistentData().putDouble("Stunned", 25);
																	}
																	if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																			|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																		{
																			entityiterator.getPersistentData().putBoolean("Blocking", false);
																		}
																		{
																			entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																		}
																		{
																			entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
									// Stage four, the last hit, runs 3 units after stage three and
									// 15 after the cast; it queues nothing further.
									KimetsuCombatMod.queueServerWork(3, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), 0.35, (entity.getLookAngle().z * 0.5)));
										entity.hurtMarked = true;
										{
											Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.75)));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if ((!(entity == entityiterator))) {
													if ((!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1))) {
														if ((!((entityiterator.getPersistentData().getDouble("iFrames")) >= 1))) {
															if ((!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll))) {
																if ((!(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
																	entityiterator.invulnerableTime = 0;
																	// Damage multipliers are read from the caster's
																	// variables each time a hit lands, so a multiplier
																	// that changes between stages changes the later
																	// hits.
																	entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) ((12) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity
																					.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null, BlockPos.containing(x, y, z),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
																		} else {
																			_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																					SoundSource.PLAYERS, 1, 1, false);
																		}
																	}
																	// The final hit flings more weakly: with the caster
																	// looking along +x, the target gets (0.25, 0.3, 0)
																	// instead of the (0.75, 0.5, 0) of the earlier
																	// stages.
																	entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.25), 0.3, (entity.getLookAngle().z * 0.25)));
																	if (entityiterator instanceof Player) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stunned = 25;
																			_vars.markSyncDirty();
																		}
																		if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking)
																				|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
																			if (entityiterator instanceof Player) {
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", (true));
																				} else {
																					PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																							new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																				}
																			}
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
																			entityiterator.getPersistentData().putDouble("Stunned", 25);
																		}
																		if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																				|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																			{
																				entityiterator.getPersistentData().putBoolean("Blocking", false);
																			}
																			{
																				entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																			}
																			{
																				entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
									});
								});
							}
						});
					}
				});
			} else {
				{
					// With too little breath, no cooldown, AbilityActive value or stage is set;
					// only BreathRed is set to 60 and BreathRed2 to 15 on the caster's synced
					// variables.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 60;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
