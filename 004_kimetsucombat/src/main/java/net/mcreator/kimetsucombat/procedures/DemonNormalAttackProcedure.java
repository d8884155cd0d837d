/*
 * Drives the melee behaviour of DemonNormalEntity from the damage pipeline. When a living entity
 * outside the kimetsu_combat:demons tag is about to take damage from one of these demons, the
 * handler may cancel that hit and then starts at most one scripted swing. The swing is chosen from
 * the demon's synced swingCounter and its persistent Ragdoll, Stunned and AbilityActive values: a
 * guard-breaking strike when a Normal or Hard demon has a blocker nearby, or otherwise the next
 * step of a four-punch combo. Each swing is a chain of delayed work queued on KimetsuCombatMod.
 * The chain runs a wind-up, a short lunge with a whoosh sound, a box search ahead of the demon, a
 * perfect-block, block or clean-hit outcome for each target, and then a reset of swingCounter.
 * Players keep their combat flags in the PLAYER_VARIABLES attachment and other mobs keep them in
 * persistent NBT, so reads check both stores and writes pick one by type.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The annotation registers the static handler below on the event bus, so no manual registration is
 * needed. The class holds no state of its own; everything a swing remembers lives on the demon and
 * target entities.
 */
@EventBusSubscriber
public class DemonNormalAttackProcedure {
	/**
	 * Runs for every incoming-damage event on any living entity, and passes the event down so
	 * execute can cancel it. The attacker is the damage source's causing entity, which is null for
	 * sourceless damage such as falling, and in that case execute returns at once.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// The coordinates passed are the victim's position at this moment, and every sound
			// queued later plays at these fixed coordinates, even after the demon and its targets
			// have moved.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity(), event.getSource().getEntity(), event.getAmount());
		}
	}

	/**
	 * Entry point for callers that have no event. With a null event the cancellation step is
	 * skipped, but the swing selection and every queued swing run exactly as they do from the
	 * event handler.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, x, y, z, entity, sourceentity, amount);
	}

	/**
	 * The five guarded blocks below run in order within one call. Each block that starts a swing
	 * sets AbilityActive on the demon, and that fails the guard of every later block, so one event
	 * starts at most one swing. For example, with swingCounter at 0 and no blocker nearby, the
	 * first combo block sets the counter to 1 and AbilityActive to 10. The second combo block then
	 * sees AbilityActive 10 and is skipped, instead of jumping straight to counter 2.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, double amount) {
		if (entity == null || sourceentity == null)
			return;
		String skillname = "";
		double demonRandom = 0;
		double wait = 0;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		double distance = 0;
		double gapping = 0;
		boolean firstdetect = false;
		boolean blockDetect = false;
		boolean debounce = false;
		boolean target = false;
		boolean noRun = false;
		// Only demons of this entity class attacking something outside the demons tag are handled;
		// damage between tagged demons passes through untouched. The tag key is built from its id
		// again on every event.
		if (sourceentity instanceof DemonNormalEntity && !(entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))) {
			// Hits of 2 or less are cancelled and larger ones still apply, and the swing logic
			// below runs either way. Damage from the scripted punches further down raises this
			// event again with the demon as source, so the same threshold applies to it. For
			// example, ThanatoDamage 2 with DamageMultipliers 1 gives 2, and that hit is
			// cancelled.
			if (amount <= 2) {
				// Only a real event can be cancelled; the public overload passes null, and null
				// fails this pattern match.
				if (event instanceof ICancellableEvent _cancellable) {
					_cancellable.setCanceled(true);
				}
			}
			// Only Normal and Hard demons look for blockers. For any other DemonType value, or
			// none, blockDetect stays false and the guard-breaking strike never starts.
			if (sourceentity.getPersistentData().getString("DemonType").equals("Normal") || sourceentity.getPersistentData().getString("DemonType").equals("Hard")) {
				{
					Vec3 _center = new Vec3(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ());
					// Inflating a single point by 3 gives a cube 6 wide centred on the demon. Any
					// entity type is gathered, not only living ones, and the distance order does
					// not matter here because the loop only sets a flag.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Any one blocker other than the demon itself is enough, whether it is
						// flagged in the player attachment or in the Blocking NBT key. The blocker
						// need not be the entity that was just hit.
						if ((sourceentity != entityiterator) && (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
							blockDetect = true;
						}
					}
				}
			}
			// Guard-breaking strike when someone nearby is blocking
			if (!(sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) && !(sourceentity.getPersistentData().getDouble("Stunned") >= 1) && !(sourceentity.getPersistentData().getDouble("AbilityActive") >= 1)) {
				// This strike is checked before every combo step and ignores swingCounter, so a
				// nearby blocker takes priority. For example, a demon at counter 2 standing next
				// to a blocking player starts this strike instead of its third punch.
				if (blockDetect) {
					// Counter value 6 marks this strike. None of the combo blocks match 6, so no
					// combo step can start from this handler until the counter is back at 0.
					if (sourceentity instanceof DemonNormalEntity _entity)
						_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 6);
					// This unconditional reset returns the counter to 0 after 30, whatever the
					// strike does. If each delay counts from when its enclosing work runs, the
					// counter is set to 5 at 15+1+5 = 21, this reset clears it at 30, and the
					// reset queued at 36 finds it already at 0.
					KimetsuCombatMod.queueServerWork(30, () -> {
						if (sourceentity instanceof DemonNormalEntity _entity)
							_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 0);
					});
					// AbilityActive 20 blocks the four combo steps in this call and in later
					// events until it drops below 1. This handler only ever sets the value and
					// never lowers it.
					sourceentity.getPersistentData().putDouble("AbilityActive", 20);
					// The wind-up lasts 15. If the demon has been stunned in the meantime (any
					// nonzero Stunned, such as the 40 a perfect block applies), the strike is
					// dropped with no hit and no later counter changes. Only the reset queued
					// above still brings the counter back to 0.
					KimetsuCombatMod.queueServerWork(15, () -> {
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							// The lunge uses only the horizontal part of the look direction and
							// keeps the current vertical velocity. With a level look of (1, 0, 0),
							// x velocity becomes 0.15 and z velocity becomes 0.
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), sourceentity.getDeltaMovement().y(), (sourceentity.getLookAngle().z * 0.15)));
							// On the server the sound is sent to nearby players with nobody
							// excluded, while the client branch plays it only for the local
							// player. In both branches it plays at the victim's position from the
							// triggering event.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							// The hit check waits one more step after the lunge starts, so it
							// samples the demon's position and facing then rather than at the
							// start of the wind-up.
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									// The hit centre sits 1.5 blocks ahead along the horizontal
									// look components, at the demon's foot height. Looking steeply
									// up or down shrinks x and z, which pulls the centre back
									// towards the demon. Facing +X on the level, the centre is at
									// x+1.5 and the box spans x to x+3.
									Vec3 _center = new Vec3((sourceentity.getX() + (sourceentity.getLookAngle().x * 1.5)), sourceentity.getY(), (sourceentity.getZ() + (sourceentity.getLookAngle().z * 1.5)));
									// Only living entities are gathered, in nearest-first order,
									// and the loop handles every target in the box, not just the
									// closest one.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3 / 2d), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Skips the demon itself and any target whose Ragdoll or
										// iFrames is at least 1 in either store. Because the tests
										// are ≥1, a leftover fraction below 1 counts as clear.
										if ((sourceentity != entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											// In this strike an ordinary block gives no
											// protection. Only a perfect block avoids the hit, and
											// an ordinary Blocking flag is broken further down.
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												// Damage is the demon's ThanatoDamage times
												// DamageMultipliers, for example 5 × 1.5 = 7.5.
												// Unlike the combo punches, the target's
												// invulnerableTime is not zeroed first. This hurt
												// re-enters the handler with the demon as source,
												// and what it starts then depends on the demon's
												// AbilityActive, Ragdoll and Stunned at that moment.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity), (float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														// The hit sound plays at volume 0.4, quieter than
														// the whoosh at 1.
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
													}
												}
												// Strong knockback of 2.5 along the demon's
												// horizontal facing, with vertical velocity set to
												// 0.
												entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 2.5), 0, (sourceentity.getLookAngle().z * 2.5)));
												// Players keep combat state in the synced attachment
												// and need markSyncDirty. Other living entities keep
												// it in persistent NBT instead.
												if (entityiterator instanceof Player) {
													{
														// Stunned and Ragdoll are overwritten, not added to,
														// so a longer stun the player already had is cut
														// down to 30.
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 30;
														_vars.Ragdoll = 30;
														_vars.markSyncDirty();
													}
													// The block state decides only whether the break
													// sound plays and the block flags are cleared; the
													// stun and damage above applied either way.
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, (float) 1, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// Clearing all three flags in one synced update
															// takes the player fully out of the block state.
															_vars.Blocking = false;
															_vars.PerfectBlocking = false;
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
													}
												} else if ((entityiterator) instanceof LivingEntity) {
													// This else-if always matches here, because the
													// search gathered only living entities. Every
													// non-player target therefore gets the NBT version
													// of the same stun, ragdoll and guard break.
													entityiterator.getPersistentData().putDouble("Stunned", 30);
													entityiterator.getPersistentData().putDouble("Ragdoll", 30);
													if (entityiterator.getPersistentData().getBoolean("Blocking")) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, (float) 1, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
															}
														}
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											} else {
												// A perfect block turns the strike back on the
												// demon: the critblock sound plays, the demon is
												// stunned for 40, and the blocker deals counter
												// damage.
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
												// The demon's Stunned is kept in NBT for any target
												// type. While it is at least 1, every block's guard
												// above fails, and while it is nonzero every queued
												// swing's Stunned == 0 test fails.
												sourceentity.getPersistentData().putDouble("Stunned", 40);
												{
													Entity _ent = sourceentity;
													// Zeroing the demon's hurt cooldown lets the counter
													// damage below land in full even if the demon was
													// hit moments before.
													_ent.invulnerableTime = 0;
												}
												if (entityiterator instanceof Player) {
													// Counter damage is the blocker's ThanatoDamage
													// tripled, for example 4 → 12, and counts as a
													// player attack. The event this raises on the demon
													// is ignored by this handler, because its source is
													// a player and not a DemonNormalEntity.
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
													{
														Entity _ent = entityiterator;
														// The effect command runs on the server only. It
														// runs as the blocker, with permission level 4 and
														// the blocker's position and rotation, so @s
														// resolves to the blocker.
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													// Race picks the unblock animation: players whose
													// Race is Demon get demonunblock, and all others get
													// unblock.
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
														// On the server, the animation message goes to every
														// player in the blocker's dimension. The else-if
														// runs only on the client, where the animation name
														// and the override and first-person flags are
														// written into the player's own persistent data.
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													} else {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													}
													{
														// The perfect block is used up together with the
														// normal block, so the next strike meets an
														// unguarded player unless they block again.
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.Blocking = false;
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
												} else if ((entityiterator) instanceof LivingEntity) {
													// A blocking mob's counter damage is its own
													// ThanatoDamage from NBT, tripled, and counts as a
													// mob attack. A mob without that key deals 0.
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															// This is the same effect command as in the player
															// branch, run as the mob.
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													entityiterator.getPersistentData().putBoolean("Blocking", false);
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
								// After 5 more the counter shows 5, and 15 later it returns to 0.
								// This sequence runs even if a combo was under way when the strike
								// began, so the strike always ends with the combo reset.
								KimetsuCombatMod.queueServerWork(5, () -> {
									if (sourceentity instanceof DemonNormalEntity _entity)
										_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 5);
									KimetsuCombatMod.queueServerWork(15, () -> {
										if (sourceentity instanceof DemonNormalEntity _entity)
											_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 0);
									});
								});
							});
						}
					});
				}
			}
			// First combo punch
			if (!(sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) && !(sourceentity.getPersistentData().getDouble("Stunned") >= 1) && !(sourceentity.getPersistentData().getDouble("AbilityActive") >= 1)) {
				// The first combo step starts only from counter 0. The ternary would read 0 for
				// any other type, but the outer check already guarantees a DemonNormalEntity.
				if ((sourceentity instanceof DemonNormalEntity _dataEntity ? (int) _dataEntity.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 0) {
					// The counter advances at once, before the wind-up, so a second event during
					// the wind-up already sees 1. That event still cannot start step two while
					// AbilityActive is 10.
					if (sourceentity instanceof DemonNormalEntity _entity)
						_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 1);
					// Combo steps set AbilityActive to 10, half the guard break's 20, so they lock
					// out the next swing for a shorter span.
					sourceentity.getPersistentData().putDouble("AbilityActive", 10);
					// The wind-up lasts 10. A stun picked up in the meantime cancels the swing,
					// and because the counter reset is queued inside, the counter stays at 1 until
					// another swing changes it.
					KimetsuCombatMod.queueServerWork(10, () -> {
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							// This is the same 0.15 lunge as in the guard-breaking strike.
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), sourceentity.getDeltaMovement().y(), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									// This is the same 3-wide box, centred 1.5 ahead, that the
									// guard-breaking strike uses.
									Vec3 _center = new Vec3((sourceentity.getX() + (sourceentity.getLookAngle().x * 1.5)), sourceentity.getY(), (sourceentity.getZ() + (sourceentity.getLookAngle().z * 1.5)));
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3 / 2d), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if ((sourceentity != entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											// Unlike the guard break, combo punches check
											// PerfectBlocking first, and they treat an ordinary
											// block as stopping the punch completely.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
												// As with the guard break, the demon is stunned for
												// 40 and its hurt cooldown is zeroed before the
												// counter damage.
												sourceentity.getPersistentData().putDouble("Stunned", 40);
												{
													Entity _ent = sourceentity;
													_ent.invulnerableTime = 0;
												}
												if (entityiterator instanceof Player) {
													// In this step the animation is sent before the
													// counter damage, whereas the later steps deal
													// damage first. The end state is the same either
													// way.
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													} else {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													}
													// Counter damage is the player's ThanatoDamage × 3
													// and counts as a player attack, for example 3 → 9.
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
													{
														// This step clears PerfectBlocking in one synced
														// update and Blocking and BlockDebounce in a second
														// update after the effect command. Afterwards all
														// three are false, as in the other steps.
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.markSyncDirty();
													}
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Blocking = false;
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
												} else if ((entityiterator) instanceof LivingEntity) {
													// The mob deals its counter damage first. Its
													// PerfectBlocking is cleared before the effect runs,
													// and the other two flags are cleared after.
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.getPersistentData().putBoolean("Blocking", false);
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											} else {
												// An ordinary block absorbs the punch completely:
												// the blockhit sound and block effect play, with no
												// damage, stun or knockback.
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													// hurtMarked flags the target so its velocity is
													// sent to clients again, even though this branch
													// changes no velocity itself.
													entityiterator.hurtMarked = true;
												} else {
													// Zeroing the cooldown lets this punch land even
													// inside the vanilla hurt cooldown left by the
													// triggering hit or by the previous combo punch.
													// Without it, closely spaced punches could be
													// reduced or ignored.
													entityiterator.invulnerableTime = 0;
													// Steps one to three apply a 30 stun without a
													// ragdoll; only the final punch adds one.
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 30;
															_vars.markSyncDirty();
														}
													} else if ((entityiterator) instanceof LivingEntity) {
														entityiterator.getPersistentData().putDouble("Stunned", 30);
													}
													// Punch damage is ThanatoDamage × DamageMultipliers
													// from the demon's NBT, for example 4 × 1 = 4. If
													// either key is missing, the damage is 0.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity), (float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
														}
													}
													// A light push of 0.1 along the demon's facing. The
													// vertical component is forced to 0, which also
													// cancels any rising or falling speed the target
													// had.
													entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.1), 0, (sourceentity.getLookAngle().z * 0.1)));
												}
											}
										}
									}
								}
								// The combo window closes 20 after the hit, and the counter
								// returns to 0 only if it is still 1, so a step two started in
								// time is not undone. For example, if delays chain, step one
								// begins at 0, hits at 11 and checks at 31. A qualifying hit after
								// AbilityActive clears and before 31 moves the counter to 2 first.
								KimetsuCombatMod.queueServerWork(20, () -> {
									if (((sourceentity instanceof DemonNormalEntity _dataEntity) ? (int) _dataEntity.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 1) {
										if (sourceentity instanceof DemonNormalEntity _entity)
											_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 0);
									}
								});
							});
						}
					});
				}
			}
			// Second combo punch
			if (!(sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) && !(sourceentity.getPersistentData().getDouble("Stunned") >= 1) && !(sourceentity.getPersistentData().getDouble("AbilityActive") >= 1)) {
				// Step two starts only from counter 1, that is, after step one and before its
				// window closed. It uses the same wind-up, search and outcomes as step one.
				if ((sourceentity instanceof DemonNormalEntity _dataEntity ? (int) _dataEntity.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 1) {
					if (sourceentity instanceof DemonNormalEntity _entity)
						_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 2);
					sourceentity.getPersistentData().putDouble("AbilityActive", 10);
					KimetsuCombatMod.queueServerWork(10, () -> {
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), sourceentity.getDeltaMovement().y(), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									Vec3 _center = new Vec3((sourceentity.getX() + (sourceentity.getLookAngle().x * 1.5)), sourceentity.getY(), (sourceentity.getZ() + (sourceentity.getLookAngle().z * 1.5)));
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3 / 2d), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if ((sourceentity != entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											// Perfect blocks are checked before ordinary blocks
											// here as well.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
												sourceentity.getPersistentData().putDouble("Stunned", 40);
												{
													Entity _ent = sourceentity;
													_ent.invulnerableTime = 0;
												}
												if (entityiterator instanceof Player) {
													// From step two on, counter damage to the demon
													// comes before the animation message, and all three
													// block flags are cleared in one synced update.
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													} else {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													}
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.Blocking = false;
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
												} else if ((entityiterator) instanceof LivingEntity) {
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													entityiterator.getPersistentData().putBoolean("Blocking", false);
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											} else {
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.hurtMarked = true;
												} else {
													entityiterator.invulnerableTime = 0;
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// The stun is 30 with no ragdoll, the same as in
															// step one.
															_vars.Stunned = 30;
															_vars.markSyncDirty();
														}
													} else if ((entityiterator) instanceof LivingEntity) {
														entityiterator.getPersistentData().putDouble("Stunned", 30);
													}
													// The damage formula is the same as in step one, and
													// the cooldown was zeroed just above.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity), (float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
														}
													}
													entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.1), 0, (sourceentity.getLookAngle().z * 0.1)));
												}
											}
										}
									}
								}
								// The window closes 20 after the hit unless step three has already
								// moved the counter off 2.
								KimetsuCombatMod.queueServerWork(20, () -> {
									if (((sourceentity instanceof DemonNormalEntity _dataEntity) ? (int) _dataEntity.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 2) {
										if (sourceentity instanceof DemonNormalEntity _entity)
											_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 0);
									}
								});
							});
						}
					});
				}
			}
			// Third combo punch
			if (!(sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) && !(sourceentity.getPersistentData().getDouble("Stunned") >= 1) && !(sourceentity.getPersistentData().getDouble("AbilityActive") >= 1)) {
				// Step three requires counter 2 and moves it to 3. Its body matches step two
				// exactly; only the counter values differ.
				if ((sourceentity instanceof DemonNormalEntity _dataEntity ? (int) _dataEntity.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 2) {
					if (sourceentity instanceof DemonNormalEntity _entity)
						_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 3);
					sourceentity.getPersistentData().putDouble("AbilityActive", 10);
					KimetsuCombatMod.queueServerWork(10, () -> {
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), sourceentity.getDeltaMovement().y(), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									Vec3 _center = new Vec3((sourceentity.getX() + (sourceentity.getLookAngle().x * 1.5)), sourceentity.getY(), (sourceentity.getZ() + (sourceentity.getLookAngle().z * 1.5)));
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3 / 2d), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if ((sourceentity != entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											// Outcome order is the same as in steps one and two:
											// perfect block first, then ordinary block, then a
											// clean hit.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
												sourceentity.getPersistentData().putDouble("Stunned", 40);
												{
													Entity _ent = sourceentity;
													_ent.invulnerableTime = 0;
												}
												if (entityiterator instanceof Player) {
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													} else {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													}
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.Blocking = false;
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
												} else if ((entityiterator) instanceof LivingEntity) {
													// The mob counter damage and flag clearing are the
													// same as in step two.
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													entityiterator.getPersistentData().putBoolean("Blocking", false);
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											} else {
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.hurtMarked = true;
												} else {
													// A clean hit zeroes the cooldown and stuns the
													// target for 30, with no ragdoll.
													entityiterator.invulnerableTime = 0;
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 30;
															_vars.markSyncDirty();
														}
													} else if ((entityiterator) instanceof LivingEntity) {
														entityiterator.getPersistentData().putDouble("Stunned", 30);
													}
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity), (float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
														}
													}
													entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.1), 0, (sourceentity.getLookAngle().z * 0.1)));
												}
											}
										}
									}
								}
								// The counter resets to 0 only while it is still 3, so a final
								// punch that has already started is left alone.
								KimetsuCombatMod.queueServerWork(20, () -> {
									if (((sourceentity instanceof DemonNormalEntity _dataEntity) ? (int) _dataEntity.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 3) {
										if (sourceentity instanceof DemonNormalEntity _entity)
											_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 0);
									}
								});
							});
						}
					});
				}
			}
			// Final combo punch: stuns, ragdolls and knocks back
			if (!(sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) && !(sourceentity.getPersistentData().getDouble("Stunned") >= 1) && !(sourceentity.getPersistentData().getDouble("AbilityActive") >= 1)) {
				// The final punch requires counter 3 and sets it to 4. No combo step matches 4, so
				// only the guard-breaking strike, which ignores the counter, can start from this
				// handler until the counter returns to 0.
				if ((sourceentity instanceof DemonNormalEntity _dataEntity ? (int) _dataEntity.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 3) {
					if (sourceentity instanceof DemonNormalEntity _entity)
						_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 4);
					sourceentity.getPersistentData().putDouble("AbilityActive", 10);
					KimetsuCombatMod.queueServerWork(10, () -> {
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), sourceentity.getDeltaMovement().y(), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									Vec3 _center = new Vec3((sourceentity.getX() + (sourceentity.getLookAngle().x * 1.5)), sourceentity.getY(), (sourceentity.getZ() + (sourceentity.getLookAngle().z * 1.5)));
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3 / 2d), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if ((sourceentity != entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
												// A perfect block against the final punch gives the
												// same reversal as in the earlier steps: a 40 stun
												// on the demon and tripled counter damage.
												sourceentity.getPersistentData().putDouble("Stunned", 40);
												{
													Entity _ent = sourceentity;
													_ent.invulnerableTime = 0;
												}
												if (entityiterator instanceof Player) {
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													// The animation choice by Race matches the earlier
													// steps.
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													} else {
														if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", (true), (true)));
														} else if (entityiterator instanceof Player) {
															entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
															CompoundTag _persistentData = entityiterator.getPersistentData();
															_persistentData.putBoolean("OverrideCurrentAnimation", true);
															entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.Blocking = false;
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
												} else if ((entityiterator) instanceof LivingEntity) {
													sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													entityiterator.getPersistentData().putBoolean("Blocking", false);
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											} else {
												// An ordinary block still stops the final punch
												// completely, including its ragdoll and launch.
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																	_ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
													entityiterator.hurtMarked = true;
												} else {
													entityiterator.invulnerableTime = 0;
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// The final punch adds Ragdoll 30 to the 30 stun, in
															// the attachment for players and in NBT for mobs.
															_vars.Stunned = 30;
															_vars.Ragdoll = 30;
															_vars.markSyncDirty();
														}
													} else if ((entityiterator) instanceof LivingEntity) {
														entityiterator.getPersistentData().putDouble("Stunned", 30);
														entityiterator.getPersistentData().putDouble("Ragdoll", 30);
													}
													// The damage formula is unchanged from the earlier
													// punches; only the ragdoll and knockback set the
													// final punch apart.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity), (float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
														}
													}
													// Knockback is 2.5 instead of 0.1, the same launch
													// the guard-breaking strike gives.
													entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 2.5), 0, (sourceentity.getLookAngle().z * 2.5)));
												}
											}
										}
									}
								}
								// Unlike steps one to three, this reset is unconditional: the
								// counter shows 5 after 5 and 0 after 15 more, which ends the
								// combo whatever its state. If delays chain, the counter is 0
								// again about 10+1+5+15 = 31 after the final punch began.
								KimetsuCombatMod.queueServerWork(5, () -> {
									if (sourceentity instanceof DemonNormalEntity _entity)
										_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 5);
									KimetsuCombatMod.queueServerWork(15, () -> {
										if (sourceentity instanceof DemonNormalEntity _entity)
											_entity.getEntityData().set(DemonNormalEntity.DATA_swingCounter, (int) 0);
									});
								});
							});
						}
					});
				}
			}
		}
	}
}
