/*
 * Runs one AI step for the Kilabash demon boss: it looks at nearby players and slayer-tagged mobs,
 * then chooses between doing nothing while a foe holds a grip, walking to a ragdolled foe, a timed
 * perfect block, a 20-tick dash that strikes what it touches, and a defeat sequence that pays out
 * rewards and finishes the boss. Timed effects are queued with KimetsuCombatMod.queueServerWork
 * and close over the same entity, so later ticks see whatever the persistent counters
 * ("AbilityActive", "LungeCD", "Blocking", "FullRagdoll", "Gripping") hold by then. Counters count
 * as active at 1 or more; this code only sets them. Player state goes through the PLAYER_VARIABLES
 * attachment, marked for sync after each write, while other mobs use persistent NBT keys of the
 * same names.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.function.Predicate;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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

/**
 * Holds no fields; every call works only from its arguments, the entities' stored data and the
 * tasks it queues.
 */
public class KilabashAIProcedure {
	/**
	 * Works on either side: sounds choose the server or local call by side, while the command and
	 * the discard only run when the level is not client-side. x, y, z centre most scans, but dash
	 * hit boxes follow the entity's live position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity does nothing at all, not even the discard check at the end.
		if (entity == null)
			return;
		double value = 0;
		// Counts 1..20 so dash tasks get delays of 3..22 ticks.
		double Time = 0;
		// Set when the lunge scan takes its first, nearest, target, so only one lunge starts per
		// call.
		boolean detecter = false;
		boolean SoryuuRan = false;
		boolean blocktest = false;
		boolean targayed = false;
		// True when a foe within 3 blocks holds a grip; it stops the chase and every action below.
		boolean gripTaken = false;
		// Built up in distance order, so it only reflects foes nearer than the one being checked.
		boolean standingFoe = false;
		// Limits the chase to the first ragdolled foe that qualifies.
		boolean ragdollChased = false;
		// a nearby slayer or player is currently gripping something
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
			// AABB.ofSize takes full edge lengths, so size 6 reaches 3 blocks each way. A player
			// counts as gripping when its attachment Gripping string is non-empty, and any other
			// living foe when its persistent "Gripping" key is; any non-empty value, including
			// "Nil", counts.
			if (((entityiterator instanceof Player)
					|| entityiterator.getType()
							.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
					&& !gripTaken
					&& !(entityiterator.getType().is(
							TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
					&& (((entityiterator instanceof Player)
							&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping.equals(""))
							|| (entityiterator instanceof LivingEntity && !(entityiterator instanceof Player)
									&& !entityiterator.getPersistentData().getString("Gripping").equals("")))
					&& entityiterator.isAlive()) {
				// Once set, the !gripTaken test short-circuits the remaining checks for later
				// entities.
				gripTaken = true;
			}
		}
		// Covers 25 blocks each way, nearest first; nothing in this loop runs once a grip was
		// found.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 50, 50, 50), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
			if ((((entityiterator instanceof Player)
					|| entityiterator.getType()
							.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))))
					&& !gripTaken) {
				// A foe counts as standing only if it is not an idle NPC and neither FullRagdoll
				// source is set.
				if (!(entityiterator.getType().is(
						TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
						&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
						&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
					standingFoe = true;
				}
				// only walk towards a ragdolled target when nobody is still standing
				if (!standingFoe
						&& !(entityiterator.getType().is(
								TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
						&& (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
								|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
						&& !ragdollChased) {
					// Moves toward the foe's position as of this call with speed modifier 1;
					// entities that are not a Mob set the flag but do not move.
					ragdollChased = true;
					if (entity instanceof Mob _entity)
						_entity.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(),
								entityiterator.getZ(), 1);
				}
			}
		}
		// Everything below except the discard check is skipped while a grip is taken.
		if (!gripTaken) {
			// Makes the server push the entity's current velocity to clients on the next tracking
			// update; set on every call without a grip.
			entity.hurtMarked = true;
			// The block reaction needs the boss to be neither ragdolled, stunned nor mid-ability.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1)
					&& !(entity.getPersistentData().getDouble("Stunned") >= 1)
					&& !(entity.getPersistentData().getDouble("AbilityActive") >= 1)) {
				value = Math.random();
				// Size 13 reaches 6.5 blocks each way and includes the boss itself; each entity
				// that passes queues its own copy of the timers below.
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 13, 13, 13), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z))))
						.toList()) {
					// findEntityInWorldRange only asks whether any player is in the same box,
					// apart from the entity being checked. The nearness test compares x+y+z sums,
					// not distance: the boss at (0,64,0) sums to 64 and a foe at (4,64,-1) to 67,
					// a gap of 3, so it passes. SwingCD is read from the attachment whether or not
					// the entity is a player.
					if (findEntityInWorldRange(world, Player.class, x, y, z, 13) != null
							&& ((Math.abs((entity.getX()) + (entity.getY()) + (entity.getZ())
									- ((entityiterator.getX()) + (entityiterator.getY()) + (entityiterator.getZ())))) <= 6)
							&& (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1) && (value <= 1)) {
						// PerfectBlocking lasts 5 ticks and Blocking 20, and AbilityActive 20
						// keeps the lunge branch below from starting in this same call.
						entity.getPersistentData().putBoolean("PerfectBlocking", true);
						entity.getPersistentData().putBoolean("Blocking", true);
						entity.getPersistentData().putDouble("AbilityActive", 20);
						// The block pose only starts if AbilityActive is still at least 1 a tick
						// later, so clearing the counter in between cancels it.
						KimetsuCombatMod.queueServerWork(1, () -> {
							if (((entity.getPersistentData().getDouble("AbilityActive")) >= 1)) {
								if (entity instanceof KilabashDemonEntity _datEntSetAni)
									_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 1000);
								if (entity instanceof KilabashDemonEntity _datEntSetAni)
									_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 4);
							}
						});
						KimetsuCombatMod.queueServerWork(5, () -> {
							entity.getPersistentData().putBoolean("PerfectBlocking", false);
						});
						// Ends the block after 20 ticks without rechecking AbilityActive, leaving
						// animation -5 and Blocking cleared.
						KimetsuCombatMod.queueServerWork(20, () -> {
							if (entity instanceof KilabashDemonEntity _datEntSetAni)
								_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 1000);
							if (entity instanceof KilabashDemonEntity _datEntSetAni)
								_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, -5);
							entity.getPersistentData().putBoolean("Blocking", false);
						});
					}
				}
			}
			// The lunge also needs LungeCD below 1; each lunge sets it to 300 and AbilityActive to
			// 30.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1)
					&& !(entity.getPersistentData().getDouble("Stunned") >= 1)
					&& !(entity.getPersistentData().getDouble("AbilityActive") >= 1)
					&& !(entity.getPersistentData().getDouble("LungeCD") >= 1)) {
				// Covers 20 blocks each way; distance sorting makes the first match the nearest
				// foe.
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 40, 40, 40), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z))))
						.toList()) {
					if ((((entityiterator instanceof Player)
							|| entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE,
									ResourceLocation.parse("kimetsu_combat:slayers")))))
							&& !detecter) {
						detecter = true;
						entity.getPersistentData().putDouble("LungeCD", 300);
						entity.getPersistentData().putDouble("AbilityActive", 30);
						if (entity instanceof KilabashDemonEntity _datEntSetAni)
							_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 1000);
						if (entity instanceof KilabashDemonEntity _datEntSetAni)
							_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, -5);
						// The wind-up pose and the turn toward the target happen a tick later,
						// using the target's position at that tick. If AbilityActive fell below 1
						// by then, the turn is skipped but the dash below still runs.
						KimetsuCombatMod.queueServerWork(1, () -> {
							if (((entity.getPersistentData().getDouble("AbilityActive")) >= 1)) {
								if (entity instanceof KilabashDemonEntity _datEntSetAni)
									_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 1000);
								if (entity instanceof KilabashDemonEntity _datEntSetAni)
									_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 6);
								entity.lookAt(EntityAnchorArgument.Anchor.EYES,
										new Vec3((entityiterator.getX()), (entityiterator.getY()), (entityiterator.getZ())));
							}
						});
					}
				}
				if (detecter) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server a null player sends the sound to every nearby
							// listener; on the client it plays only locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Runs the effect command as the entity at its position and rotation with
					// permission level 4, so @s resolves to the boss; skipped on the client or
					// when there is no server.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL,
										new Vec3(entity.getX(), entity.getY(), entity.getZ()), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _sl ? _sl : null, 4,
										entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(),
										entity),
								"photon fx photon:kimetsucombat/shadowblade entity @s 0 -0.5 0 0 -90 0 1 1 1 0 true true xrot");
					}
					// dash forward for 20 ticks
					for (int index0 = 0; index0 < 20; index0++) {
						Time += 1;
						// Each task sets horizontal velocity to 1.5 times the look direction read
						// at that tick and zeroes vertical speed, so the boss follows its facing
						// without rising or falling.
						KimetsuCombatMod.queueServerWork((int) (Time + 2), () -> {
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), 0, (entity.getLookAngle().z * 1.5)));
						});
					}
					// Reset so the hit tasks land on the same ticks, 3..22, as the movement tasks.
					Time = 0;
					// hit everything touched during the dash
					for (int index1 = 0; index1 < 20; index1++) {
						Time += 1;
						KimetsuCombatMod.queueServerWork((int) (Time + 2), () -> {
							// A box 4 wide around the boss's position when the task runs, 2 blocks
							// each way, holding only living entities.
							for (Entity entityiterator : world
									.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 4, 4, 4), e -> e instanceof LivingEntity)
									.stream()
									.sorted(Comparator.comparingDouble(
											_entcnd -> _entcnd.distanceToSqr(new Vec3(entity.getX(), entity.getY(), entity.getZ()))))
									.toList()) {
								if (!(entity == entityiterator)) {
									// Targets with iFrames from either source, or still marked
									// KilaImm, are skipped.
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
											|| (entityiterator.getPersistentData().getDouble("iFrames") >= 1)
											|| entityiterator.getPersistentData().getBoolean("KilaImm"))) {
										// KilaImm lasts 25 ticks, longer than the 20-tick hit
										// window, so each target takes at most one hit per dash: a
										// first hit at tick 3 keeps it immune until tick 28.
										entityiterator.getPersistentData().putBoolean("KilaImm", true);
										KimetsuCombatMod.queueServerWork(25, () -> {
											entityiterator.getPersistentData().putBoolean("KilaImm", false);
										});
										// A blocking target only triggers the block sound, but it
										// is already marked KilaImm, so later ticks of this dash
										// skip it too.
										if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
												|| entityiterator.getPersistentData().getBoolean("Blocking")) {
											// Block and punch sounds play at the centre passed to
											// execute, not where the boss is during the dash.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1,
															1, false);
												}
											}
										} else {
											// Clearing invulnerableTime lets the 50 damage land
											// even if the target was hurt moments earlier.
											entityiterator.invulnerableTime = 0;
											// Both kinds of target get a stun of 30: players
											// through their synced attachment, other living
											// targets through persistent data.
											if (entityiterator instanceof Player) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
															.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stunned = 30;
													_vars.markSyncDirty();
												}
											} else if (entityiterator instanceof LivingEntity) {
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											entityiterator
													.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), 50);
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1,
															1, false);
												}
											}
											// Knocks the target along the boss's horizontal look
											// direction with a 0.1 lift.
											entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), 0.1,
													(entity.getLookAngle().z * 1.5)));
											// Health is read after the 50 damage, so a target left
											// at 4 health is finished off. The -1 fallback never
											// applies because the hit box holds only living
											// entities.
											if ((entityiterator instanceof LivingEntity _livEnt
													? _livEnt.getHealth()
													: -1) <= 5) {
												{
													// Before the kill, clears FullRagdoll, sets Killed
													// and writes "Nil" to Gripping in both the
													// attachment and persistent data.
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
															.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.FullRagdoll = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
															.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Killed = true;
													_vars.markSyncDirty();
												}
												{
													CompoundTag _tag = entityiterator.getPersistentData();
													_tag.putString("Gripping", ("Nil"));
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
															.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Gripping = "Nil";
													_vars.markSyncDirty();
												}
												// Two 1000-damage GENERIC hits, one now and one a
												// tick later, each after clearing invulnerableTime,
												// so the second covers a target that survived the
												// first.
												entityiterator.invulnerableTime = 0;
												entityiterator
														.hurt(
																new DamageSource(
																		world.holderOrThrow(DamageTypes.GENERIC)),
																1000);
												KimetsuCombatMod.queueServerWork(1, () -> {
													entityiterator.invulnerableTime = 0;
													entityiterator
															.hurt(
																	new DamageSource(
																			world.holderOrThrow(DamageTypes.GENERIC)),
																	1000);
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
			// The defeat sequence runs when the boss is in FullRagdoll and its Gripping key is
			// missing or empty. Writing "Nil" at once means later calls no longer see an empty
			// value, so the payout is not queued again.
			if (entity.getPersistentData().getBoolean("FullRagdoll") && (new Object() {
				public String getText() {
					CompoundTag _livEntTag = entity.getPersistentData();
					if (_livEntTag.contains("Gripping"))
						return _livEntTag.getString("Gripping");
					return "";
				}
			}.getText()).equals("")) {
				{
					CompoundTag _tag = entity.getPersistentData();
					_tag.putString("Gripping", ("Nil"));
				}
				// One tick later the payout only goes ahead if Gripping is still "Nil"; any other
				// value written in between cancels the defeat.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((new Object() {
						public String getText() {
							CompoundTag _livEntTag = entity.getPersistentData();
							if (_livEntTag.contains("Gripping"))
								return _livEntTag.getString("Gripping");
							return "";
						}
					}.getText()).equals("Nil")) {
						// Covers 40 blocks each way around the boss's current position and acts on
						// every entity found, not only players: messages go to players, but the
						// tally reset and the base experience and yen are written to each entity's
						// data.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class,
								AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 80, 80, 80), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd
										.distanceToSqr(new Vec3(entity.getX(), entity.getY(), entity.getZ()))))
								.toList()) {
							// KilabashDemonDmg is this entity's tallied damage: 120 dealt against
							// 800 max health prints 120, and a share of 0.15 × 100, shown as 15 by
							// the ##.## pattern.
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("§lDefeated §4[Kilabash Demon Boss]§f! You dealt: §l"
										+ (new DecimalFormat("##.#")
												.format(entityiterator.getPersistentData().getDouble("KilabashDemonDmg")))
										+ "§f damage to the boss or §l"
										+ (new DecimalFormat("##.##")
												.format((entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
														/ (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) * 100))
										+ "%!§f (10% or more required for drops)"), false);
							// Drops need at least a 10% share: 80 of 800 gives 0.1 and qualifies.
							// If the boss is not a LivingEntity, the -1 divisor makes the share
							// negative, so nothing is rolled.
							if ((entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
									/ (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) >= 0.1) {
								// Stored on the entity, then compared against 0.7 for the 70% horn
								// chance.
								entityiterator.getPersistentData().putDouble("DropRNG", Math.random());
								if (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") >= (entity instanceof LivingEntity _livEnt
										? _livEnt.getMaxHealth()
										: -1)) {
									entityiterator.getPersistentData().putDouble("KilabashDemonDmg",
											(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
								}
								if (entityiterator.getPersistentData().getDouble("DropRNG") <= 0.7) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.KilobashHorn = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KilobashHorn
												+ 1;
										_vars.markSyncDirty();
									}
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("§7[+1 Kilabash Horn! {70% Chance}]"), false);
								}
								// The quest reward only comes on top of a qualifying share. It
								// clears the quest flag, sets a 9000 cooldown, and uses
								// Mth.nextInt, whose bounds are both inclusive, to add 5000–6000
								// experience and 1500–1750 yen.
								if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HowardQuest) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.HowardQuest = false;
										_vars.markSyncDirty();
									}
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.HowardQuestCD = 9000;
										_vars.markSyncDirty();
									}
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("§4[Howard's Quest Completed!]"), false);
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.Experience = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience
												+ Mth.nextInt(RandomSource.create(), 5000, 6000);
										_vars.markSyncDirty();
									}
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.Yen = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen
												+ Mth.nextInt(RandomSource.create(), 1500, 1750);
										_vars.markSyncDirty();
									}
								}
							}
							// Each entity in range has its tally zeroed and gets 500–600
							// experience and 500–750 yen, whether or not it reached the 10% share.
							entityiterator.getPersistentData().putDouble("KilabashDemonDmg", 0);
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
										.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Experience = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience
										+ Mth.nextInt(RandomSource.create(), 500, 600);
								_vars.markSyncDirty();
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
										.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Yen = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen
										+ Mth.nextInt(RandomSource.create(), 500, 750);
								_vars.markSyncDirty();
							}
						}
						if (entity instanceof KilabashDemonEntity _datEntSetAni)
							_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 1000);
						if (entity instanceof KilabashDemonEntity _datEntSetAni)
							_datEntSetAni.getEntityData().set(KilabashDemonEntity.ANIM, 5);
						// After 60 ticks the boss leaves FullRagdoll and takes two 1000-damage
						// GENERIC hits a tick apart, with invulnerableTime cleared before each, so
						// the kill follows the pose.
						KimetsuCombatMod.queueServerWork(60, () -> {
							entity.getPersistentData().putBoolean("FullRagdoll", false);
							entity.invulnerableTime = 0;
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
							KimetsuCombatMod.queueServerWork(1, () -> {
								entity.invulnerableTime = 0;
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
							});
						});
					}
				});
			}
		}
		// Runs on every call, grip or not: while the map variable GlobalSpawnInitial is true the
		// boss is removed server-side, though tasks already queued still hold the entity.
		if (KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial) {
			if (!(entity.level().isClientSide())) {
				entity.discard();
			}
		}
	}

	/**
	 * Returns the nearest entity of entityClass whose box meets a cube with edge range centred on
	 * (x, y, z), so range 13 reaches 6.5 blocks each way; returns null when none is found.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z,
			double range) {
		Vec3 center = new Vec3(x, y, z);
		AABB searchBox = AABB.ofSize(center, range, range, range);
		Predicate<Entity> predicate = e -> true;
		return world.getEntitiesOfClass(entityClass, searchBox, predicate).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}
