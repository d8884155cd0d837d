/*
 * Runs one decision step for a chained demon boss. It first scans nearby players and slayers to
 * see whether any of them is gripping something, then walks toward a fully ragdolled target while
 * no active enemy has been found yet. If nobody is gripping, it launches a lunge, follows with a
 * ground slam on a later call, and pays out rewards before killing the boss once the boss itself
 * is fully ragdolled. State carries between calls through the boss's persistent data keys
 * (LungeCD, AbilityActive, Smashing, FullRagdoll, Gripping) and through tasks delayed with
 * queueServerWork. The lunge only sets Smashing 11 ticks later, so the slam always happens on a
 * later call.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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

public class ChainedDemonAIProcedure {
	/**
	 * The entity is the boss. Every area scan and every sound here is centred on x, y, z, apart
	 * from the slam and reward scans, which use the boss's position at the moment they run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double RandomNum = 0;
		double DemonRNG = 0;
		boolean setup = false;
		boolean leAttackExe = false;
		boolean thereBlocking = false;
		boolean bondCheck2 = false;
		// Becomes true when a living player or slayer within 3 blocks holds any non-empty Gripping
		// value; it then suppresses movement and all attacks for this call.
		boolean bondCheck3 = false;
		boolean thereNearby = false;
		boolean thereRagdoll = false;
		// Check whether a nearby living player or slayer is currently gripping something
		{
			// Inflating a single point by 3 gives a 6-block cube centred on the position. The
			// distance sort does not change the result, since the loop only raises a flag.
			final AABB __aabb = new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(3);
			__entitiesList = (List<Entity>) world.getEntitiesOfClass(Entity.class, __aabb, a -> true).stream().sorted(Comparator.comparingDouble(__entcnd -> __entcnd.distanceToSqr(new Vec3(x, y, z)))).toList();
		}
		for (Entity entityiterator : __entitiesList) {
			if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
				if (bondCheck3 == false) {
					if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
						// Players are checked through their attached Gripping string and other
						// living entities through their persistent-data string. Any non-empty
						// value counts, but only while the holder is alive.
						if ((!((entityiterator instanceof Player _plrCldCheck1 ? _plrCldCheck1.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping : "").equals(""))
								|| entityiterator instanceof LivingEntity && !(entityiterator instanceof Player)
										&& !(entityiterator.getPersistentData().getString("Gripping").equals("")))
								&& entityiterator.isAlive()) {
							bondCheck3 = true;
						}
					}
				}
			}
		}
		// Walk towards a ragdolled target only while no other active enemy is around
		{
			final AABB __aabb = new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(25);
			__entitiesList2 = (List<Entity>) world.getEntitiesOfClass(Entity.class, __aabb, a -> true).stream().sorted(Comparator.comparingDouble(__entcnd -> __entcnd.distanceToSqr(new Vec3(x, y, z)))).toList();
		}
		// The list is ordered by distance, so the order of entries decides the outcome. For
		// example, a ragdolled player 5 blocks away and an active slayer 10 blocks away: the
		// ragdoll comes first while thereNearby is still false, so moveTo is issued anyway.
		for (Entity entityiterator : __entitiesList2) {
			if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
				if (bondCheck3 == false) {
					if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))
							&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
							&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
						// Any non-idle player or slayer that is not fully ragdolled counts as an
						// active enemy and blocks every ragdoll after it in the list.
						thereNearby = true;
					}
					if (thereNearby == false && !entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))
							&& (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
									|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
							&& thereRagdoll == false) {
						// thereRagdoll limits movement to the first qualifying ragdolled target,
						// which is the closest one.
						thereRagdoll = true;
						if (entity instanceof Mob _entity)
							_entity.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 1);
					}
				}
			}
		}
		if (bondCheck3 == false) {
			// Setting hurtMarked makes the game send the boss's velocity to clients, so the launch
			// velocity set below is not lost client-side.
			entity.hurtMarked = true;
			// Lunge at the closest player or slayer
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1)
					&& !(entity.getPersistentData().getDouble("AbilityActive") >= 1) && !(entity.getPersistentData().getDouble("LungeCD") >= 1)) {
				RandomNum = Math.random();
				{
					final AABB __aabb = new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(20);
					__entitiesList3 = (List<Entity>) world.getEntitiesOfClass(Entity.class, __aabb, a -> true).stream().sorted(Comparator.comparingDouble(__entcnd -> __entcnd.distanceToSqr(new Vec3(x, y, z)))).toList();
				}
				for (Entity entityiterator : __entitiesList3) {
					if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
						// setup makes sure only the first, closest player or slayer within 20
						// blocks is targeted. Setting LungeCD to 400 and AbilityActive to 100
						// right away blocks another lunge on the following calls.
						if (setup == false) {
									setup = true;
									entity.getPersistentData().putDouble("LungeCD", 400);
									entity.getPersistentData().putDouble("AbilityActive", 100);
									// One tick later the lunge goes ahead only if AbilityActive is
									// still at least 1. Anything that clears it during that tick
									// cancels the jump.
									KimetsuCombatMod.queueServerWork(1, () -> {
										if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
											if (entity instanceof ChainedDemonEntity animatable)
												animatable.getEntityData().set(ChainedDemonEntity.ANIM, 1000);
											if (entity instanceof ChainedDemonEntity animatable)
												animatable.getEntityData().set(ChainedDemonEntity.ANIM, 3);
											// Horizontal speed is a quarter of the offset to the
											// target, with a fixed upward speed of 1. A target 12
											// blocks east gives an x velocity of 3.
											entity.setDeltaMovement(new Vec3((entityiterator.getX() - entity.getX()) / 4, 1, (entityiterator.getZ() - entity.getZ()) / 4));
											// Smashing is raised 10 ticks after launch, or 11
											// after this call, so a boss already on the ground at
											// launch does not slam at once.
											KimetsuCombatMod.queueServerWork(10, () -> {
												entity.getPersistentData().putBoolean("Smashing", true);
											});
										}
									});
						}
					}
				}
			}
			// Ground slam once the lunge has landed
			if (entity.getPersistentData().getBoolean("Smashing") == true && entity.onGround()) {
				// Clearing Smashing first means one landing produces exactly one slam.
				// AbilityActive 15 keeps a new lunge from starting meanwhile.
				entity.getPersistentData().putBoolean("Smashing", false);
				entity.getPersistentData().putDouble("AbilityActive", 15);
				KimetsuCombatMod.queueServerWork(5, () -> {
					if (entity instanceof ChainedDemonEntity animatable)
						animatable.getEntityData().set(ChainedDemonEntity.ANIM, 1000);
					if (entity instanceof ChainedDemonEntity animatable)
						animatable.getEntityData().set(ChainedDemonEntity.ANIM, 4);
					{
						// The box is built when the delayed task runs, so it uses where the boss
						// stands 5 ticks after landing, with a radius of 4 that covers living
						// entities only.
						final AABB __aabb = new AABB(new Vec3(entity.getX(), entity.getY(), entity.getZ()), new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(4);
						__entitiesList4 = (List<Entity>) world.getEntitiesOfClass(Entity.class, __aabb, a -> a instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(__entcnd -> __entcnd.distanceToSqr(new Vec3(entity.getX(), entity.getY(), entity.getZ())))).toList();
					}
					for (Entity entityiterator : __entitiesList4) {
						if (entity != entityiterator) {
							// Targets with iFrames of 1 or more, in either the attachment or
							// persistent data, are skipped completely.
							if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
									&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
								// A block does not stop the slam. It clears PerfectBlocking,
								// Blocking and BlockDebounce in both stores, plays the break
								// sound, and the hit still lands below.
								if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
										|| (entityiterator.getPersistentData().getBoolean("Blocking") == true)) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.PerfectBlocking = false;
									_vars.Blocking = false;
									_vars.BlockDebounce = false;
									_vars.markSyncDirty();
									entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
									entityiterator.getPersistentData().putBoolean("Blocking", false);
									entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
								}
								// Resetting invulnerableTime keeps hurt from being ignored because
								// of damage taken shortly before.
								entityiterator.invulnerableTime = 0;
								if (entityiterator instanceof Player _plrSet4) {
									KimetsuCombatModVariables.PlayerVariables _vars = _plrSet4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									// Players receive 30 Stunned and 30 Ragdoll in their
									// attachment, other living entities in their persistent data.
									_vars.Stunned = 30;
									_vars.Ragdoll = 30;
									_vars.markSyncDirty();
								} else if (entityiterator instanceof LivingEntity) {
									entityiterator.getPersistentData().putDouble("Stunned", 30);
									entityiterator.getPersistentData().putDouble("Ragdoll", 30);
								}
								// Damage is ThanatoDamage times DamageMultipliers from the boss's
								// persistent data. For example, 20 × 1.5 deals 30. If either key
								// is missing it reads as 0, so the hit deals 0.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) (entity.getPersistentData().getDouble("ThanatoDamage") * entity.getPersistentData().getDouble("DamageMultipliers")));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS,
												1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// The target is knocked along the boss's facing, at twice the look
								// vector horizontally and 1 upward.
								entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2, 1, entity.getLookAngle().z * 2));
								// A living target at 25 health or less after the hit is executed.
								// Gripping becomes Nil, Killed is set, and a second 1000-damage
								// generic hit follows one tick later in case the first is absorbed.
								if ((entityiterator instanceof LivingEntity _livEnt && _livEnt.getHealth() <= 25)) {
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FullRagdoll = false;
									_vars.markSyncDirty();
									entityiterator.getPersistentData().putString("Gripping", "Nil");
									KimetsuCombatModVariables.PlayerVariables _vars1 = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars1.Gripping = "Nil";
									_vars1.Killed = true;
									_vars1.markSyncDirty();
									entityiterator.invulnerableTime = 0;
									// The first hurt just set invulnerableTime again, which is why
									// the delayed second hit resets it once more.
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
									KimetsuCombatMod.queueServerWork(1, () -> {
										entityiterator.invulnerableTime = 0;
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
									});
								}
							}
						}
					}
				});
			}
			// Defeat: report damage, hand out rewards and remove the boss
			if (entity.getPersistentData().getBoolean("FullRagdoll")
					&& entity.getPersistentData().getString("Gripping").equals("")) {
				// Writing "Nil" at once makes the empty-Gripping test fail on later calls, so the
				// defeat sequence starts only once.
				entity.getPersistentData().putString("Gripping", "Nil");
				KimetsuCombatMod.queueServerWork(1, () -> {
					// If Gripping was changed away from "Nil" during the one-tick wait, no rewards
					// are given and the boss is not killed.
					if (entity.getPersistentData().getString("Gripping").equals("Nil")) {
						{
							// Every entity within 40 blocks is processed, not only players.
							// Messages reach only server-side players, but the counters and
							// rewards below are written for each entity.
							final AABB __aabb = new AABB(new Vec3(entity.getX(), entity.getY(), entity.getZ()), new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(40);
							__entitiesList5 = (List<Entity>) world.getEntitiesOfClass(Entity.class, __aabb, a -> true).stream()
									.sorted(Comparator.comparingDouble(__entcnd -> __entcnd.distanceToSqr(new Vec3(entity.getX(), entity.getY(), entity.getZ())))).toList();
						}
						for (Entity entityiterator : __entitiesList5) {
							// The share is ChainedDemonDmg divided by the boss's max health, times
							// 100. Dealing 150 to a 500-health boss shows 150 and 30%.
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A7lDefeated \u00A74[Chained Demon Boss]\u00A7f! You dealt: \u00A7l" + ((new DecimalFormat("##.#")
										.format(entityiterator.getPersistentData().getDouble("ChainedDemonDmg"))) + "\u00A7f damage to the boss") + " or \u00A7l"
										+ ((new DecimalFormat("##.##").format((entityiterator.getPersistentData().getDouble("ChainedDemonDmg") / (entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMaxHealth() : -1)) * 100)) + "%!\u00A7f (20% or more required for drops)"))),
										false);
							// The 20% threshold is inclusive: 100 damage against 500 max health, a
							// ratio of exactly 0.2, qualifies.
							if ((entityiterator.getPersistentData().getDouble("ChainedDemonDmg") / (entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMaxHealth() : -1)) >= 0.2) {
								// DropRNG is a uniform draw in [0, 1) stored on the entity. Values
								// up to 0.8 grant one Demon Chains.
								entityiterator.getPersistentData().putDouble("DropRNG", Math.random());
								if (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") >= (entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMaxHealth() : -1)) {
									entityiterator.getPersistentData().putDouble("ChainedDemonDmg", entity instanceof LivingEntity _livEnt24 ? _livEnt24.getMaxHealth() : -1);
								}
								if (entityiterator.getPersistentData().getDouble("DropRNG") <= 0.8) {
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.DemonChains = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DemonChains + 1;
									_vars.markSyncDirty();
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("\u00A77[+1 Demon Chains! {80% Chance}]"), false);
								}
								// Only an active quest pays the bonus. It clears the quest, sets a
								// 6000 cooldown, and adds 3000 to 3500 Experience and 800 to 1200
								// Yen, since Mth.nextInt includes both bounds.
								if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FabianQuest) {
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FabianQuest = false;
									_vars.FabianQuestCD = 6000;
									_vars.markSyncDirty();
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("\u00A74[Fabian's Quest Completed!]"), false);
									KimetsuCombatModVariables.PlayerVariables _vars1 = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars1.Experience = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience
											+ Mth.nextInt(RandomSource.create(), 3000, 3500);
									_vars1.Yen = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen
											+ Mth.nextInt(RandomSource.create(), 800, 1200);
									_vars1.markSyncDirty();
								}
							}
							// The counter is reset for every entity in range, qualifying or not.
							// Each entity also gains 350 to 450 Experience and 200 to 350 Yen
							// whatever its share.
							entityiterator.getPersistentData().putDouble("ChainedDemonDmg", 0);
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Experience = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience
									+ Mth.nextInt(RandomSource.create(), 350, 450);
							_vars.Yen = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen
									+ Mth.nextInt(RandomSource.create(), 200, 350);
							_vars.markSyncDirty();
						}
						// The defeat animation plays for 60 ticks before the boss is killed.
						if (entity instanceof ChainedDemonEntity animatable)
							animatable.getEntityData().set(ChainedDemonEntity.ANIM, 1000);
						if (entity instanceof ChainedDemonEntity animatable)
							animatable.getEntityData().set(ChainedDemonEntity.ANIM, 5);
						KimetsuCombatMod.queueServerWork(60, () -> {
							// FullRagdoll is cleared before the kill. Two 1000-point generic hits
							// one tick apart, each after resetting invulnerableTime, make sure the
							// boss dies.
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
		// This check runs on every call, even when someone is gripping. While the world's
		// GlobalSpawnInitial flag is set, the boss is removed on the server.
		if ((KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial) == true) {
			if (!entity.level().isClientSide())
				entity.discard();
		}
	}

	/**
	 * These lists are static, so all calls and all bosses share them. Each scan replaces the list
	 * it uses. The slam and reward tasks fill lists 4 and 5 only when their delayed tasks run.
	 */
	private static List<Entity> __entitiesList = new ArrayList<>();

	private static List<Entity> __entitiesList2 = new ArrayList<>();

	private static List<Entity> __entitiesList3 = new ArrayList<>();

	private static List<Entity> __entitiesList4 = new ArrayList<>();

	private static List<Entity> __entitiesList5 = new ArrayList<>();
}
