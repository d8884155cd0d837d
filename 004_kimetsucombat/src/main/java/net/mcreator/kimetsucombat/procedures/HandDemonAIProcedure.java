/*
 * Runs one pass of the Hand Demon boss's behaviour around the given position: it scans nearby
 * players and slayers, then decides whether to chase, taunt or lunge, and handles the boss's
 * defeat. Box scans come first, and the flags they set (otherGripDetect, otherEnemiesFound,
 * ragdollFound, firstdetect) steer the rest of the pass. The state lives in the persistent data of
 * the boss and its targets and in the PLAYER_VARIABLES attachment. Delayed effects are queued
 * through KimetsuCombatMod.queueServerWork and read entity state when they run, not when they were
 * queued: the second taunt line, the lunge hit, the reward pass and the finishing damage. When the
 * GlobalSpawnInitial map flag is set, the boss is discarded on the server at the end.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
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

/**
 * Holds only the static execute entry point and keeps no state between calls, so anything that
 * must last is stored on the entities.
 */
public class HandDemonAIProcedure {
	/**
	 * entity is the boss and x, y, z is the centre for the grip, chase and lunge scans and for the
	 * sounds; a null entity ends the call before anything is read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double random = 0;
		// firstdetect is set only when this call starts a lunge, and it alone decides whether the
		// delayed hit below is queued.
		boolean firstdetect = false;
		double demonRandom = 0;
		boolean SoryuuRan = false;
		boolean blockDetect = false;
		boolean gripDetect = false;
		boolean otherGripDetect = false;
		boolean otherEnemiesFound = false;
		boolean ragdollFound = false;
		// look for a nearby slayer that is already gripping something
		{
			Vec3 _center = new Vec3(x, y, z);
			// inflate(6 / 2d) grows the zero-size box by 3 each way, giving a 6-block cube; the
			// nearest-first order does not matter here because only a flag is set.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
					if (!otherGripDetect) {
						// Players are read from the attachment and other entities from persistent
						// data; any non-empty Gripping value, "Nil" included, counts as gripping,
						// while idle NPCs and dead entities never count.
						if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))
								&& (((entityiterator instanceof Player _plrCldCheck106 && _plrCldCheck106.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping.equals("") == false)
										|| (!(entityiterator instanceof Player) && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getPersistentData().getString("Gripping") : "").equals("") == false)))
								&& entityiterator.isAlive()) {
							otherGripDetect = true;
						}
					}
				}
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// A 50-block cube; once another grip has been seen, this loop does nothing.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				if (entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) {
					if (otherGripDetect) {
					} else {
						if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
							// A slayer counts as standing only when neither store flags it as
							// FullRagdoll.
							if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll == false
									&& entityiterator.getPersistentData().getBoolean("FullRagdoll") == false) {
								otherEnemiesFound = true;
							}
						}
						// Results come nearest-first and otherEnemiesFound is set earlier in the
						// same iteration, so the demon walks to a ragdolled slayer only if it is
						// nearer than every standing one. For example, ragdolled at 5 and standing
						// at 10 gives a move, but the reverse gives none; ragdollFound keeps it to
						// the nearest.
						if ((!otherEnemiesFound) && (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))) {
							if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
									|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) && ragdollFound == false) {
								ragdollFound = true;
								if (entity instanceof Mob _entity)
									_entity.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 1);
							}
						}
					}
				}
			}
		}
		{
			// Centred on the boss's own position rather than x, y, z: an 80-block cube that takes
			// every entity, not only players.
			Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(80 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				if ((entity.getPersistentData().getBoolean("HandDemonDie") == false)) {
					// The flag sits on each entity's own persistent data, so each hears the taunt
					// once for as long as the flag stays; only players receive the messages, the
					// second after a queued delay of 50.
					if ((entityiterator.getPersistentData().getBoolean("HandDemonDialogue") == false)) {
						entityiterator.getPersistentData().putBoolean("HandDemonDialogue", true);
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§a[Hand Demon]:§f Little slayer, little slayer, come to play?"), false);
						KimetsuCombatMod.queueServerWork(50, () -> {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("§a[Hand Demon]:§f Little slayer, little slayer, today is your last day."), false);
						});
					}
				}
			}
		}
		if (otherGripDetect == false) {
			// Setting hurtMarked makes the game send the boss's motion to clients.
			entity.hurtMarked = true;
			if (entity.getPersistentData().getBoolean("FullRagdoll") == true) {
				// Writing "Nil" acts as a latch: later calls see a non-empty value and do not
				// queue the defeat again, and the queued check only pays out if nothing replaced
				// "Nil" in between.
				if (entity.getPersistentData().getString("Gripping").equals("")) {
					entity.getPersistentData().putString("Gripping", "Nil");
					// defeat: report damage and hand out rewards, then finish the boss off
					KimetsuCombatMod.queueServerWork(1, () -> {
						if (entity.getPersistentData().getString("Gripping").equals("Nil")) {
							{
								Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(80 / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									// Example: with a max health of 200, a player with
									// HandDemonDmg 30 sees 30 and 15%, which passes the 0.05
									// threshold; 8 damage shows 4% and gives no drop.
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(
												Component.literal("§lDefeated §2[Hand Demon Boss]§f! You dealt: §l"
														+ new DecimalFormat("##.#").format(entityiterator.getPersistentData().getDouble("HandDemonDmg")) + "§f damage to the boss or §l"
														+ new DecimalFormat("##.##").format((entityiterator.getPersistentData().getDouble("HandDemonDmg")
																/ (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 100))
														+ "%!§f (5% or more required for drops)"),
												false);
									if ((entityiterator.getPersistentData().getDouble("HandDemonDmg") / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) >= 0.05) {
										entityiterator.getPersistentData().putDouble("DropRNG", Math.random());
										if (entityiterator.getPersistentData().getDouble("HandDemonDmg") >= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) {
											entityiterator.getPersistentData().putDouble("HandDemonDmg", (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
										}
										// Math.random() is always below 1, so every entity that
										// passed the 5% check gains a Severed Hand, as the 100%
										// message says.
										if (entityiterator.getPersistentData().getDouble("DropRNG") <= 1) {
											{
												double _setval = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SeveredHand + 1);
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SeveredHand = _setval;
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											if (entityiterator instanceof Player _player && !_player.level().isClientSide())
												_player.displayClientMessage(Component.literal(("\u00A7c" + "[+1 Severed Hand! {100% Chance}]")), false);
										}
									}
									// The reset, experience (2000 to 2250 inclusive) and yen (1000
									// to 1250 inclusive) apply to every entity in range, whether
									// or not it dealt damage.
									entityiterator.getPersistentData().putDouble("HandDemonDmg", 0);
									{
										double _setval = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience
												+ Mth.nextInt(RandomSource.create(), 2000, 2250));
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience = _setval;
									}
									{
										double _setval = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen
												+ Mth.nextInt(RandomSource.create(), 1000, 1250));
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen = _setval;
										// This markSyncDirty is the only sync call after both the
										// Experience and Yen changes.
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								}
							}
							// HandDemonDie stops the taunt scan. Two generic hits of 1000 follow,
							// each after invulnerableTime is zeroed so the immunity left by a
							// recent hit cannot absorb it.
							KimetsuCombatMod.queueServerWork(20, () -> {
								entity.getPersistentData().putBoolean("HandDemonDie", true);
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
			// A lunge starts only when all four counters are below 1; nothing in this method
			// lowers them.
			if ((entity.getPersistentData().getDouble("Ragdoll") >= 1) || ((entity.getPersistentData().getDouble("Stunned") >= 1) || ((entity.getPersistentData().getDouble("AbilityActive") >= 1) || ((entity.getPersistentData().getDouble("LungeCD") >= 1) == true)))) {
			} else {
				random = Math.random();
				{
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(40 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						// Only the first player or slayer in the 40-block cube starts the lunge.
						// The LungeCD of 400 and AbilityActive of 40 it sets then keep the check
						// above closed until something lowers them.
						if ((entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))) {
							if (firstdetect == false) {
								firstdetect = true;
								entity.getPersistentData().putDouble("LungeCD", 400);
								entity.getPersistentData().putDouble("AbilityActive", 40);
								KimetsuCombatMod.queueServerWork(1, () -> {
									// Synced entity data is marked for sending only when a new
									// value differs, so writing 1000 first makes the value 4 go
									// out again even if it was already 4.
									if (((entity.getPersistentData().getDouble("AbilityActive") >= 1) == true)) {
										if (entity instanceof HandDemonEntity _ent7)
											_ent7.getEntityData().set(HandDemonEntity.ANIM, 1000);
										if (entity instanceof HandDemonEntity _ent7)
											_ent7.getEntityData().set(HandDemonEntity.ANIM, 4);
									}
								});
							}
						}
					}
				}
			}
			// The hit runs after a queued delay of 14, using the demon's position and facing at
			// that moment.
			if ((firstdetect == true)) {
				// lunge hit in front of the demon
				KimetsuCombatMod.queueServerWork(14, () -> {
					if (entity instanceof HandDemonEntity _ent10)
						_ent10.getEntityData().set(HandDemonEntity.ANIM, 1000);
					if (entity instanceof HandDemonEntity _ent10)
						_ent10.getEntityData().set(HandDemonEntity.ANIM, 4);
					{
						// The centre lies 4 blocks ahead horizontally at the demon's height, and
						// inflate(4) makes an 8-block cube; facing +z, the box spans z+0 to z+8.
						Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 4, entity.getY(), entity.getZ() + entity.getLookAngle().z * 4);
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8 / 2d), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList()) {
							// The boss itself and any target with iFrames at 1 or more in either
							// store are skipped.
							if ((!(entity == entityiterator)) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
									&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
								// Blocking does not stop the hit: it plays the break sound at the
								// call's x, y, z, clears all three block flags in both stores, and
								// the damage below still follows.
								if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
										|| entityiterator.getPersistentData().getBoolean("Blocking")) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.PerfectBlocking = false;
										_vars.Blocking = false;
										_vars.BlockDebounce = false;
										_vars.markSyncDirty();
									}
									entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
									entityiterator.getPersistentData().putBoolean("Blocking", false);
									entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
								}
								// invulnerableTime is zeroed so the damage lands even on a target
								// hit moments ago.
								entityiterator.invulnerableTime = 0;
								// Players get stun and ragdoll of 30 in the attachment; other
								// living entities get them in persistent data.
								if (entityiterator instanceof Player) {
									{
										double _setval = 30;
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = _setval;
									}
									{
										double _setval = 30;
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = _setval;
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if (entityiterator instanceof LivingEntity) {
									entityiterator.getPersistentData().putDouble("Stunned", 30);
									entityiterator.getPersistentData().putDouble("Ragdoll", 30);
								}
								// Damage is ThanatoDamage times DamageMultipliers from the boss's
								// persistent data, so 6 × 1.5 deals 9, and a missing key reads as
								// 0 and deals nothing.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity.getPersistentData().getDouble("ThanatoDamage") * entity.getPersistentData().getDouble("DamageMultipliers")));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// Replaces the target's velocity with twice the look direction's
								// horizontal part plus 1 upward; facing +x this gives (2, 1, 0).
								entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2, 1, entity.getLookAngle().z * 2));
								// Targets left at 5 health or less are finished off with forced
								// double lethal damage, the same way the boss is. Non-living
								// entities are not finished off here.
								if ((entityiterator instanceof LivingEntity _livEnt && _livEnt.getHealth() <= 5)) {
									{
										// FullRagdoll is cleared, Killed is set and Gripping
										// becomes "Nil" in both stores; since the grip scan also
										// requires isAlive, a killed target with "Nil" stops
										// counting as gripping.
										boolean _setval = false;
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll = _setval;
									}
									{
										boolean _setval = true;
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Killed = _setval;
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									entityiterator.getPersistentData().putString("Gripping", "Nil");
									{
										String _setval = "Nil";
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping = _setval;
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									entityiterator.invulnerableTime = 0;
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
		}
		// Checked last, after any delayed work has been queued, and only on the server side.
		if ((KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial) && !entity.level().isClientSide()) {
			entity.discard();
		}
	}
}
