/*
 * Resolves one attack input from an entity into at most one of seven actions: a shoulder bash out
 * of a block, a sprinting lunge, or the next of up to five combo swings. The choice rests on
 * flags, cooldowns and counters in the entity's PLAYER_VARIABLES attachment. The checks run in a
 * fixed order, and every action that fires sets AbilityActive to at least 2, so each later check
 * in the same call fails. Each action plays an animation, sets cooldowns, then through nested
 * queueServerWork delays moves the attacker, plays a sound and sweeps a box in front of it. Each
 * living entity in that box is resolved as a plain hit, a block, or a perfect block that stuns and
 * damages the attacker instead. SwingCounter carries the combo position between calls, and a
 * delayed task puts it back to 0.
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
 * Holds no state of its own; everything it reads or changes lives on the entities involved, either
 * in the PLAYER_VARIABLES attachment or in persistent NBT data.
 */
public class SlayerSwingProcedure {
	/**
	 * Takes the acting entity plus a world and a position. The passed x, y, z are used only as the
	 * sound position, including for sounds played from delayed tasks, so those sounds play where
	 * the call happened even after the attacker has moved. A null entity returns at once, before
	 * any state is read or written. The blocks below are separate ifs, not else-ifs, so each check
	 * reads values that earlier blocks in this same call may already have changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean Executed = false;
		// Shoulder bash out of a block
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBash == true
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBashCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// Animation pattern used throughout: on the logical client the three keys go into the
			// entity's own persistent data; on the server a PlayPlayerAnimationMessage carrying
			// the entity id goes to every player in the same dimension. The ServerLevel cast holds
			// only because the branch is the non-client side. Non-player entities get no
			// animation.
			if (entity instanceof Player) {
				if (((entity.level().isClientSide()))) {
					CompoundTag animData = entity.getPersistentData();
					animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:shoulderbash"));
					animData.putBoolean("OverrideCurrentAnimation", (true));
					animData.putBoolean("FirstPersonAnimation", (true));
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:shoulderbash", true, true));
				}
			}
			// Leaving the block clears both Blocking and PerfectBlocking, so hits landing on the
			// basher from now on take the unblocked path in the hit checks. BlockDebounce is
			// raised at the same time, and markSyncDirty flags the attachment so the change is
			// synced.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (true);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// After a delay of 40 the queued task clears BlockDebounce again. The lambda captures
			// this entity, so it acts on the same entity even if that entity's state has changed
			// in the meantime.
			KimetsuCombatMod.queueServerWork(40, () -> {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			});
			// Turning sprint off also makes the lunge check below fail in this call, because that
			// check requires isSprinting. AbilityActive = 5 makes every swing check fail too, so a
			// shoulder bash is the only action this call can produce.
			entity.setSprinting(false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = (5);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (5);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Movement and sound wait a delay of 3. The hit check is queued one further step
			// inside, so it runs 4 after the call.
			KimetsuCombatMod.queueServerWork(3, () -> {
				// Replaces only the horizontal velocity with a small push along the look vector,
				// scaled by 0.1, and keeps the current vertical speed. For example, looking level
				// along +x gives (0.1, vy, 0). hurtMarked asks the server to send the new velocity
				// to the client so the client does not keep its own.
				entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.1));
				entity.hurtMarked = true;
				// Sound pattern used throughout: on the server, playSound with a null player is
				// heard by every nearby player; on the client, playLocalSound plays only for that
				// client, without a distance delay. The position is the block that contains the
				// passed coordinates.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					// The hit centre is 1.5 blocks ahead along the horizontal part of the look
					// vector, at the attacker's feet height. Looking down shrinks the look x and
					// z, which pulls the centre closer. For example, standing at (10, 64, 10) and
					// looking level along +z puts the centre at (10, 64, 11.5).
					Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
					// A zero-size box at the centre is grown by 1 on every side, giving a 2×2×2
					// search box; for the example above it spans (9, 63, 10.5) to (11, 65, 12.5).
					// Only LivingEntity instances are kept, sorted nearest first. The loop never
					// stops early, so the sort only decides the order in which hits, blocks and
					// counters are applied.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The attacker can sit inside its own box and is skipped here.
						if ((!(entity == entityiterator))) {
							// A target with Ragdoll or iFrames at 1 or more, in either the
							// attachment or the persistent data, is skipped entirely: no damage,
							// no block reaction, no sound. Checking both stores lets players
							// (attachment) and other mobs (persistent keys) be gated by the same
							// test.
							if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
									|| (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											|| ((entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) || ((entityiterator.getPersistentData().getDouble("iFrames")
													>= 1)))))) {
								// Neither store may report a perfect block for this path;
								// otherwise the counter branch below runs. The plain-block test is
								// nested inside, so a perfect block takes priority over a normal
								// block.
								if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)
										&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false))) {
									if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false)
											&& (entityiterator.getPersistentData().getBoolean("Blocking") == false))) {
										// Clearing the vanilla hurt cooldown lets this hit deal
										// its full amount, even if the target was damaged moments
										// ago.
										entityiterator.invulnerableTime = 0;
										// Players keep Stunned in the attachment and need a sync.
										// Other living entities keep it in persistent data.
										if (entityiterator instanceof Player) {
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (20);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityiterator instanceof LivingEntity) {
											entityiterator.getPersistentData().putDouble("Stunned", 20);
										}
										// Shoulder bash damage is the attacker's ThanatoDamage ×
										// 0.25, without DamageMultipliers; ThanatoDamage 8 gives
										// 2.0. The source uses the PLAYER_ATTACK damage type with
										// the attacker as the causing entity, and holderOrThrow
										// throws if that type is missing from the world's
										// registry.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 0.25));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f,
														1, false);
											}
										}
										// The target's velocity is replaced, not added to: a push
										// of 0.05 along the attacker's look, with the vertical
										// part set to 0, which also cancels any jump or fall speed
										// the target had.
										entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.05, 0, entity.getLookAngle().z * 0.05));
									} else {
										// A normal block costs the target nothing: no damage and
										// no stun, only the block sound and the block effect.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
														false);
											}
										}
										// The effect command is run as the target, at the target's
										// position and rotation, with permission level 4, and only
										// on the server side when a server exists. The command
										// string is passed as it stands.
										if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
											entityiterator.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
															entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
															entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
															entityiterator),
													"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									// Perfect block: the attacker is punished instead of the
									// target, whether the target is a player or a mob.
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z,
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
													false);
										}
									}
									// The attacker is stunned for 40, twice the 20 a plain hit
									// gives a target. Its hurt cooldown is cleared so the counter
									// damage below is not reduced.
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (40);
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									entity.invulnerableTime = 0;
									if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
										entityiterator.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																entityiterator),
														"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
									// A player who parries deals their own attachment
									// ThanatoDamage × 1 back to the attacker, and the damage
									// source names the defender as the causer.
									if (entityiterator instanceof Player) {
										entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
												(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
										// The defender's release animation depends on Race:
										// "Demon" plays the demon variant, and any other value
										// plays the plain one.
										if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
											if (entityiterator instanceof Player) {
												if (((entityiterator.level().isClientSide()))) {
													CompoundTag animData = entityiterator.getPersistentData();
													animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
													animData.putBoolean("OverrideCurrentAnimation", (true));
													animData.putBoolean("FirstPersonAnimation", (true));
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
												}
											}
										} else {
											if (entityiterator instanceof Player) {
												if (((entityiterator.level().isClientSide()))) {
													CompoundTag animData = entityiterator.getPersistentData();
													animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
													animData.putBoolean("OverrideCurrentAnimation", (true));
													animData.putBoolean("FirstPersonAnimation", (true));
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
												}
											}
										}
										// Clearing all three block flags makes the parry
										// single-use: the defender must block again before the
										// next hit can be parried.
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									} else if (entityiterator instanceof LivingEntity) {
										// A non-player parrier deals its persistent
										// "ThanatoDamage" × 1. getDouble gives 0 for a missing
										// key, so a mob without that key counters for 0.
										entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
												(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
										// The mob's block flags are cleared in persistent data,
										// the same store the perfect-block and block tests above
										// read.
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", (false));
										entityiterator.getPersistentData().putBoolean("Blocking", (false));
										entityiterator.getPersistentData().putBoolean("BlockDebounce", (false));
									}
								}
							}
						}
					}
				});
			});
		}
		// Sprinting lunge
		if (entity.isSprinting() && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Lunge == true
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// A lunge equips ThanatoEquipped if it was off. The swing checks later in this call
			// still fail, because AbilityActive is set to 2 below.
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = (true);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Lunge animation, broadcast the same way as the other animations.
			if (entity instanceof Player) {
				if (((entity.level().isClientSide()))) {
					CompoundTag animData = entity.getPersistentData();
					animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:lunge"));
					animData.putBoolean("OverrideCurrentAnimation", (true));
					animData.putBoolean("FirstPersonAnimation", (true));
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:lunge", true, true));
				}
			}
			// SwingCD = 0 lets a combo swing follow as soon as AbilityActive, the shortest lockout
			// at 2, drops below 1. LungeCD = 60 is the longest lunge cooldown set in this method;
			// the swings set it to 30 or 25.
			entity.setSprinting(false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = (0);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = (60);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (2);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// After a delay of 1 the attacker is launched at 1.5 × the horizontal look vector,
			// keeping vertical speed. A horizontal look of (0.6, 0.8) gives (0.9, vy, 1.2).
			KimetsuCombatMod.queueServerWork(1, () -> {
				entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), (entity.getDeltaMovement().y()), entity.getLookAngle().z * 1.5));
				entity.hurtMarked = true;
				// Slash sound at pitch 1.2 for the lunge; the combo swings use pitch 1.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, (float) 1.2);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
								SoundSource.PLAYERS, 1, (float) 1.2, false);
					}
				}
				// The hit check runs one delay later, 2 after the call, so the box is centred on
				// the attacker's position after the launch has moved it.
				KimetsuCombatMod.queueServerWork(1, () -> {
					Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
					// Grown by 1.5, the box is 3×3×3, which makes the lunge's reach wider than the
					// 2×2×2 box the bash and swings use.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.5), e -> e instanceof LivingEntity).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The attacker is skipped; the Ragdoll and iFrames gate that follows works
						// as in the shoulder bash.
						if ((!(entity == entityiterator))) {
							if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
									|| (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											|| ((entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) || ((entityiterator.getPersistentData().getDouble("iFrames")
													>= 1)))))) {
								// Perfect-block, then block, then hit, in the same priority order
								// as the shoulder bash, with both stores checked.
								if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)
										&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false))) {
									if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false)
											&& (entityiterator.getPersistentData().getBoolean("Blocking") == false))) {
										// Before the damage, the target's hurt cooldown is cleared
										// and it is stunned for 20: a player through the synced
										// attachment, any other living entity through persistent
										// data.
										entityiterator.invulnerableTime = 0;
										if (entityiterator instanceof Player) {
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (20);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityiterator instanceof LivingEntity) {
											entityiterator.getPersistentData().putDouble("Stunned", 20);
										}
										// Lunge damage is ThanatoDamage × 1.5 × DamageMultipliers;
										// for example 8 × 1.5 × 1.25 = 15.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1.5
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
														(float) 1.2);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
														0.4f, (float) 1.2, false);
											}
										}
										// The target is pushed 0.2 along the attacker's look with
										// vertical speed zeroed, four times the shoulder bash
										// push.
										entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.2, 0, entity.getLookAngle().z * 0.2));
									} else {
										// The blocked lunge plays the block sound and effect only;
										// the target takes no damage and no stun.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
														false);
											}
										}
										if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
											entityiterator.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
															entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
															entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
															entityiterator),
													"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									// Parried lunge. Here the effect command runs before the
									// attacker's stun and the cooldown clear, but all of them
									// complete before the counter damage.
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z,
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
													false);
										}
									}
									if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
										entityiterator.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																entityiterator),
														"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
									// The attacker is stunned for 40 and its hurt cooldown is
									// cleared so the counter lands in full.
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (40);
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									entity.invulnerableTime = 0;
									// A player parrier counters with their ThanatoDamage × 1,
									// plays the unblock animation chosen by Race, and then loses
									// all three block flags.
									if (entityiterator instanceof Player) {
										entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
												(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
										if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
											if (entityiterator instanceof Player) {
												if (((entityiterator.level().isClientSide()))) {
													CompoundTag animData = entityiterator.getPersistentData();
													animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
													animData.putBoolean("OverrideCurrentAnimation", (true));
													animData.putBoolean("FirstPersonAnimation", (true));
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
												}
											}
										} else {
											if (entityiterator instanceof Player) {
												if (((entityiterator.level().isClientSide()))) {
													CompoundTag animData = entityiterator.getPersistentData();
													animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
													animData.putBoolean("OverrideCurrentAnimation", (true));
													animData.putBoolean("FirstPersonAnimation", (true));
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
												}
											}
										}
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
										entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									} else if (entityiterator instanceof LivingEntity) {
										// A mob parrier counters with its persistent ThanatoDamage
										// × 1 and has its persistent block flags cleared.
										entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
												(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", (false));
										entityiterator.getPersistentData().putBoolean("Blocking", (false));
										entityiterator.getPersistentData().putBoolean("BlockDebounce", (false));
									}
								}
							}
						}
					}
				});
			});
		}
		// First combo swing
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == true
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// KendoMastery picks the animation set only. Damage, timing and reach of the first
			// swing are the same either way.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery)) {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendoslash1"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendoslash1", true, true));
					}
				}
			} else {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendobasicslash1"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendobasicslash1", true, true));
					}
				}
			}
			// Costs 5 stamina. The entry check requires at least 5, so these swings never take it
			// below 0; stamina of 7 leaves 2, and the next swing is then refused until stamina is
			// back to 5.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5.0;
			// SwingCounter = 1 means the next qualifying call takes the second-swing branch.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 1;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			// Each of the first four swings locks the attacker for 11 through SwingCD and
			// AbilityActive, and pushes LungeCD to 30, which stops a lunge from cancelling the
			// combo.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = (30);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Windup of 4. The swing goes on only if Stunned is exactly 0 at that moment. A
			// stunned attacker gets no step, no sound and no hit, and because this swing has no
			// else branch, SwingCounter stays 1 and the next qualifying call continues with the
			// second swing.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					// Small forward step of 0.15 along the look, keeping vertical speed, and sent
					// to the client through hurtMarked.
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.15), (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
					// The hit check runs one step after the windup, 5 after the call.
					KimetsuCombatMod.queueServerWork(1, () -> {
						Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
						// Same 2×2×2 box 1.5 ahead as the shoulder bash, sorted nearest first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((!(entity == entityiterator))) {
								if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
										|| (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
												|| ((entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) || ((entityiterator.getPersistentData().getDouble("iFrames")
														>= 1)))))) {
									if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)
											&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false))) {
										if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false)
												&& (entityiterator.getPersistentData().getBoolean("Blocking") == false))) {
											// The target's hurt cooldown is cleared and the target
											// is stunned for 20, in the attachment for players and
											// in persistent data for other mobs.
											entityiterator.invulnerableTime = 0;
											if (entityiterator instanceof Player) {
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (20);
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityiterator instanceof LivingEntity) {
												entityiterator.getPersistentData().putDouble("Stunned", 20);
											}
											// Swing damage is ThanatoDamage × DamageMultipliers,
											// with no extra factor; 8 × 1.25 = 10.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
															1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															0.4f, 1, false);
												}
											}
											// Knockback of 0.1 along the look with vertical speed
											// zeroed; the second and third swings use the same
											// value.
											entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
										} else {
											// A blocked swing plays the block sound and the block
											// effect on the target, and does nothing else.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
															false);
												}
											}
											if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
												entityiterator.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																entityiterator),
														"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
									} else {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
														false);
											}
										}
										// A parried first swing stuns the attacker for 40 and
										// clears its hurt cooldown before the counter.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (40);
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
											entityiterator.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																	entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																	entityiterator),
															"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
										// For a player parrier, PerfectBlocking is cleared and
										// synced before the animation, while Blocking and
										// BlockDebounce are cleared after it; all three end false.
										if (entityiterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
													}
												}
											} else {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
													}
												}
											}
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityiterator instanceof LivingEntity) {
											// On this swing, a mob's counter uses its persistent
											// ThanatoDamage × 3, while the other attacks use × 1;
											// a stored 4 deals 12.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
											entityiterator.getPersistentData().putBoolean("PerfectBlocking", (false));
											entityiterator.getPersistentData().putBoolean("Blocking", (false));
											entityiterator.getPersistentData().putBoolean("BlockDebounce", (false));
										}
									}
								}
							}
						}
						// 25 after the hit, which is 30 after the call, the counter returns to 0
						// only if it still reads 1. If the second swing started in that window the
						// counter is 2 and is left alone, which is what keeps a combo chaining.
						KimetsuCombatMod.queueServerWork(25, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 1) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
				}
			});
		}
		// Second combo swing
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == true
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 1
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// Second-swing animation, chosen by KendoMastery like the first.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery)) {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendoslash2"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendoslash2", true, true));
					}
				}
			} else {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendobasicslash2"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendobasicslash2", true, true));
					}
				}
			}
			// Advances the combo to 2 and costs another 5 stamina.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 2;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5.0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			// The same lockout as the first swing: 11 for SwingCD and AbilityActive, and 30 for
			// LungeCD.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = (30);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The windup gate works as in the first swing. A stunned attacker keeps SwingCounter
			// at 2, so the next qualifying call goes on to the third swing.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.15), (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						// Same hit centre and 2×2×2 box as the first swing, evaluated 5 after the
						// call.
						Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((!(entity == entityiterator))) {
								if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
										|| (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
												|| ((entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) || ((entityiterator.getPersistentData().getDouble("iFrames")
														>= 1)))))) {
									if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)
											&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false))) {
										if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false)
												&& (entityiterator.getPersistentData().getBoolean("Blocking") == false))) {
											// An unblocked target's cooldown is cleared and the
											// target is stunned for 20 before the damage.
											entityiterator.invulnerableTime = 0;
											if (entityiterator instanceof Player) {
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (20);
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityiterator instanceof LivingEntity) {
												entityiterator.getPersistentData().putDouble("Stunned", 20);
											}
											// Damage is ThanatoDamage × DamageMultipliers, the
											// same formula as the first swing.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
															1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															0.4f, 1, false);
												}
											}
											entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
															false);
												}
											}
											if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
												entityiterator.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																entityiterator),
														"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
									} else {
										// On this swing the Race check and the defender's
										// animation come before the Player test, and the
										// perfect-block effect command sits inside the Player
										// branch, so a mob that parries gets the sound and deals
										// its counter but shows no perfect-block effect.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
														false);
											}
										}
										// The attacker is stunned for 40 whatever kind of entity
										// parried.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (40);
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
											if (entityiterator instanceof Player) {
												if (((entityiterator.level().isClientSide()))) {
													CompoundTag animData = entityiterator.getPersistentData();
													animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
													animData.putBoolean("OverrideCurrentAnimation", (true));
													animData.putBoolean("FirstPersonAnimation", (true));
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
												}
											}
										} else {
											if (entityiterator instanceof Player) {
												if (((entityiterator.level().isClientSide()))) {
													CompoundTag animData = entityiterator.getPersistentData();
													animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
													animData.putBoolean("OverrideCurrentAnimation", (true));
													animData.putBoolean("FirstPersonAnimation", (true));
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
												}
											}
										}
										// The attacker's hurt cooldown is cleared before either
										// counter branch deals damage.
										entity.invulnerableTime = 0;
										if (entityiterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
												entityiterator.getServer().getCommands()
														.performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																		entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																		entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																		entityiterator),
																"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityiterator instanceof LivingEntity) {
											// A mob parrier counters with its persistent
											// ThanatoDamage × 1 and has its three block flags
											// cleared.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityiterator.getPersistentData().putBoolean("PerfectBlocking", (false));
											entityiterator.getPersistentData().putBoolean("Blocking", (false));
											entityiterator.getPersistentData().putBoolean("BlockDebounce", (false));
										}
									}
								}
							}
						}
						// At 30 after the call the counter returns to 0 only if it still reads 2,
						// leaving a third swing that started in time untouched.
						KimetsuCombatMod.queueServerWork(25, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 2) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
				}
			});
		}
		// Third combo swing
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == true
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 2
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// Third-swing animation, chosen by KendoMastery.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery)) {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendoslash3"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendoslash3", true, true));
					}
				}
			} else {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendobasicslash3"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendobasicslash3", true, true));
					}
				}
			}
			// Advances the combo to 3. Stamina is paid further down, after the cooldowns, but
			// still before any delayed work.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 3;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			// The same lockout: 11 for SwingCD and AbilityActive, 30 for LungeCD, then the
			// 5-stamina cost.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = (30);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5.0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Windup gate of 4. A stunned attacker leaves SwingCounter at 3, so the fourth swing
			// is next.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.15), (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						// Same 2×2×2 hit box, evaluated 5 after the call.
						Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((!(entity == entityiterator))) {
								if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
										|| (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
												|| ((entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) || ((entityiterator.getPersistentData().getDouble("iFrames")
														>= 1)))))) {
									if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)
											&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false))) {
										if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false)
												&& (entityiterator.getPersistentData().getBoolean("Blocking") == false))) {
											entityiterator.invulnerableTime = 0;
											if (entityiterator instanceof Player) {
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (20);
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityiterator instanceof LivingEntity) {
												entityiterator.getPersistentData().putDouble("Stunned", 20);
											}
											// ThanatoDamage × DamageMultipliers, applied after the
											// stun of 20 and the cooldown clear.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
															1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															0.4f, 1, false);
												}
											}
											entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
															false);
												}
											}
											if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
												entityiterator.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																entityiterator),
														"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
									} else {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
														false);
											}
										}
										// A parried third swing stuns the attacker for 40, clears
										// its cooldown and runs the perfect-block effect on the
										// parrier whether or not it is a player.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (40);
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
											entityiterator.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																	entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																	entityiterator),
															"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
										// A player parrier counters with their ThanatoDamage × 1.
										// PerfectBlocking is cleared first, the Race-based unblock
										// animation plays, then Blocking and BlockDebounce are
										// cleared.
										if (entityiterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
													}
												}
											} else {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
													}
												}
											}
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityiterator instanceof LivingEntity) {
											// A mob parrier counters with its persistent
											// ThanatoDamage × 1 and has its block flags cleared.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityiterator.getPersistentData().putBoolean("PerfectBlocking", (false));
											entityiterator.getPersistentData().putBoolean("Blocking", (false));
											entityiterator.getPersistentData().putBoolean("BlockDebounce", (false));
										}
									}
								}
							}
						}
						// The counter returns to 0 at 30 after the call unless a fourth swing has
						// already moved it past 3.
						KimetsuCombatMod.queueServerWork(25, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 3) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
				}
			});
		}
		// Fourth combo swing; ends the combo with a knockdown without kendo mastery
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == true
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 3
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// Fourth-swing animation, chosen by KendoMastery.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery)) {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendoslash4"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendoslash4", true, true));
					}
				}
			} else {
				if (entity instanceof Player) {
					if (((entity.level().isClientSide()))) {
						CompoundTag animData = entity.getPersistentData();
						animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendobasicslash4"));
						animData.putBoolean("OverrideCurrentAnimation", (true));
						animData.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendobasicslash4", true, true));
					}
				}
			}
			// Sets the counter to 4, then to -1 without KendoMastery. No check matches -1, so no
			// swing can start until the delayed reset writes 0. With mastery the 4 stands and
			// opens the fifth swing.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 4;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery) == true) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) -1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The lockout is the same as the earlier swings: 11 for SwingCD and AbilityActive, 30
			// for LungeCD, plus the 5-stamina cost.
			entity.setSprinting(false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = (30);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (11);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5.0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Windup gate of 4. Unlike the first three swings this one has an else branch, so the
			// counter is reset even when the attacker was stunned.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.15), (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						// Same 2×2×2 hit box, evaluated 5 after the call.
						Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((!(entity == entityiterator))) {
								if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
										|| (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
												|| ((entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) || ((entityiterator.getPersistentData().getDouble("iFrames")
														>= 1)))))) {
									if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)
											&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false))) {
										if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false)
												&& (entityiterator.getPersistentData().getBoolean("Blocking") == false))) {
											// The target's hurt cooldown is cleared and it is
											// stunned for 20 first. Without mastery the knockdown
											// further down raises that to 25.
											entityiterator.invulnerableTime = 0;
											if (entityiterator instanceof Player) {
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (20);
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityiterator instanceof LivingEntity) {
												entityiterator.getPersistentData().putDouble("Stunned", 20);
											}
											// ThanatoDamage × DamageMultipliers, the same formula
											// as the other swings.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
															1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															0.4f, 1, false);
												}
											}
											// With mastery this swing pushes 0.1 like the ones
											// before it. Without mastery it is the finisher and
											// pushes 2.5; looking along +z gives (0, 0, 2.5).
											if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery)) {
												entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
											} else {
												entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2.5, 0, entity.getLookAngle().z * 2.5));
											}
											// The finisher knockdown overwrites the stun with 25
											// and sets Ragdoll to 25. While Ragdoll stays at 1 or
											// more the target is skipped by every hit check in
											// this method.
											if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery) == true) {
												if (entityiterator instanceof Player) {
													// Players take the knockdown through the synced
													// attachment, other living entities through
													// persistent data.
													entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (25);
													entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = (25);
													entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
												} else if (entityiterator instanceof LivingEntity) {
													entityiterator.getPersistentData().putDouble("Stunned", 25);
													entityiterator.getPersistentData().putDouble("Ragdoll", 25);
												}
											}
										} else {
											// A blocked fourth swing gets no knockdown and no
											// push, only the block sound and effect.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
															false);
												}
											}
											if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
												entityiterator.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																entityiterator),
														"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
									} else {
										// A parried fourth swing stuns the attacker for 40 and
										// runs the perfect-block effect on the parrier.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
														false);
											}
										}
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (40);
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
											entityiterator.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																	entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																	entityiterator),
															"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
										// The attacker's hurt cooldown is cleared before either
										// counter branch deals damage.
										entity.invulnerableTime = 0;
										// A player parrier counters with their ThanatoDamage × 1
										// and loses PerfectBlocking first, then Blocking and
										// BlockDebounce after the Race-based animation.
										if (entityiterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
													}
												}
											} else {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
													}
												}
											}
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityiterator instanceof LivingEntity) {
											// A mob parrier counters with its persistent
											// ThanatoDamage × 1 and has its block flags cleared.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityiterator.getPersistentData().putBoolean("PerfectBlocking", (false));
											entityiterator.getPersistentData().putBoolean("Blocking", (false));
											entityiterator.getPersistentData().putBoolean("BlockDebounce", (false));
										}
									}
								}
							}
						}
						// KendoMastery is read when this task runs, not when the swing started.
						// Without mastery the counter goes to 0 regardless, turning -1 back into
						// 0. With mastery it goes to 0 only if it still reads 4, so a fifth swing
						// already under way keeps its own count.
						KimetsuCombatMod.queueServerWork(25, () -> {
							if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery == true) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4))) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
				} else {
					// Stunned-windup path. A delay of 26 lands at 30 after the call, the same
					// moment the hit path resets, and the condition merges both cases of the reset
					// above.
					KimetsuCombatMod.queueServerWork(26, () -> {
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery == true
								|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4) {
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 0;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					});
				}
			});
		}
		// Fifth swing, only reachable with kendo mastery
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == true
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// The fifth swing has only the mastery animation, because a counter of 4 survives the
			// fourth swing only with KendoMastery.
			if (entity instanceof Player) {
				if (((entity.level().isClientSide()))) {
					CompoundTag animData = entity.getPersistentData();
					animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:kendoslash5"));
					animData.putBoolean("OverrideCurrentAnimation", (true));
					animData.putBoolean("FirstPersonAnimation", (true));
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:kendoslash5", true, true));
				}
			}
			// A counter of 5 matches no check, so nothing can follow this swing until the delayed
			// reset.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 5;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			// The longest swing lockout in the method: SwingCD 25, AbilityActive 20 and LungeCD
			// 25.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = (25);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = (25);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (20);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5.0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Windup gate of 4, with an else branch that still resets the counter when the
			// attacker is stunned.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.15), (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						// Same 2×2×2 hit box, evaluated 5 after the call.
						Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((!(entity == entityiterator))) {
								if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
										|| (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
												|| ((entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) || ((entityiterator.getPersistentData().getDouble("iFrames")
														>= 1)))))) {
									if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)
											&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false))) {
										if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false)
												&& (entityiterator.getPersistentData().getBoolean("Blocking") == false))) {
											// Every unblocked hit of this swing is a knockdown:
											// Stunned 25 and Ragdoll 25, stored in the attachment
											// for players and in persistent data for other mobs.
											entityiterator.invulnerableTime = 0;
											if (entityiterator instanceof Player) {
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (25);
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = (25);
												entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityiterator instanceof LivingEntity) {
												entityiterator.getPersistentData().putDouble("Stunned", 25);
												entityiterator.getPersistentData().putDouble("Ragdoll", 25);
											}
											// Damage uses the same ThanatoDamage ×
											// DamageMultipliers formula as the other swings; the
											// finisher's extra weight comes from the knockdown and
											// push.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
															1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															0.4f, 1, false);
												}
											}
											// Push of 2.5 along the attacker's look with vertical
											// speed zeroed, the same as the finisher without
											// mastery.
											entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2.5, 0, entity.getLookAngle().z * 2.5));
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1,
															false);
												}
											}
											if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
												entityiterator.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																entityiterator),
														"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
									} else {
										// A parried fifth swing stuns the attacker for 40, clears
										// its cooldown and runs the perfect-block effect on the
										// parrier.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
														false);
											}
										}
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = (40);
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null) {
											entityiterator.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																	entityiterator.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																	entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(),
																	entityiterator),
															"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
										// A player parrier counters with ThanatoDamage × 1, plays
										// the Race-based unblock animation, then has all three
										// block flags cleared together.
										if (entityiterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
													}
												}
											} else {
												if (entityiterator instanceof Player) {
													if (((entityiterator.level().isClientSide()))) {
														CompoundTag animData = entityiterator.getPersistentData();
														animData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
														animData.putBoolean("OverrideCurrentAnimation", (true));
														animData.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
													}
												}
											}
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = (false);
											entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityiterator instanceof LivingEntity) {
											// A mob parrier counters with its persistent
											// ThanatoDamage × 1 and has its block flags cleared.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityiterator.getPersistentData().putBoolean("PerfectBlocking", (false));
											entityiterator.getPersistentData().putBoolean("Blocking", (false));
											entityiterator.getPersistentData().putBoolean("BlockDebounce", (false));
										}
									}
								}
							}
						}
						// The reset here is unconditional, because 5 is the last combo step; at 30
						// after the call the counter is back to 0 and the first swing can start
						// again.
						KimetsuCombatMod.queueServerWork(25, () -> {
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = (float) 0;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						});
					});
				} else {
					// On the stunned-windup path the delay of 26 also lands at 30 after the call,
					// so the combo ends at the same moment whether or not the swing hit.
					KimetsuCombatMod.queueServerWork(26, () -> {
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 0;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					});
				}
			});
		}
	}
}
