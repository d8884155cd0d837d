/*
 * Starts moves for SlayerEntity sources of damage from NeoForge's incoming-damage event: when a
 * slayer deals damage, weak hits are cancelled and at most one timed move can begin. Each move is
 * a chain of KimetsuCombatMod.queueServerWork callbacks. The chain shares state through the
 * slayer's persistent NBT (AbilityActive, SwingCounter, Stunned, Ragdoll) and through the targets'
 * PLAYER_VARIABLES attachment or NBT block flags. SwingCounter steps from 0 to 5 through four
 * combo swings and a finisher, while a blocker next to the slayer triggers a guard break instead.
 * Each strike scans a box ahead of the slayer and resolves every living target inside as hit,
 * blocked or perfectly blocked.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.SlayerEntity;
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
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class ScylerAttackProcedure {
	/**
	 * Fires for every living entity about to take damage, not only for targets of slayers; the
	 * slayer filter is applied inside execute. The coordinates passed on are the victim's position
	 * at this moment. All the queued lambdas capture them, so a move's sounds play there even
	 * after the victim or the slayer has moved away.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// getSource().getEntity() is the entity the damage is credited to, which for a
			// projectile is its shooter rather than the projectile itself. It is null for damage
			// with no such entity, such as falling or fire, and execute returns straight away in
			// that case.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getSource().getEntity(), event.getAmount());
		}
	}

	/**
	 * Entry for callers that have no event. It passes a null event, so the cancellation of weak
	 * hits never applies on this path. Move selection and every strike run exactly as they do from
	 * onEntityAttacked, with the caller's x, y and z used as the sound position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity, double amount) {
		execute(null, world, x, y, z, sourceentity, amount);
	}

	/**
	 * Returns as soon as a move is scheduled; all strikes happen in later ticks. world, x, y, z
	 * and sourceentity are used inside the queued lambdas, so they must stay effectively final:
	 * reassigning any of them in this method would stop the lambdas from compiling. The event is
	 * used only for cancellation and may be null.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity sourceentity, double amount) {
		if (sourceentity == null)
			return;
		String skillname = "";
		double demonRandom = 0;
		double wait = 0;
		double Skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		double Distance = 0;
		double gapping = 0;
		boolean firstdetect = false;
		// Set by the proximity scan below and read only by the guard-break test; it stays false
		// when no other entity within reach of the slayer has a block flag set.
		boolean blockdetect = false;
		boolean debounce = false;
		boolean target = false;
		// Everything below runs only when the damage is credited to a SlayerEntity. The damaged
		// entity's type plays no further part: the targets of a strike are found again by an area
		// scan when the strike lands, so the entity that took this damage may or may not be among
		// them.
		if (sourceentity instanceof SlayerEntity) {
			// Damage of 2 or less from a slayer is cancelled: 2.0 is dropped while 2.5 goes
			// through. Cancelling affects only this incoming damage. The move checks that follow
			// still run, so a cancelled hit can still start a move.
			if (amount <= 2) {
				if (event instanceof ICancellableEvent _cancellable) {
					_cancellable.setCanceled(true);
				}
			}
			// Look for a blocking entity nearby
			{
				// The scan is centred on the slayer's own position, not on the damaged entity, so
				// a blocker standing next to the slayer triggers the guard break even if the
				// slayer has just damaged something else.
				final Vec3 _center = new Vec3((sourceentity.getX()), (sourceentity.getY()), (sourceentity.getZ()));
				// Inflating a zero-size box by 2.5 gives a 5-block cube; a slayer at (10, 64, 10)
				// covers x and z from 7.5 to 12.5 and y from 61.5 to 66.5. The filter accepts
				// every entity class, not only living ones. The nearest-first sort does not change
				// the outcome, because the loop only raises a flag.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The slayer lies inside its own box, so it is skipped here and its own block
					// flags never count.
					if (!(sourceentity == entityiterator)) {
						// An entity counts as blocking if the Blocking field of its
						// PLAYER_VARIABLES attachment or its Blocking NBT boolean is set, so
						// players and mobs are tested the same way; an absent NBT key reads as
						// false. The loop does not stop at the first match, but one match is
						// enough.
						if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking")) {
							blockdetect = true;
						}
					}
				}
			}
			// Guard-breaking strike against a blocking target
			if (!(((sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) || (sourceentity.getPersistentData().getDouble("Stunned") >= 1) || (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1))) && blockdetect) {
				// Reached when blockdetect is true and the slayer is free, meaning Ragdoll,
				// Stunned and AbilityActive are all below 1. SwingCounter is not consulted, so a
				// nearby blocker takes priority over any pending combo step. Setting AbilityActive
				// to 20 makes every later move test in this same call fail, so only this move
				// starts.
				sourceentity.getPersistentData().putDouble("AbilityActive", 20);
				// The first step waits one tick and checks AbilityActive again. If it has already
				// fallen below 1, the whole guard break is dropped, including the SwingCounter
				// writes at its end, because every later step is queued from inside this check.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1) {
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							// ANIM is written twice in the same tick, first 1000 and then the
							// move's own number, which is 5 for the guard break; the entity is
							// left holding 5.
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (1000));
						}
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (5));
						}
						// The guard break winds up for 15 ticks, longer than the 9 ticks of the
						// combo swings. Adding the delays, the lunge comes 16 ticks after the
						// triggering hit and the strike comes 17 ticks after it.
						KimetsuCombatMod.queueServerWork(15, () -> {
							// Only an exact 0 lets the strike go ahead, so a slayer stunned during
							// the wind-up abandons the move here. In that case nothing after this
							// point is queued, so SwingCounter keeps whatever value it had.
							if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
								// The lunge replaces the horizontal velocity with 0.15 times the
								// look direction and keeps the vertical part: a slayer looking
								// level along (0.6, 0, 0.8) gets (0.09, vy, 0.12). getLookAngle
								// includes pitch, so looking steeply up or down shortens the
								// lunge.
								sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), (sourceentity.getDeltaMovement().y()), (sourceentity.getLookAngle().z * 0.15)));
								// On a server level the sound goes to nearby players with nobody
								// excluded; a client level plays it only for itself. The position
								// is the x, y, z passed to execute, which is where the damaged
								// entity was when the move began, not where the slayer is now.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
									}
								}
								// The hit area is measured one tick after the lunge, so the slayer
								// has moved by one tick of that velocity before the box is placed.
								KimetsuCombatMod.queueServerWork(1, () -> {
									{
										// The centre sits 1.5 blocks ahead along the horizontal
										// part of the look vector, at the height of the slayer's
										// feet. A slayer at (10, 64, 10) looking level along +x
										// gives a centre of (11.5, 64, 10).
										final Vec3 _center = new Vec3((sourceentity.getX() + sourceentity.getLookAngle().x * 1.5), (sourceentity.getY()), (sourceentity.getZ() + sourceentity.getLookAngle().z * 1.5));
										// With that centre the box spans x 9 to 14, y 61.5 to 66.5
										// and z 7.5 to 12.5. It reaches a block behind the slayer,
										// so the slayer is inside it and is skipped by the check
										// below. Only LivingEntity instances are kept, and they
										// are handled nearest-first.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											// The blocker found by the earlier scan need not lie
											// in this box. That scan was centred on the slayer and
											// this one is 1.5 blocks ahead, so a blocker standing
											// two blocks behind the slayer triggers the guard
											// break but escapes its strike.
											if (!(sourceentity == entityiterator)) {
												// A target whose Ragdoll or iFrames is at least 1 in
												// either the attachment or NBT is skipped with no
												// damage, sound or effect. Both stores are read for
												// every entity, so a mob is checked through its
												// attachment as well as its NBT.
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
														&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													// A perfect block turns the guard break back on the
													// slayer. Any other target, blocking or not, takes
													// the full strike; unlike the combo swings, this
													// move has no separate branch for an ordinary block.
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														// Damage is the slayer's ThanatoDamage times
														// DamageMultipliers, both read from its NBT when the
														// strike lands, so 6 times 1.5 deals 9. An absent
														// key reads as 0, so a slayer lacking either tag
														// deals 0. The slayer is named as the source entity,
														// the same attribution onEntityAttacked tests for.
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity),
																(float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
															}
														}
														// Knockback replaces the target's velocity with 2.5
														// times the slayer's horizontal look and no vertical
														// part. A level look of (0.6, 0, 0.8) gives (1.5, 0,
														// 2.0), 25 times the push of a combo swing. Any
														// upward or falling motion the target had is cut to
														// 0.
														entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 2.5), 0, (sourceentity.getLookAngle().z * 2.5)));
														// Players hold Stunned and Ragdoll in the
														// attachment, and other living entities hold them in
														// NBT; both get 30. The values are written after
														// hurt, so they are set whatever that call did, even
														// when the damage was 0.
														if (entityiterator instanceof Player) {
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (double) 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = (double) 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															// The target's Blocking flag is read only after
															// damage and stun have been applied. A target that
															// was blocking gets the break sound and has
															// Blocking, PerfectBlocking and BlockDebounce
															// cleared, so it has to raise its guard again. A
															// target that was not blocking keeps its flags
															// untouched.
															if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) {
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, (float) 1, (float) 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
																	}
																}
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															// Every target here is a LivingEntity because of the
															// scan filter, so this branch covers all non-player
															// targets, which keep the same values under NBT
															// keys.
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
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
															}
														}
														// The slayer is punished with Stunned 40, longer
														// than the 30 it puts on others. This fails the
														// Stunned == 0 check of any of its moves still
														// winding up, and the busy test of later hits.
														// invulnerableTime is reset to 0 so the counter
														// damage below is not absorbed by the
														// invulnerability left from an earlier hit.
														sourceentity.getPersistentData().putDouble("Stunned", 40);
														sourceentity.invulnerableTime = (int) 0;
														if (entityiterator instanceof Player) {
															// The counter hit uses the blocking player's own
															// ThanatoDamage from the attachment, tripled, so 4
															// becomes 12. It is credited to that player as a
															// player attack; the source entity here is the
															// target, not the slayer.
															sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
															{
																// Runs the perfectblock effect command with the
																// target as executor, so @s resolves to it, at
																// permission level 4. It runs only on the server
																// side with a server present. Its feedback goes to
																// CommandSource.NULL, so a failing command reports
																// nothing.
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																					_ent.getDisplayName(), _ent.level().getServer(), _ent),
																			("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
															// The unblock animation depends on the attachment's
															// Race: exactly "Demon" selects the demon variant,
															// and any other value selects the normal one.
															if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
																// On a client the animation keys are written
																// directly into the player's persistent data. On the
																// server a PlayPlayerAnimationMessage carrying the
																// player's id is sent to every player in that
																// dimension. The cast to ServerLevel holds because
																// this branch is reached only when the level is not
																// client-side.
																if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																	_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																	_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																	_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																}
															} else {
																if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																	_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																	_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																	_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																}
															}
															// The target is already known to be a Player here;
															// the pattern only binds it. All three block flags
															// are cleared together and then followed by
															// markSyncDirty, as with the other attachment writes
															// in this file.
															if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															// A mob's counter uses the ThanatoDamage in its own
															// NBT, tripled, and is credited to it as a mob
															// attack. A mob without that tag counters for 0, yet
															// the slayer still gets Stunned 40 from the step
															// above.
															sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator),
																	(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																					_ent.getDisplayName(), _ent.level().getServer(), _ent),
																			("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
															// The mob's block flags are cleared in NBT after its
															// counter and effect, which leaves it in the same
															// unguarded state as a player target.
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													}
												}
											}
										}
									}
									// These writes sit outside the target loop, so they happen
									// whether or not anything was struck. Five ticks after the
									// strike SwingCounter becomes 8, which matches none of the
									// combo tests, so no swing can start for 15 ticks. It is then
									// set to 0, so the next hit begins again at swing 1 and any
									// half-finished combo is lost.
									KimetsuCombatMod.queueServerWork(5, () -> {
										sourceentity.getPersistentData().putDouble("SwingCounter", 8);
										KimetsuCombatMod.queueServerWork(15, () -> {
											sourceentity.getPersistentData().putDouble("SwingCounter", 0);
										});
									});
								});
							}
						});
					}
				});
			}
			// Combo swing 1
			if (!(((sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) || (sourceentity.getPersistentData().getDouble("Stunned") >= 1) || (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1))) && (sourceentity.getPersistentData().getDouble("SwingCounter") == 0)) {
				// Swing 1 is chosen only when SwingCounter is exactly 0, meaning a fresh combo or
				// one whose reset has run, and only when the slayer is free. Writing 1 is what
				// lets the next qualifying hit pick swing 2. The blocks are tested top to bottom
				// in one call, but the AbilityActive write below makes swing 2's test fail in this
				// same call.
				sourceentity.getPersistentData().putDouble("SwingCounter", 1);
				// 10 is half the guard break's 20. While it stays at least 1, this move's
				// animation step goes ahead and every later hit fails the busy test, so no other
				// move can start on top of this one.
				sourceentity.getPersistentData().putDouble("AbilityActive", 10);
				KimetsuCombatMod.queueServerWork(1, () -> {
					// Only the animation change is gated on AbilityActive here. The nine-tick wait
					// below is queued outside this check, so, unlike the guard break and the
					// finisher, the swing still lunges and strikes even if AbilityActive fell
					// below 1 within the first tick.
					if (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1) {
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (1000));
						}
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							// ANIM 0 is swing 1's number. Swings 2 to 4 use 1 to 3, the finisher
							// uses 4 and the guard break uses 5, each after the same 1000 write.
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (0));
						}
					}
					// Swing timeline from the triggering hit, adding the delays: animation at tick
					// 1, lunge and slash sound at tick 10, hit scan at tick 11, reset check at
					// tick 31. A later hit can advance the combo as soon as SwingCounter is 1 and
					// the slayer is free, which may be before this swing has struck.
					KimetsuCombatMod.queueServerWork(9, () -> {
						// A stunned slayer drops the swing at this point. The 20-tick reset is
						// queued further inside, so it is not queued at all in that case.
						// SwingCounter then stays at 1, and the next qualifying hit goes straight
						// to swing 2.
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), (sourceentity.getDeltaMovement().y()), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									// getLookAngle includes pitch, so looking down shortens the
									// reach. At 60 degrees below level the horizontal part is
									// halved, and the centre sits 0.75 blocks ahead instead of
									// 1.5. The height stays at the slayer's feet whatever the
									// pitch.
									final Vec3 _center = new Vec3((sourceentity.getX() + sourceentity.getLookAngle().x * 1.5), (sourceentity.getY()), (sourceentity.getZ() + sourceentity.getLookAngle().z * 1.5));
									// Everything living in the 5-block box around that centre is a
									// target, not only the entity whose damage started the move.
									// An entity that took the triggering hit but has since moved
									// out of the box is not struck.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (!(sourceentity == entityiterator)) {
											// The threshold is at least 1: a stored 1 already
											// skips the target, while a fraction such as 0.5 does
											// not.
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
													&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												// Checks run perfect block first, then block, then
												// hit, so a target with both PerfectBlocking and
												// Blocking set is treated as a perfect block.
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
													// Unlike the guard break, an ordinary block stops a
													// combo swing completely: the blocker takes no
													// damage, no stun and no knockback.
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
														// Cleared before hurt so this swing is not absorbed
														// or cut by the invulnerability window left from a
														// recent hit, such as the previous swing of the same
														// combo.
														entityiterator.invulnerableTime = (int) 0;
														if (entityiterator instanceof Player) {
															// The stun is written before hurt, so it holds
															// whatever the hurt call does, including dealing 0.
															// Only Stunned is set and not Ragdoll, so a target
															// struck by a swing is not skipped by the next
															// swing's ragdoll check.
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (double) 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															entityiterator.getPersistentData().putDouble("Stunned", 30);
														}
														// Damage comes from the slayer's NBT when the strike
														// lands, not when the move began. ThanatoDamage 3
														// with DamageMultipliers 2 gives 6, and a change to
														// either value during the wind-up applies to this
														// hit.
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity),
																(float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
															}
														}
														// A swing's knockback is a small nudge: a level look
														// along +z, (0, 0, 1), becomes (0, 0, 0.1). The
														// target's velocity is replaced, not added to, so
														// its vertical motion is set to 0.
														entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.1), 0, (sourceentity.getLookAngle().z * 0.1)));
													} else {
														// A blocked swing plays blockhit and the block
														// effect on the target instead of dealing damage.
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
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														// Sets hurtMarked so the server resends the target's
														// motion to clients; this branch does not change the
														// velocity itself.
														entityiterator.hurtMarked = true;
													}
												} else {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													// The slayer gets Stunned 40 from the perfect block.
													// The loop keeps going, so targets farther away than
													// the blocker are still struck, and a second perfect
													// blocker in the same box stuns and counter-hits the
													// slayer again.
													sourceentity.getPersistentData().putDouble("Stunned", 40);
													// invulnerableTime is cleared just before the
													// counter hit so that hit is not lost to the
													// slayer's invulnerability window.
													sourceentity.invulnerableTime = (int) 0;
													if (entityiterator instanceof Player) {
														// The unblock animation is chosen before the counter
														// damage. The demon variant needs the Race string to
														// match "Demon" exactly, including case.
														if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
															}
														} else {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
														// The counter is credited to the player as a player
														// attack and uses the attachment's ThanatoDamage
														// times 3. With 0 stored it deals nothing, but the
														// stun above still applies.
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																(float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
														// PerfectBlocking is cleared before the effect
														// command, and Blocking and BlockDebounce after it.
														// By the end of this branch all three are false, and
														// each step is followed by markSyncDirty.
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														{
															// Unlike an ordinary block, this branch runs the
															// perfectblock effect rather than the block effect,
															// with the target as executor.
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														// A mob target counters with its NBT ThanatoDamage
														// times 3, credited as a mob attack. Its three block
														// flags are then cleared in NBT around the effect
														// command.
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator),
																(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
								}
								// The reset fires only if SwingCounter is still 1. If swing 2 has
								// started in the meantime and written 2, or a guard break has
								// written 8, the check fails and the newer state survives.
								KimetsuCombatMod.queueServerWork(20, () -> {
									if ((sourceentity.getPersistentData().getDouble("SwingCounter") == 1)) {
										sourceentity.getPersistentData().putDouble("SwingCounter", 0);
									}
								});
							});
						}
					});
				});
			}
			// Combo swing 2
			if (!(((sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) || (sourceentity.getPersistentData().getDouble("Stunned") >= 1) || (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1))) && (sourceentity.getPersistentData().getDouble("SwingCounter") == 1)) {
				// Trace: a hit with SwingCounter 0 starts swing 1 and sets the counter to 1. A
				// second qualifying hit before swing 1's reset check finds 1, starts this swing
				// and sets 2. When swing 1's reset runs, it sees 2 and does nothing.
				sourceentity.getPersistentData().putDouble("SwingCounter", 2);
				// Same 10 as the other swings. Because of it, swing 3's test fails in this call
				// even though SwingCounter is now 2.
				sourceentity.getPersistentData().putDouble("AbilityActive", 10);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1) {
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (1000));
						}
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							// ANIM 1 marks swing 2.
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (1));
						}
					}
					KimetsuCombatMod.queueServerWork(9, () -> {
						// If the slayer is stunned at this point, swing 2 is abandoned and
						// SwingCounter stays at 2 with no reset queued, so the next qualifying hit
						// starts swing 3.
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), (sourceentity.getDeltaMovement().y()), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									// A slayer at (0, 70, 0) looking level along -z has a look of
									// (0, 0, -1) and gets a centre of (0, 70, -1.5); the box then
									// covers z from -4 to 1.
									final Vec3 _center = new Vec3((sourceentity.getX() + sourceentity.getLookAngle().x * 1.5), (sourceentity.getY()), (sourceentity.getZ() + sourceentity.getLookAngle().z * 1.5));
									// Sorting is by squared distance from the centre ahead of the
									// slayer, not from the slayer itself.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (!(sourceentity == entityiterator)) {
											// The ragdoll and iFrames checks are made when the
											// strike lands, so a target that gained iFrames during
											// the wind-up escapes this swing.
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
													&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
														entityiterator.invulnerableTime = (int) 0;
														if (entityiterator instanceof Player) {
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (double) 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															entityiterator.getPersistentData().putDouble("Stunned", 30);
														}
														// The damage source is built from the MOB_ATTACK
														// type in the level's registry, with the slayer as
														// both the causing and the direct entity.
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity),
																(float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
															}
														}
														// Knockback is set after hurt, so it replaces any
														// knockback the hurt call itself applied from the
														// slayer's position.
														entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.1), 0, (sourceentity.getLookAngle().z * 0.1)));
													} else {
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
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														entityiterator.hurtMarked = true;
													}
												} else {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													sourceentity.getPersistentData().putDouble("Stunned", 40);
													sourceentity.invulnerableTime = (int) 0;
													if (entityiterator instanceof Player) {
														if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
															}
														} else {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																(float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator),
																(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
								}
								// Same guard as swing 1's reset, keyed to 2: each reset clears
								// only the step it belongs to.
								KimetsuCombatMod.queueServerWork(20, () -> {
									if ((sourceentity.getPersistentData().getDouble("SwingCounter") == 2)) {
										sourceentity.getPersistentData().putDouble("SwingCounter", 0);
									}
								});
							});
						}
					});
				});
			}
			// Combo swing 3
			if (!(((sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) || (sourceentity.getPersistentData().getDouble("Stunned") >= 1) || (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1))) && (sourceentity.getPersistentData().getDouble("SwingCounter") == 2)) {
				// Swing 3 requires SwingCounter 2 and sets 3. Apart from its ANIM number, 2, it
				// matches swings 1 and 2 step for step.
				sourceentity.getPersistentData().putDouble("SwingCounter", 3);
				sourceentity.getPersistentData().putDouble("AbilityActive", 10);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1) {
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (1000));
						}
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (2));
						}
					}
					// A qualifying hit that arrives after swing 2's reset check finds the counter
					// back at 0, and that hit starts swing 1 instead of this one.
					KimetsuCombatMod.queueServerWork(9, () -> {
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), (sourceentity.getDeltaMovement().y()), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									final Vec3 _center = new Vec3((sourceentity.getX() + sourceentity.getLookAngle().x * 1.5), (sourceentity.getY()), (sourceentity.getZ() + sourceentity.getLookAngle().z * 1.5));
									// The LivingEntity filter also takes in armor stands, which
									// are living entities in vanilla, so they can be struck and
									// stunned like mobs.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (!(sourceentity == entityiterator)) {
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
													&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
														entityiterator.invulnerableTime = (int) 0;
														if (entityiterator instanceof Player) {
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (double) 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															entityiterator.getPersistentData().putDouble("Stunned", 30);
														}
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity),
																(float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																// The hit sound plays at volume 0.4, against 1 for
																// the other sounds, and once per struck target, so
																// three targets in the box give three overlapping
																// hit sounds.
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
															}
														}
														entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.1), 0, (sourceentity.getLookAngle().z * 0.1)));
													} else {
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
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														entityiterator.hurtMarked = true;
													}
												} else {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													// Stunned 40 also keeps swing 4 and the finisher
													// from starting while it stays at least 1. If the
													// stun outlasts this swing's 20-tick reset window,
													// that reset returns the counter to 0 and the combo
													// restarts at swing 1.
													sourceentity.getPersistentData().putDouble("Stunned", 40);
													sourceentity.invulnerableTime = (int) 0;
													if (entityiterator instanceof Player) {
														if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
															}
														} else {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																(float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator),
																(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
								}
								// Same guard, keyed to 3.
								KimetsuCombatMod.queueServerWork(20, () -> {
									if ((sourceentity.getPersistentData().getDouble("SwingCounter") == 3)) {
										sourceentity.getPersistentData().putDouble("SwingCounter", 0);
									}
								});
							});
						}
					});
				});
			}
			// Combo swing 4
			if (!(((sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) || (sourceentity.getPersistentData().getDouble("Stunned") >= 1) || (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1))) && (sourceentity.getPersistentData().getDouble("SwingCounter") == 3)) {
				// Swing 4 moves the counter to 4, which arms the finisher rather than another
				// swing for the next qualifying hit.
				sourceentity.getPersistentData().putDouble("SwingCounter", 4);
				sourceentity.getPersistentData().putDouble("AbilityActive", 10);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1) {
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (1000));
						}
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							// ANIM 3 marks swing 4.
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (3));
						}
					}
					KimetsuCombatMod.queueServerWork(9, () -> {
						if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
							sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), (sourceentity.getDeltaMovement().y()), (sourceentity.getLookAngle().z * 0.15)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									final Vec3 _center = new Vec3((sourceentity.getX() + sourceentity.getLookAngle().x * 1.5), (sourceentity.getY()), (sourceentity.getZ() + sourceentity.getLookAngle().z * 1.5));
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (!(sourceentity == entityiterator)) {
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
													&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
														entityiterator.invulnerableTime = (int) 0;
														if (entityiterator instanceof Player) {
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (double) 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															entityiterator.getPersistentData().putDouble("Stunned", 30);
														}
														// This is ordinary damage credited to the slayer, so
														// it passes through the same incoming-damage event
														// and its other handlers before it is applied.
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity),
																(float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
															}
														}
														entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.1), 0, (sourceentity.getLookAngle().z * 0.1)));
													} else {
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
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														entityiterator.hurtMarked = true;
													}
												} else {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													sourceentity.getPersistentData().putDouble("Stunned", 40);
													sourceentity.invulnerableTime = (int) 0;
													if (entityiterator instanceof Player) {
														if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
															}
														} else {
															if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																(float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
															_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator),
																(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																				_ent.getDisplayName(), _ent.level().getServer(), _ent),
																		("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
								}
								// If the finisher has not started before this check, the counter
								// returns to 0 and the next hit begins again at swing 1.
								KimetsuCombatMod.queueServerWork(20, () -> {
									if ((sourceentity.getPersistentData().getDouble("SwingCounter") == 4)) {
										sourceentity.getPersistentData().putDouble("SwingCounter", 0);
									}
								});
							});
						}
					});
				});
			}
			// Combo finisher: knocks the target back and ragdolls it
			if (!(((sourceentity.getPersistentData().getDouble("Ragdoll") >= 1) || (sourceentity.getPersistentData().getDouble("Stunned") >= 1) || (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1))) && (sourceentity.getPersistentData().getDouble("SwingCounter") == 4)) {
				// The finisher fires from SwingCounter 4 and parks the counter at 5, a value that
				// none of the swing tests accept and none of the swing resets clear.
				sourceentity.getPersistentData().putDouble("AbilityActive", 10);
				sourceentity.getPersistentData().putDouble("SwingCounter", 5);
				KimetsuCombatMod.queueServerWork(1, () -> {
					// Unlike the swings, the whole strike is queued inside this check. If
					// AbilityActive has dropped below 1 after one tick, the finisher is dropped
					// and SwingCounter stays at 5 with no reset queued.
					if (sourceentity.getPersistentData().getDouble("AbilityActive") >= 1) {
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (1000));
						}
						if (sourceentity instanceof SlayerEntity _datEntSetI) {
							// ANIM 4 marks the finisher.
							_datEntSetI.getEntityData().set(SlayerEntity.ANIM, (int) (4));
						}
						// Adding the delays, the finisher strikes 11 ticks after its triggering
						// hit; SwingCounter becomes 10 at tick 16 and returns to 0 at tick 31.
						KimetsuCombatMod.queueServerWork(9, () -> {
							// A stun during the wind-up drops the finisher here, which also leaves
							// SwingCounter at 5.
							if (sourceentity.getPersistentData().getDouble("Stunned") == 0) {
								sourceentity.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 0.15), (sourceentity.getDeltaMovement().y()), (sourceentity.getLookAngle().z * 0.15)));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
									}
								}
								KimetsuCombatMod.queueServerWork(1, () -> {
									{
										final Vec3 _center = new Vec3((sourceentity.getX() + sourceentity.getLookAngle().x * 1.5), (sourceentity.getY()), (sourceentity.getZ() + sourceentity.getLookAngle().z * 1.5));
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											if (!(sourceentity == entityiterator)) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
														&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														// Unlike the guard break, the finisher respects an
														// ordinary block: a blocker takes no damage and is
														// not ragdolled.
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getPersistentData().getBoolean("Blocking"))) {
															entityiterator.invulnerableTime = (int) 0;
															if (entityiterator instanceof Player) {
																// Targets that are hit get Stunned and Ragdoll 30.
																// While Ragdoll stays at least 1, every later strike
																// skips them, including the first swing of the next
																// combo.
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (double) 30;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = (double) 30;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 30);
																entityiterator.getPersistentData().putDouble("Ragdoll", 30);
															}
															// Same damage formula as the swings; the finisher
															// adds no multiplier of its own.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity),
																	(float) (sourceentity.getPersistentData().getDouble("ThanatoDamage") * sourceentity.getPersistentData().getDouble("DamageMultipliers")));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
																}
															}
															// The finisher's knockback matches the guard break's
															// 2.5, so a level look along -x, (-1, 0, 0),
															// launches the target at (-2.5, 0, 0).
															entityiterator.setDeltaMovement(new Vec3((sourceentity.getLookAngle().x * 2.5), 0, (sourceentity.getLookAngle().z * 2.5)));
														} else {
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
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																					_ent.getDisplayName(), _ent.level().getServer(), _ent),
																			("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
															entityiterator.hurtMarked = true;
														}
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
															}
														}
														// A perfect block of the finisher stuns and counters
														// the slayer, but the SwingCounter writes of 10 and
														// then 0 below still run because they sit outside
														// the loop.
														sourceentity.getPersistentData().putDouble("Stunned", 40);
														sourceentity.invulnerableTime = (int) 0;
														if (entityiterator instanceof Player) {
															sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 3));
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																					_ent.getDisplayName(), _ent.level().getServer(), _ent),
																			("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
															if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
																if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																	_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																	_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																	_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																}
															} else {
																if (entityiterator instanceof Player _player && _player.level().isClientSide()) {
																	_player.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																	_player.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
																	_player.getPersistentData().putBoolean("FirstPersonAnimation", (true));
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																}
															}
															if (entityiterator instanceof LivingEntity _entity && _entity instanceof Player _player) {
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
																_player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entityiterator),
																	(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																					_ent.getDisplayName(), _ent.level().getServer(), _ent),
																			("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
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
									}
									// SwingCounter 10 marks a cool-down after the finisher. It
									// matches no swing test, so among these moves only a guard
									// break can start during the 15 ticks before the counter is
									// set to 0 and the combo begins again at swing 1.
									KimetsuCombatMod.queueServerWork(5, () -> {
										sourceentity.getPersistentData().putDouble("SwingCounter", 10);
										KimetsuCombatMod.queueServerWork(15, () -> {
											sourceentity.getPersistentData().putDouble("SwingCounter", 0);
										});
									});
								});
							}
						});
					}
				});
			}
		}
	}
}
