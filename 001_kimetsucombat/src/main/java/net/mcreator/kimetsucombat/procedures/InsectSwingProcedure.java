/*
 * Resolves one melee input for the insect-style blade: it can start a shoulder bash out of a
 * block, a sprinting lunge, or the next step of a five-step combo tracked by SwingCounter, each
 * tested by its own check, top to bottom, in the same call. Each action writes its cooldowns,
 * flags and Stamina cost to the attacker's attachment at once, then hands movement, sounds and the
 * hit sweep to KimetsuCombatMod.queueServerWork a few ticks later. Each sweep gathers living
 * entities in a small box ahead of the attacker and resolves each one as a perfect block, a plain
 * block or a clean hit. A perfect block counters and stuns the attacker, a plain block only plays
 * effects, and a clean hit stuns, damages, knocks back and, for most blade hits, leaves poison
 * timers in the target's persistent data. Players keep combat state in the attachment and other
 * mobs in same-named persistent-data keys, so every check reads both, and delayed tasks return
 * SwingCounter to 0 when no later swing has moved it on.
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
 * Holds only the static entry point and keeps no fields; state carried between ticks sits in the
 * entity's attachment, its persistent data, and the lambdas handed to queueServerWork, which
 * capture world, entity and the input position.
 */
public class InsectSwingProcedure {
	/**
	 * Called once per melee input. x, y and z serve only as the position of every sound, including
	 * sounds played several ticks later, so those sounds stay where the input happened even after
	 * a dash or lunge has moved the attacker. The action checks below are separate ifs rather than
	 * an else-if chain; what stops one call from chaining several actions is the cooldowns and
	 * counters each action writes before the next check reads them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With no entity there is no attachment to read, so the call does nothing at all.
		if (entity == null)
			return;
		boolean DoOnce = false;
		// Shoulder bash out of a block
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBash) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBashCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// The animation is requested only for players, and the same pattern recurs for every
			// animation in this method. On the logical client the request is left in the entity's
			// persistent data as an animation id plus override and first-person flags; on the
			// server it is broadcast as a PlayPlayerAnimationMessage carrying the entity id to
			// every player in the entity's dimension.
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag entityData = entity.getPersistentData();
					entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:shoulderbash");
					entityData.putBoolean("OverrideCurrentAnimation", true);
					entityData.putBoolean("FirstPersonAnimation", true);
				} else {
					// The cast to ServerLevel is reached only on the server side, where the
					// entity's level is a ServerLevel.
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:shoulderbash", true, true));
				}
			}
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = true;
			// Bashing ends the block: both block flags drop and BlockDebounce goes up, and all
			// three writes are made before markSyncDirty is called.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// BlockDebounce stays true for 40 ticks; this task then clears it unconditionally,
			// even if some other action has set it again in between.
			KimetsuCombatMod.queueServerWork(40, () -> {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			});
			// Ending the sprint here also fails the lunge check further down in this same call,
			// because that check requires isSprinting().
			entity.setSprinting(false);
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD = 5;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 5;
			// SwingCD 5 and AbilityActive 5 are written before the lunge and combo checks run, and
			// every one of those requires AbilityActive below 1, so a bash never shares a call
			// with another action. The bash spends no Stamina.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The bash resolves in two delayed stages: the push and whoosh 3 ticks after the
			// input, then the hit sweep 1 tick after that, tick 4 in all. Unlike the combo swings,
			// neither stage looks at Stunned before acting.
			KimetsuCombatMod.queueServerWork(3, () -> {
				// Only the horizontal look components are scaled, by 0.1, and the current vertical
				// speed is kept. getLookAngle is a unit vector that includes pitch, so looking
				// level along +X gives (0.1, vy, 0) while looking 60 degrees down halves the
				// horizontal part to 0.05.
				entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.1)));
				// hurtMarked makes the server send the new velocity to the client; a player's
				// motion set only on the server would otherwise not reach that player.
				entity.hurtMarked = true;
				// Sounds play at the x, y, z passed to execute, not at the entity's current
				// position. On the server, playSound with a null player is heard by everyone in
				// range including the attacker; when this runs on the client, playLocalSound plays
				// it for that client alone, with no distance delay.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// The sweep waits one more tick after the push, so the box is placed after the
				// push has had a tick to move the attacker.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// The box is centred 1.5 blocks ahead along the horizontal look at the
					// attacker's feet height, then inflated by 1 on every axis into a 2-block
					// cube. At (10, 64, 10) looking level along +X the centre is (11.5, 64, 10)
					// and the box spans x 10.5 to 12.5, y 63 to 65 and z 9 to 11; looking steeply
					// up or down pulls the centre back toward the attacker.
					Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
					// Every living entity whose bounding box meets the cube is resolved, not only
					// the nearest. Sorting by squared distance to the centre only fixes the order,
					// which matters because the first perfect block already stuns the attacker
					// while later targets in the list are still processed.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// The attacker itself is skipped, as is any target with Ragdoll or iFrames
						// of 1 or more. Both the attachment fields and the same-named
						// persistent-data keys are checked, and either source at 1 or more
						// excludes the target, so players and mobs are filtered alike.
						if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
							// A perfect block wins over a plain block, and a plain block over a
							// clean hit; each flag is read from the attachment or from the
							// persistent data.
							if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								// The attacker has just been given Stunned 40; zeroing its
								// invulnerableTime lets the counter damage below apply even if it
								// was hurt a moment ago. While that Stunned value is still
								// nonzero, any combo windup the attacker has queued fails its
								// Stunned == 0 check.
								entity.invulnerableTime = 0;
								Entity _ent = entityiterator;
								// The effect is started by a server command whose source is the
								// target at its own position and rotation, with permission level 4
								// and output discarded through CommandSource.NULL, so @s names the
								// target. The guard skips it on the client and when there is no
								// server.
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
								// The counter comes from the blocker and is dealt to the attacker
								// as a player attack caused by the blocker. A player blocker uses
								// ThanatoDamage from its own attachment times 1, so a blocker with
								// ThanatoDamage 6 takes 6 off the attacker.
								if (entityiterator instanceof Player) {
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
									// The perfect block is used up by the counter: the blocker
									// leaves both block states and its BlockDebounce is cleared as
									// well.
									entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									// The blocker's exit from its stance is animated by race:
									// demonunblock only when Race equals Demon exactly, unblock
									// for any other value.
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
										if (entityiterator instanceof Player) {
											if (entityiterator.level().isClientSide()) {
												CompoundTag entityData = entityiterator.getPersistentData();
												entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
												entityData.putBoolean("OverrideCurrentAnimation", true);
												entityData.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
											}
										}
									} else {
										if (entityiterator instanceof Player) {
											if (entityiterator.level().isClientSide()) {
												CompoundTag entityData = entityiterator.getPersistentData();
												entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
												entityData.putBoolean("OverrideCurrentAnimation", true);
												entityData.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
											}
										}
									}
								} else if (entityiterator instanceof LivingEntity) {
									// A mob blocker counters with the ThanatoDamage key from its
									// own persistent data; CompoundTag.getDouble returns 0 for a
									// missing key, so a mob that never had the key counters for 0.
									// Its three block flags are then cleared in persistent data.
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
									entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
									entityiterator.getPersistentData().putBoolean("Blocking", false);
									entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
								}
							} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
								// A plain block costs neither side anything: only the blockhit
								// sound and the block effect on the blocker play, and the
								// blocker's flags stay set, so it also blocks any later sweep of
								// this method while the flag remains true.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								Entity _ent = entityiterator;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
							} else {
								// A clean hit. The target's invulnerableTime is zeroed first so
								// the damage applies even if it was hurt moments ago; players then
								// get Stunned 20 in the attachment and other mobs a Stunned key of
								// 20.
								entityiterator.invulnerableTime = 0;
								if (entityiterator instanceof Player) {
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 20;
									entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								} else if (entityiterator instanceof LivingEntity)
									entityiterator.getPersistentData().putDouble("Stunned", 20);
								// Bash damage is the attacker's ThanatoDamage times 0.5 times
								// DamageMultipliers, cast to float: ThanatoDamage 8 with
								// DamageMultipliers 1.25 gives 8 * 0.5 * 1.25 = 5. The bash
								// applies no poison and no DoTColor.
								entityiterator
										.hurt(
												new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 0.5
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										// The hit sound plays at volume 0.4, quieter than the
										// whoosh and block sounds at 1.
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
									}
								}
								// The target is nudged 0.05 along the attacker's horizontal look
								// and its vertical speed is set to 0; as a plain set, this
								// replaces whatever motion it had, including any the damage call
								// just gave it.
								entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.05), 0, (entity.getLookAngle().z * 0.05)));
							}
						}
					}
				});
			});
		}
		// Sprinting lunge, also draws the blade
		if (entity.isSprinting() && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Lunge) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// Lunging draws the blade if it is sheathed. In this method ThanatoEquipped is only
			// ever set to true, here, and every combo step requires it, so within this method a
			// lunge is what opens the combo.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped = true;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				// For the Insect style a drawing effect starts on the attacker, run as a server
				// command with the attacker as @s: passiveinsect when Race equals Slayer exactly,
				// passiveinsecthybrid for any other race. A lunge with the blade already out
				// starts no effect.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Insect")) {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null)
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
											_ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/passiveinsect entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
					} else {
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null)
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
											_ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/passiveinsecthybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
					}
				}
			}
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag entityData = entity.getPersistentData();
					entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:lunge");
					entityData.putBoolean("OverrideCurrentAnimation", true);
					entityData.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:lunge", true, true));
				}
			}
			// Ending the sprint, together with LungeCD 60 below, makes the next input fail the
			// lunge check.
			entity.setSprinting(false);
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD = 0;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD = 60;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 2;
			// SwingCD is reset to 0 so a combo swing may follow as soon as AbilityActive, set to 2
			// here, is below 1 again; that same AbilityActive 2 keeps combo step 1 from starting
			// in this call even when the blade was just drawn. No Stamina is spent.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The lunge resolves faster than the bash: the dash 1 tick after the input and the
			// sweep 1 tick after that, tick 2 in all.
			KimetsuCombatMod.queueServerWork(1, () -> {
				// The dash scales the horizontal look by 1.5 and keeps vertical speed: looking
				// level along +Z gives (0, vy, 1.5), fifteen times the bash's push.
				entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 1.5)));
				entity.hurtMarked = true;
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, (float) 1.2);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, (float) 1.2, false);
					}
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					// The centre is again 1.5 ahead, measured from where the dash has carried the
					// attacker after one tick.
					Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
					// Inflated by 1.5, the lunge box is a 3-block cube, the largest in this
					// method: with centre (0, 64, 0) it spans -1.5 to 1.5 on x and z and 62.5 to
					// 65.5 on y.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
								&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
							if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								entity.invulnerableTime = 0;
								Entity _ent = entityiterator;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
								if (entityiterator instanceof Player) {
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
									entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
										if (entityiterator instanceof Player) {
											if (entityiterator.level().isClientSide()) {
												CompoundTag entityData = entityiterator.getPersistentData();
												entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
												entityData.putBoolean("OverrideCurrentAnimation", true);
												entityData.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
														new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
											}
										}
									} else {
										if (entityiterator instanceof Player) {
											if (entityiterator.level().isClientSide()) {
												CompoundTag entityData = entityiterator.getPersistentData();
												entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
												entityData.putBoolean("OverrideCurrentAnimation", true);
												entityData.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
											}
										}
									}
								} else if (entityiterator instanceof LivingEntity) {
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
									entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
									entityiterator.getPersistentData().putBoolean("Blocking", false);
									entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
								}
							} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								Entity _ent = entityiterator;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
							} else {
								// On a clean lunge hit the target is stunned for 20, players and
								// mobs alike, after its invulnerableTime is cleared.
								entityiterator.invulnerableTime = 0;
								if (entityiterator instanceof Player) {
									(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 20;
									entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								} else if (entityiterator instanceof LivingEntity)
									entityiterator.getPersistentData().putDouble("Stunned", 20);
								// Lunge damage is ThanatoDamage times 1.5 times DamageMultipliers,
								// three times the bash: ThanatoDamage 8 with DamageMultipliers 1
								// deals 12.
								entityiterator.hurt(
										new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1.5
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
								// DoTColor on the target records which variant hit it: Slayer when
								// the attacker's Race equals Slayer, Hybrid for any other race. It
								// is written on every clean hit that reaches this point, whether
								// or not a poison is loaded.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									entityiterator.getPersistentData().putString("DoTColor", "Slayer");
								} else {
									entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
								}
								// The loaded poison is read from the attacker's persistent data
								// under InsectPoison. The four checks compare against different
								// strings, so at most one matches, and a value matching none, as
								// after the Multiplier is spent, sets no timer.
								if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
									// Normal, Diluted and Concentrated each set their own timer
									// key on the target, 120, 240 and 60, and leave the poison
									// loaded. putDouble overwrites, so hitting a poisoned target
									// again resets its timer to the full value instead of adding
									// to it.
									entityiterator.getPersistentData().putDouble("InsectTimer", 120);
								}
								if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
									entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
								}
								if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
									entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
								}
								// Multiplier is single-use. It sets a 120 timer plus
								// InsectTimerMultiplierDmg equal to the attacker's ThanatoDamage
								// times DamageMultipliers, so 10 and 1.5 store 15, then clears
								// InsectPoison. Because this runs inside the target loop, only the
								// first clean-hit target in distance order receives it, and later
								// targets in the same sweep find no poison.
								if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
									entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
									entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
											(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
									// The notice goes only to a player attacker and only from the
									// server side; the true flag shows it above the hotbar instead
									// of in chat.
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), (true));
									entity.getPersistentData().putString("InsectPoison", "");
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1.2);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1.2, false);
									}
								}
								// Lunge knockback is 0.2 along the horizontal look, four times the
								// bash's, with vertical speed again set to 0.
								entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.2), 0, (entity.getLookAngle().z * 0.2)));
							}
						}
					}
				});
			});
		}
		// Combo swing 1
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
			// SwingCounter tracks the combo position. Each step starts only from the value the
			// previous one wrote, 0 to 4 across the five checks, and any other value, such as the
			// -1 written by step 4 or the 5 written by step 5, matches no step until a reset
			// writes 0 again.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 0) {
				// Stamina of exactly 5 passes and is spent down to 0; with less, no swing starts
				// and the counter is left as it was. Steps 1 to 5 each cost 5, so a full mastery
				// combo costs 25.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5) {
					if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)) {
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
							// Stunned must be below 1 to start the swing, and four ticks later the
							// strike additionally requires it to be exactly 0.
							if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag entityData = entity.getPersistentData();
										entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:insectm11");
										entityData.putBoolean("OverrideCurrentAnimation", true);
										entityData.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm11", true, true));
									}
								}
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 1;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								// Swinging ends any sprint, so a lunge needs a fresh sprint after
								// any combo step.
								entity.setSprinting(false);
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD = 8;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD = 30;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 8;
								// SwingCD 8 and AbilityActive 8 are written before step 2's check
								// below runs, and step 2 requires SwingCD below 1, so each input
								// advances the combo by at most one step. LungeCD 30 keeps the
								// lunge unavailable for longer than the swing cooldown.
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								// The strike follows a 4-tick windup and is dropped entirely, with
								// no movement, sound or hit, if the attacker's Stunned is not
								// exactly 0 by then, for instance after running into a perfect
								// block.
								KimetsuCombatMod.queueServerWork(4, () -> {
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
										// A 0.2 step along the horizontal look with vertical speed
										// kept: looking level along -X moves the attacker at
										// (-0.2, vy, 0) just before the hit tick.
										entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.2), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.2)));
										entity.hurtMarked = true;
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// The sweep runs 1 tick after the step, tick 5 from the
										// input.
										KimetsuCombatMod.queueServerWork(1, () -> {
											// Combo strikes use a tighter box: centre 0.75 ahead,
											// inflated by 0.75 into a 1.5-block cube. At (0, 64,
											// 0) looking along +X it spans x 0 to 1.5, y 63.25 to
											// 64.75 and z -0.75 to 0.75, so its back face sits on
											// the attacker's own centre line.
											Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 0.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 0.75)));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.75), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
														&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
														&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
														entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														entity.invulnerableTime = 0;
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
														if (entityiterator instanceof Player) {
															// A player blocker's counter, flag clearing and
															// unblock animation here follow the bash exactly;
															// only a mob blocker's counter differs in this step.
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
														} else if (entityiterator instanceof LivingEntity) {
															// Against a mob, a perfect block in combo steps 1 to
															// 3 counters with three times the mob's
															// ThanatoDamage key, while a player blocker still
															// counters with its ThanatoDamage times 1; a mob
															// with ThanatoDamage 4 deals 12.
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													} else {
														// Step 1 stuns a player target for 30 but a mob for
														// only 20.
														entityiterator.invulnerableTime = 0;
														if (entityiterator instanceof Player) {
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity)
															entityiterator.getPersistentData().putDouble("Stunned", 20);
														// Combo damage is the attacker's ThanatoDamage times
														// DamageMultipliers with no extra factor: 8 and 1.25
														// deal 10, twice the bash and two thirds of a lunge
														// with the same values.
														entityiterator
																.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
															entityiterator.getPersistentData().putString("DoTColor", "Slayer");
														} else {
															entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
														}
														// Step 1 applies the loaded poison exactly as a
														// lunge hit does, so a Multiplier may be spent by
														// the very first swing.
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
															entityiterator.getPersistentData().putDouble("InsectTimer", 120);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
															entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
															entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																	(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
															if (entity instanceof Player _player && !_player.level().isClientSide())
																_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), (true));
															entity.getPersistentData().putString("InsectPoison", "");
														}
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														// Combo knockback is 0.1 along the horizontal look,
														// half the lunge's.
														entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), 0, (entity.getLookAngle().z * 0.1)));
													}
												}
											}
											// The combo window: 20 ticks after this strike, tick
											// 25 from the input, SwingCounter goes back to 0 if it
											// is still 1. If step 2 has started in the meantime
											// the counter is 2 and this task leaves it to step 2's
											// own reset.
											KimetsuCombatMod.queueServerWork(20, () -> {
												if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 1) {
													(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
													entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
												}
											});
										});
									}
								});
							}
						}
					}
				}
			}
		}
		// Combo swing 2
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
			// Step 2 mirrors step 1's entry checks and costs but starts only from SwingCounter 1;
			// after a normal step 1 that value lasts until tick 25 of step 1, and the SwingCD of 8
			// set by step 1 must be below 1 again first.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 1) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5) {
					if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)) {
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
							if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag entityData = entity.getPersistentData();
										entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:insectm12");
										entityData.putBoolean("OverrideCurrentAnimation", true);
										entityData.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm12", true, true));
									}
								}
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 2;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								entity.setSprinting(false);
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD = 8;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD = 30;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 8;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								KimetsuCombatMod.queueServerWork(4, () -> {
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
										entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.2), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.2)));
										entity.hurtMarked = true;
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										KimetsuCombatMod.queueServerWork(1, () -> {
											Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 0.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 0.75)));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.75), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
														&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
														&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
														entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														entity.invulnerableTime = 0;
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
															// Here PerfectBlocking is cleared and marked first,
															// the unblock animation plays, and only then
															// Blocking and BlockDebounce are cleared and marked
															// again; the end state matches step 1's.
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													} else {
														// Step 2 stuns both players and mobs for 30.
														entityiterator.invulnerableTime = 0;
														if (entityiterator instanceof Player) {
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity)
															entityiterator.getPersistentData().putDouble("Stunned", 30);
														entityiterator
																.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
															entityiterator.getPersistentData().putString("DoTColor", "Slayer");
														} else {
															entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
															entityiterator.getPersistentData().putDouble("InsectTimer", 120);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
															entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
															entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																	(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
															if (entity instanceof Player _player && !_player.level().isClientSide())
																_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), (false));
															entity.getPersistentData().putString("InsectPoison", "");
														}
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), 0, (entity.getLookAngle().z * 0.1)));
													}
												}
											}
											// Clears the counter 20 ticks after step 2's strike
											// only if it is still 2, so a step 3 started in time
											// keeps the combo going.
											KimetsuCombatMod.queueServerWork(20, () -> {
												if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 2) {
													(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
													entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
												}
											});
										});
									}
								});
							}
						}
					}
				}
			}
		}
		// Combo swing 3: three quick hits
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
			// Step 3 starts from SwingCounter 2 and strikes three times, one tick apart, for a
			// single 5-Stamina cost.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 2) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5) {
					if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)) {
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
							if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag entityData = entity.getPersistentData();
										entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:insectm13");
										entityData.putBoolean("OverrideCurrentAnimation", true);
										entityData.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm13", true, true));
									}
								}
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 3;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								entity.setSprinting(false);
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD = 11;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD = 8;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 8;
								// SwingCD 11 is the longest of steps 1 to 4, while LungeCD 8 is
								// the shortest any action here sets, so a lunge becomes available
								// again soon after this step.
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								// Timeline from the input: windup slash sound at tick 4, first
								// strike with a second slash at tick 5, second strike with a third
								// slash at tick 6, third strike at tick 7, counter reset at tick
								// 25. Only the windup checks Stunned; once it passes, the later
								// strikes run without looking at it again.
								KimetsuCombatMod.queueServerWork(4, () -> {
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
										// A smaller 0.15 step than the other swings' 0.2, with
										// vertical speed kept.
										entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.15), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.15)));
										entity.hurtMarked = true;
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// Two further one-tick tasks nest inside this one, so each
										// strike runs on its own tick with the attacker's position
										// at that moment.
										KimetsuCombatMod.queueServerWork(1, () -> {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
												}
											}
											// Each strike rebuilds the box from the attacker's
											// position at that tick, so targets are gathered
											// afresh and one that has left the box escapes the
											// later strikes.
											Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 0.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 0.75)));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.75), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
														&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
														&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
														entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														entity.invulnerableTime = 0;
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													} else {
														// Clearing invulnerableTime before each strike lets
														// three hits one tick apart all deal damage;
														// otherwise the target's post-hurt immunity would
														// absorb the second and third. The first strike
														// stuns for 20.
														entityiterator.invulnerableTime = 0;
														if (entityiterator instanceof Player) {
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 20;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity)
															entityiterator.getPersistentData().putDouble("Stunned", 20);
														// The first two strikes deal damage and stun but
														// apply neither DoTColor nor poison.
														entityiterator
																.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														// Each of the three strikes pushes the target 0.1
														// along the horizontal look.
														entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), 0, (entity.getLookAngle().z * 0.1)));
													}
												}
											}
											// Second strike, one tick after the first: it plays
											// its own slash and stuns players and mobs for 30.
											KimetsuCombatMod.queueServerWork(1, () -> {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
													}
												}
												// The centres are named _center1 and _center2
												// because a lambda body may not redeclare a local
												// name from its enclosing scope, and _center is
												// still in scope here.
												Vec3 _center1 = new Vec3((entity.getX() + (entity.getLookAngle().x * 0.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 0.75)));
												for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center1, _center1).inflate(0.75), e -> e instanceof LivingEntity).stream()
														.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center1))).toList()) {
													if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
															&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
															&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
														if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
															entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															entity.invulnerableTime = 0;
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null)
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																				_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
															if (entityiterator instanceof Player) {
																entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																		(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
																(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																	if (entityiterator instanceof Player) {
																		if (entityiterator.level().isClientSide()) {
																			CompoundTag entityData = entityiterator.getPersistentData();
																			entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																			entityData.putBoolean("OverrideCurrentAnimation", true);
																			entityData.putBoolean("FirstPersonAnimation", true);
																		} else {
																			PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																					new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																		}
																	}
																} else {
																	if (entityiterator instanceof Player) {
																		if (entityiterator.level().isClientSide()) {
																			CompoundTag entityData = entityiterator.getPersistentData();
																			entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																			entityData.putBoolean("OverrideCurrentAnimation", true);
																			entityData.putBoolean("FirstPersonAnimation", true);
																		} else {
																			PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																					new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																		}
																	}
																}
																(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
																(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															} else if (entityiterator instanceof LivingEntity) {
																entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																		(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
																entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																entityiterator.getPersistentData().putBoolean("Blocking", false);
																entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
															}
														} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null)
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																				_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														} else {
															entityiterator.invulnerableTime = 0;
															if (entityiterator instanceof Player) {
																(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 30;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															} else if (entityiterator instanceof LivingEntity)
																entityiterator.getPersistentData().putDouble("Stunned", 30);
															entityiterator
																	.hurt(
																			new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																					* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
																}
															}
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), 0, (entity.getLookAngle().z * 0.1)));
														}
													}
												}
												// Third strike, one tick after the second and
												// without a sound of its own. It is the only one of
												// the three that applies DoTColor and the loaded
												// poison, so a loaded Multiplier is spent on its
												// first clean-hit target.
												KimetsuCombatMod.queueServerWork(1, () -> {
													Vec3 _center2 = new Vec3((entity.getX() + (entity.getLookAngle().x * 0.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 0.75)));
													for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center2, _center2).inflate(0.75), e -> e instanceof LivingEntity).stream()
															.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center2))).toList()) {
														if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
																&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
																&& !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
																&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
																	}
																}
																(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
																entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																entity.invulnerableTime = 0;
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null)
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null,
																					4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																			"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
																if (entityiterator instanceof Player) {
																	entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																			(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
																	(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																		if (entityiterator instanceof Player) {
																			if (entityiterator.level().isClientSide()) {
																				CompoundTag entityData = entityiterator.getPersistentData();
																				entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																				entityData.putBoolean("OverrideCurrentAnimation", true);
																				entityData.putBoolean("FirstPersonAnimation", true);
																			} else {
																				PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																						new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																			}
																		}
																	} else {
																		if (entityiterator instanceof Player) {
																			if (entityiterator.level().isClientSide()) {
																				CompoundTag entityData = entityiterator.getPersistentData();
																				entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																				entityData.putBoolean("OverrideCurrentAnimation", true);
																				entityData.putBoolean("FirstPersonAnimation", true);
																			} else {
																				PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																						new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																			}
																		}
																	}
																	(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
																	(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																} else if (entityiterator instanceof LivingEntity) {
																	entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																			(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
																	entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																	entityiterator.getPersistentData().putBoolean("Blocking", false);
																	entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
																}
															} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																	}
																}
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null)
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																					_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																			"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
															} else {
																entityiterator.invulnerableTime = 0;
																if (entityiterator instanceof Player) {
																	(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 30;
																	entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																} else if (entityiterator instanceof LivingEntity)
																	entityiterator.getPersistentData().putDouble("Stunned", 30);
																entityiterator
																		.hurt(
																				new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																	entityiterator.getPersistentData().putString("DoTColor", "Slayer");
																} else {
																	entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
																}
																if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
																	entityiterator.getPersistentData().putDouble("InsectTimer", 120);
																}
																if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
																	entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
																}
																if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
																	entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
																}
																if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
																	entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
																	entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																					* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
																	if (entity instanceof Player _player && !_player.level().isClientSide())
																		_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), (true));
																	entity.getPersistentData().putString("InsectPoison", "");
																}
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
																	}
																}
																entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), 0, (entity.getLookAngle().z * 0.1)));
															}
														}
													}
												});
											});
											// Queued from the first strike's stage rather than the
											// third, so it runs 20 ticks after the first strike,
											// tick 25 from the input, and clears the counter only
											// if it is still 3.
											KimetsuCombatMod.queueServerWork(20, () -> {
												if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 3) {
													(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
													entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
												}
											});
										});
									}
								});
							}
						}
					}
				}
			}
		}
		// Combo swing 4; without kendo mastery it is the finisher and knocks the target down
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
			// Step 4 starts from SwingCounter 3 and branches on KendoMastery: with it, this is a
			// regular swing with the insectm14 animation that leads into step 5; without it, it
			// plays the insectm15 finisher animation and ends the combo with a knockdown.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 3) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5) {
					if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)) {
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
							if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery) {
									if (entity instanceof Player) {
										if (entity.level().isClientSide()) {
											CompoundTag entityData = entity.getPersistentData();
											entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:insectm14");
											entityData.putBoolean("OverrideCurrentAnimation", true);
											entityData.putBoolean("FirstPersonAnimation", true);
										} else {
											PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm14", true, true));
										}
									}
								} else {
									if (entity instanceof Player) {
										if (entity.level().isClientSide()) {
											CompoundTag entityData = entity.getPersistentData();
											entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:insectm15");
											entityData.putBoolean("OverrideCurrentAnimation", true);
											entityData.putBoolean("FirstPersonAnimation", true);
										} else {
											PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm15", true, true));
										}
									}
								}
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 4;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								// Without KendoMastery the counter goes from 4 to -1 at once. -1
								// matches no step, so later inputs start no swing until the reset
								// writes 0, and step 5's check just below never sees 4. With
								// mastery the counter stays 4, but SwingCD 8 written next keeps
								// step 5 from starting in this call.
								if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery) {
									(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = -1;
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								entity.setSprinting(false);
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD = 8;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD = 30;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 8;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								KimetsuCombatMod.queueServerWork(4, () -> {
									// The strike needs Stunned to be exactly 0 at the end of the
									// 4-tick windup; otherwise the else branch further down queues
									// the reset on its own.
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
										entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.2), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.2)));
										entity.hurtMarked = true;
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										KimetsuCombatMod.queueServerWork(1, () -> {
											Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 0.75)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 0.75)));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.75), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
														&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
														&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
														entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														entity.invulnerableTime = 0;
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															// Against a mob, a perfect block on steps 4 and 5
															// counters with the mob's ThanatoDamage times 1, not
															// the times 3 of steps 1 to 3.
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													} else {
														// Step 4 stuns players and mobs for 30 before the
														// damage.
														entityiterator.invulnerableTime = 0;
														if (entityiterator instanceof Player) {
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity)
															entityiterator.getPersistentData().putDouble("Stunned", 30);
														entityiterator
																.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
															entityiterator.getPersistentData().putString("DoTColor", "Slayer");
														} else {
															entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
															entityiterator.getPersistentData().putDouble("InsectTimer", 120);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
															entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
															entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																	(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
															if (entity instanceof Player _player && !_player.level().isClientSide())
																_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), (true));
															entity.getPersistentData().putString("InsectPoison", "");
														}
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														// Knockback depends on KendoMastery: 0.1 along the
														// horizontal look as a regular swing, 2.5 as the
														// finisher. Looking level along +X, 2.5 sets the
														// target's velocity to (2.5, 0, 0), twenty-five
														// times a regular swing.
														if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery) {
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.1), 0, (entity.getLookAngle().z * 0.1)));
														} else {
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2.5), 0, (entity.getLookAngle().z * 2.5)));
														}
														// Without KendoMastery the finisher also knocks the
														// target down: a player gets Stunned 30 again, the
														// ragdoll animation and Ragdoll 30, and a mob gets
														// Stunned and Ragdoll keys of 30. While Ragdoll
														// stays at 1 or more, every sweep in this method
														// skips that target.
														if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery) {
															if (entityiterator instanceof Player) {
																(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 30;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																	}
																}
																(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll = 30;
																entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 30);
																entityiterator.getPersistentData().putDouble("Ragdoll", 30);
															}
														}
													}
												}
											}
											// KendoMastery is read when the reset runs, not when
											// the swing started. Without mastery the counter,
											// normally -1, goes to 0 unconditionally; with mastery
											// it is cleared only if still 4, so a step 5 already
											// started keeps its own reset.
											KimetsuCombatMod.queueServerWork(20, () -> {
												if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery == false) {
													(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
													entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
												} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery == true) {
													if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4) {
														(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
														entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
													}
												}
											});
										});
									} else {
										// The windup was cancelled by a stun, but the counter is
										// still reset: 21 ticks from now lands at tick 25 like the
										// normal path's 4 + 1 + 20, and the condition joins the
										// same two mastery cases in one test.
										KimetsuCombatMod.queueServerWork(21, () -> {
											if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KendoMastery == false || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4) {
												(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
												entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
										});
									}
								});
							}
						}
					}
				}
			}
		}
		// Combo swing 5 (kendo mastery only): knockdown finisher
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
			// Step 5 starts only from SwingCounter 4, which in this method survives only when
			// KendoMastery is set, making it the mastery finisher; it reuses the insectm15
			// animation.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5) {
					if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)) {
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
							if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag entityData = entity.getPersistentData();
										entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:insectm15");
										entityData.putBoolean("OverrideCurrentAnimation", true);
										entityData.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm15", true, true));
									}
								}
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 5;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								entity.setSprinting(false);
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD = 25;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD = 25;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 8;
								(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
								// SwingCD 25 and LungeCD 25 hold both the next swing and the lunge
								// back, and SwingCounter 5 matches no step, so the combo cannot
								// restart until the reset below writes 0.
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								KimetsuCombatMod.queueServerWork(4, () -> {
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
										entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.2), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.2)));
										entity.hurtMarked = true;
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										KimetsuCombatMod.queueServerWork(1, () -> {
											// The finisher reaches further than the other swings:
											// centre 1.5 ahead inflated by 1, the same 2-block
											// cube as the bash, instead of the 0.75 box.
											Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
														&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)
														&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 40;
														entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														entity.invulnerableTime = 0;
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag entityData = entityiterator.getPersistentData();
																		entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																		entityData.putBoolean("OverrideCurrentAnimation", true);
																		entityData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking = false;
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																	(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) || (entityiterator.getPersistentData().getBoolean("Blocking"))) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																			_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													} else {
														entityiterator.invulnerableTime = 0;
														// Unlike step 4, Stunned 30 and Ragdoll 30 are
														// written before the damage call, for players in the
														// attachment and for mobs in persistent data, and
														// the knockdown applies on every clean hit of this
														// step.
														if (entityiterator instanceof Player) {
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 30;
															(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll = 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
															if (entityiterator instanceof Player) {
																if (entityiterator.level().isClientSide()) {
																	CompoundTag entityData = entityiterator.getPersistentData();
																	entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																	entityData.putBoolean("OverrideCurrentAnimation", true);
																	entityData.putBoolean("FirstPersonAnimation", true);
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																			new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																}
															}
														} else if (entityiterator instanceof LivingEntity) {
															entityiterator.getPersistentData().putDouble("Stunned", 30);
															entityiterator.getPersistentData().putDouble("Ragdoll", 30);
														}
														entityiterator
																.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														// Thrown 2.5 along the horizontal look; DoTColor and
														// the loaded poison are applied after the throw
														// here, whereas the other steps apply them before
														// the knockback.
														entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2.5), 0, (entity.getLookAngle().z * 2.5)));
														if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
															entityiterator.getPersistentData().putString("DoTColor", "Slayer");
														} else {
															entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
															entityiterator.getPersistentData().putDouble("InsectTimer", 120);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
															entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
															entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
														}
														if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
															entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																	(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
															if (entity instanceof Player _player && !_player.level().isClientSide())
																_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), (true));
															entity.getPersistentData().putString("InsectPoison", "");
														}
													}
												}
											}
											// Resets without checking the counter, 25 ticks after
											// the strike, tick 30 from the input; after a
											// cancelled windup the else branch does the same 26
											// ticks later, also tick 30.
											KimetsuCombatMod.queueServerWork(25, () -> {
												(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
												entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											});
										});
									} else {
										KimetsuCombatMod.queueServerWork(26, () -> {
											(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter = 0;
											entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										});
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
