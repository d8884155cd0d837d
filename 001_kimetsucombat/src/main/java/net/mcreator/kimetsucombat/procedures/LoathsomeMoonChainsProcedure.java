/*
 * Runs one cast of a timed area attack for the caster passed in, using per-player fields from the
 * PLAYER_VARIABLES attachment and scheduling the rest of its steps through
 * KimetsuCombatMod.queueServerWork. It first finds which of nine skill slots holds this skill and
 * checks that slot's cooldown, the caster's active-ability and stun state, and their breath. A
 * passing cast spends the cooldown and locks AbilityActive at once, then starts a chain of delayed
 * tasks: breath cost and a cast animation after one tick, then an effect command, a sound and a
 * travelling wave of hits 15 ticks later. The wave's origin, direction and step counter live in
 * the caster's persistent data under LMChains keys, and hit targets get a temporary LMChainsImm
 * flag.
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
 * Holds only the static entry point below; all state it touches lives on the entities themselves.
 */
public class LoathsomeMoonChainsProcedure {
	/**
	 * x, y and z are used only as the position for the cast and hit sounds; the wave itself starts
	 * from the caster's own position read later.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// skillnum stays 0 and skillcd stays 0 when no slot holds this skill, so the cooldown
		// check below still passes but no slot cooldown gets written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "loathsomemoonchains";
		cooldown = 600;
		// Slots are checked in order one to nine and the first slot whose name matches wins, so a
		// duplicate in a later slot is never read or updated.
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
		// All three must be zero: no ability already running, caster not stunned, and the matched
		// slot off cooldown.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Breath is only checked here; the 40 is actually subtracted one tick later inside the
			// scheduled task.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 40) {
				// Writes the cooldown into the matched slot before anything else is scheduled, so
				// a second trigger in the same tick already sees a non-zero cooldown.
				if (skillnum == 1) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 2) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 3) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 4) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 5) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 6) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 7) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 8) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 9) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Marks an ability as running, which blocks other casts gated on AbilityActive ==
				// 0 until it is lowered elsewhere.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 30;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Every later step hangs off this one-tick task, so if AbilityActive drops to 0
				// within that tick the whole cast stops with the cooldown already spent and no
				// breath taken.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRetainer = 200;
						// Plain subtraction with no lower clamp; a BreathBar of 55 becomes 15, and
						// if breath fell below 40 during the one-tick wait it can go negative.
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 40;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						// Runs only the first time: it sets the flag, and only then can the
						// Moon-style effect play, choosing one command for Slayer and another for
						// every other Race.
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == false) {
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = true;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Moon")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Runs the command as the caster with permission level 4
										// and CommandSource.NULL, so command output is discarded
										// and @s resolves to the caster; nothing runs client-side
										// or without a server.
										if (!_ent.level().isClientSide() && _ent.getServer() != null)
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null)
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								}
							}
						}
						// Client side writes the animation request into persistent data directly;
						// server side broadcasts it to every player in the caster's dimension
						// instead.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:loathsomemoonchains");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:loathsomemoonchains", true, true));
							}
						}
						// Effect and wave tasks both wait 15 ticks and each checks Stunned on its
						// own, so a stun landing in that window cancels the effect and the whole
						// wave.
						KimetsuCombatMod.queueServerWork(15, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null)
										_ent.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/loathsomemoonchains entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						});
						// Starts the wave: sound, snapshot of origin and direction, then 17
						// scheduled hit steps.
						KimetsuCombatMod.queueServerWork(15, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										// Plays at the x, y, z given to execute, not at the
										// caster's current position.
										_level.playSound(null, BlockPos.containing(x, y, z),
												(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// Origin and horizontal look are frozen here, so the wave keeps
								// its path even if the caster moves or turns afterwards; the
								// scheduled steps read these keys instead of captured locals
								// because the step counter must change between them.
								entity.getPersistentData().putDouble("LMChainsX", entity.getX());
								entity.getPersistentData().putDouble("LMChainsY", entity.getY());
								entity.getPersistentData().putDouble("LMChainsZ", entity.getZ());
								entity.getPersistentData().putDouble("LMChainsXLook", entity.getLookAngle().x);
								entity.getPersistentData().putDouble("LMChainsZLook", entity.getLookAngle().z);
								// Reset both counters so a previous cast's values cannot shift
								// this cast's delays or distances.
								entity.getPersistentData().putDouble("LMChainsRepeat", 0);
								entity.getPersistentData().putDouble("LMChainsMult", 0);
								{
									// The loop runs at once and only computes delays: Repeat goes
									// 5, 10, … 85, so the 17 steps fire every 5 ticks from 5 to 85
									// ticks after this task.
									for (int index0 = 0; index0 < (int) (17); index0++) {
										entity.getPersistentData().putDouble("LMChainsRepeat", (entity.getPersistentData().getDouble("LMChainsRepeat") + 5));
										KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("LMChainsRepeat")), () -> {
											// Each step raises Mult by one when it fires; since
											// steps fire at distinct ticks in order, Mult reads 1
											// on the first step and 17 on the last.
											entity.getPersistentData().putDouble("LMChainsMult", (entity.getPersistentData().getDouble("LMChainsMult") + 1));
											{
												// Centre lies (Mult + 2.5) look-lengths ahead of the
												// origin, with Y fixed at the origin height; e.g.
												// origin x 100 looking straight along +x gives
												// centre x 103.5 on step 1 and 119.5 on step 17.
												// Looking up or down shortens the horizontal look
												// components, so the reach shrinks.
												Vec3 _center = new Vec3(
														entity.getPersistentData().getDouble("LMChainsX") + entity.getPersistentData().getDouble("LMChainsXLook")
																* (entity.getPersistentData().getDouble("LMChainsMult") + 2.5),
														entity.getPersistentData().getDouble("LMChainsY"),
														entity.getPersistentData().getDouble("LMChainsZ") + entity.getPersistentData().getDouble("LMChainsZLook")
																* (entity.getPersistentData().getDouble("LMChainsMult") + 2.5));
												// Inflating a zero-size box by 2.5 gives a 5×5×5
												// cube around the centre, and hits are processed
												// nearest first.
												List<Entity> _entfound = world
														.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
														.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
												for (Entity entityiterator : _entfound) {
													// Skips the caster, anyone with player or persistent
													// iFrames, anyone in a full ragdoll, and anyone
													// already hit by a chain within the last 90 ticks.
													if (entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
															&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
															&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
															&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))
															&& !(entityiterator.getPersistentData().getBoolean("LMChainsImm"))) {
														// Clearing the vanilla invulnerability timer lets
														// hurt land even if the target was damaged moments
														// before; this happens for every passing entity,
														// including non-living ones the branches below then
														// ignore.
														entityiterator.invulnerableTime = 0;
														// Player targets carry state in the attachment and
														// get a synced update; non-player living targets use
														// persistent-data keys in the else branch instead.
														if (entityiterator instanceof Player) {
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
															// Overwrites, not adds to, any existing stun or
															// ragdoll with 30.
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															if (entityiterator instanceof Player) {
																if (entityiterator.level().isClientSide()) {
																	CompoundTag data = entityiterator.getPersistentData();
																	data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																	data.putBoolean("OverrideCurrentAnimation", true);
																	data.putBoolean("FirstPersonAnimation", true);
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																			new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																}
															}
															// Damage is 45 × caster SkillMultiplier ×
															// DamageMultipliers, read at the moment of the hit;
															// e.g. 1.2 and 1.5 give 81, attributed to the caster
															// as a player attack.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (45 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																					.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z,
																			(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																					.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															// Replaces horizontal velocity with twice the frozen
															// look direction and keeps vertical velocity; a look
															// of (0.6, 0.8) on x and z gives (1.2, 1.6).
															entityiterator
																	.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("LMChainsXLook") * 2,
																			(entityiterator.getDeltaMovement().y()), entity.getPersistentData().getDouble("LMChainsZLook") * 2));
															// Any Race other than Slayer or Hybrid pays in
															// Stamina; Slayer and Hybrid pay in BreathBar below.
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")
																	&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Hybrid")) {
																// Drain grows with StaminaLevel: 0 takes 30, 1 takes
																// 33, 2 takes 36, 3 takes 39, 4 takes 45, and any
																// other level takes 60; each result is floored at 0.
																if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0) {
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 30;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 0;
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	}
																} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1) {
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 33;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 0;
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	}
																} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2) {
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 36;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 0;
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	}
																} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3) {
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 39;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 0;
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	}
																} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4) {
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 45;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 0;
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	}
																} else {
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 60;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 0;
																		entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	}
																}
															} else {
																// Unlike Stamina, this drain of 30 has no floor, so
																// 20 breath becomes -10.
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar = (entityiterator
																		.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 30;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															}
															// The 90-tick immunity outlasts the 80 ticks between
															// the first and last steps, so a target hit at any
															// step is skipped by every later step of the same
															// wave.
															entityiterator.getPersistentData().putBoolean("LMChainsImm", true);
															KimetsuCombatMod.queueServerWork(90, () -> {
																entityiterator.getPersistentData().putBoolean("LMChainsImm", false);
															});
														} else {
															// Entities that are neither players nor living get
															// no stun, damage or knockback.
															if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putBoolean("Blocking", false);
																entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
																// These persistent-data keys mirror the player
																// fields above for mobs, with the same value of 30.
																entityiterator.getPersistentData().putDouble("Stunned", 30);
																entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (45 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																				SoundSource.PLAYERS, 0.4f, 1);
																	} else {
																		_level.playLocalSound(x, y, z,
																				(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																						.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																				SoundSource.PLAYERS, 0.4f, 1, false);
																	}
																}
																entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("LMChainsXLook") * 2,
																		(entityiterator.getDeltaMovement().y()), entity.getPersistentData().getDouble("LMChainsZLook") * 2));
																// Same 90-tick immunity as for players, so mobs are
																// also hit at most once per wave.
																entityiterator.getPersistentData().putBoolean("LMChainsImm", true);
																KimetsuCombatMod.queueServerWork(90, () -> {
																	entityiterator.getPersistentData().putBoolean("LMChainsImm", false);
																});
															}
														}
													}
												}
											}
										});
									}
								}
							}
						});
					}
				});
			} else {
				// With too little breath the cast does nothing else: no cooldown, no AbilityActive
				// lock, only these two fields are set to 40 and 15 and synced.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed = 40;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed2 = 15;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
