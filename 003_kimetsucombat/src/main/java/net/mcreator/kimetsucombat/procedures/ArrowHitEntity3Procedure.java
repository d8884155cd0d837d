/*
 * Resolves a projectile hit as a multi-stage combo against the entity struck. Unless the shooter
 * hit itself, it plays a hit sound and clears any block in progress. It then deals a scaled hit,
 * runs a particle command, launches the target upward and stuns it. Later stages are chained
 * through KimetsuCombatMod.queueServerWork: a downward slam, a ragdoll state with a second hit and
 * a crumble sound, then twenty small hits spaced by the FinaleRep counter. Players keep their
 * state in the PLAYER_VARIABLES attachment and get animation messages; other living entities use
 * persistent-data keys. The projectile is discarded on the server in every case.
 */
package net.mcreator.kimetsucombat.procedures;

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
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class ArrowHitEntity3Procedure {
	/**
	 * entity takes the hits, sourceentity is credited with them and supplies SkillMultiplier and
	 * DamageMultipliers, and immediatesourceentity is only discarded at the end; any null argument
	 * aborts before anything happens.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		String SkillName = "";
		boolean GripDetect = false;
		boolean FirstDetect = false;
		double Random = 0;
		double SkillNum = 0;
		double Cooldown = 0;
		double SkillCD = 0;
		// A shooter hitting itself gets no sound, damage or combo, but the projectile is still
		// discarded below.
		if (sourceentity != entity) {
			// The server broadcasts the sound to nearby players, while a client-side call only
			// plays it locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
							SoundSource.PLAYERS, (float) 1, (float) 1, false);
				}
			}
			// Players and other living entities run the same combo but store their block, stun and
			// ragdoll state in different places; entities that are not living get only the sound.
			if (entity instanceof Player) {
				// A hit breaks an active block: all three block flags are cleared and synced, and
				// the unblock animation is played.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Blocking = false;
						_vars.BlockDebounce = false;
						_vars.PerfectBlocking = false;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation keys are written straight into persistent
						// data; on the server a message carries the same animation to every player
						// in the dimension.
						if (entity.level().isClientSide()) {
							entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
							entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:unblock", true, true));
						}
					}
				}
				// Clearing invulnerableTime before each hurt call stops the hit from being
				// swallowed by the invulnerability window left by an earlier hit.
				entity.invulnerableTime = 0;
				// Base damage is 10 times the shooter's two multipliers, for example 10 × 1.5 × 2
				// = 30.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
				{
					Entity _ent = entity;
					// The particle command runs only on the server, as the hit entity with
					// permission level 4, so @s resolves to the target.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
								_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"photon fx photon:kimetsucombat/finale entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
					}
				}
				// Launching the target upward while setting an 80-point stun begins the airborne
				// part of the combo.
				entity.setDeltaMovement(new Vec3(0, 2, 0));
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 80;
					_vars.markSyncDirty();
				}
				// After a delay of 20 the target is driven downward; hurtMarked flags the velocity
				// change so it reaches the client.
				KimetsuCombatMod.queueServerWork(20, () -> {
					entity.setDeltaMovement(new Vec3(0, -3, 0));
					entity.hurtMarked = true;
					// After 5 more the slam lands: ragdoll state of 55, the ragdoll animation, a
					// second full-strength hit and the crumble sound.
					KimetsuCombatMod.queueServerWork(5, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Ragdoll = 55;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
								entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
								entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:ragdoll", true, true));
							}
						}
						entity.invulnerableTime = 0;
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
								(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
						// Invulnerability is reset again after the second hit so the first of the
						// finishing hits is not blocked.
						entity.invulnerableTime = 0;
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.NEUTRAL, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")),
										SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
						}
						{
							// FinaleRep must start at 0 because the loop below derives each hit's
							// delay from it.
							double _setval = 0;
							entity.getPersistentData().putDouble("FinaleRep", _setval);
						}
						KimetsuCombatMod.queueServerWork(3, () -> {
							// Each pass adds 2 to FinaleRep before queuing a hit, so the 20 hits
							// get delays 2, 4, …, 40 and land evenly spaced rather than all at
							// once.
							for (int index0 = 0; index0 < (int) (20); index0++) {
								{
									double _setval = (entity.getPersistentData().getDouble("FinaleRep") + 2);
									entity.getPersistentData().putDouble("FinaleRep", _setval);
								}
								// The delay is read immediately when the task is queued, so later
								// changes to FinaleRep do not move hits already queued.
								KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("FinaleRep")), () -> {
									entity.invulnerableTime = 0;
									// Each finishing hit deals 1 times the multipliers, a tenth of
									// the main hits; with multipliers 1.5 and 2 the twenty add up
									// to 60.
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
											(float) (1 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
								});
							}
						});
					});
				});
			} else if (entity instanceof LivingEntity) {
				// Mobs keep their block state as persistent-data booleans, and an active block is
				// cleared without any animation.
				if (entity.getPersistentData().getBoolean("Blocking")) {
					entity.getPersistentData().putBoolean("PerfectBlocking", false);
					entity.getPersistentData().putBoolean("Blocking", false);
					entity.getPersistentData().putBoolean("BlockDebounce", false);
				}
				entity.invulnerableTime = 0;
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
								_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"photon fx photon:kimetsucombat/finale entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
					}
				}
				entity.setDeltaMovement(new Vec3(0, 2, 0));
				{
					// Mobs store the stun and, later, the ragdoll values as persistent-data
					// doubles instead of synced attachment fields.
					double _setval = 80;
					entity.getPersistentData().putDouble("Stunned", _setval);
				}
				KimetsuCombatMod.queueServerWork(20, () -> {
					entity.setDeltaMovement(new Vec3(0, -3, 0));
					entity.hurtMarked = true;
					KimetsuCombatMod.queueServerWork(5, () -> {
						{
							double _setval = 55;
							entity.getPersistentData().putDouble("Ragdoll", _setval);
						}
						entity.invulnerableTime = 0;
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
								(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
						entity.invulnerableTime = 0;
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.NEUTRAL, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")),
										SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
						}
						{
							double _setval = 0;
							entity.getPersistentData().putDouble("FinaleRep", _setval);
						}
						KimetsuCombatMod.queueServerWork(3, () -> {
							for (int index1 = 0; index1 < (int) (20); index1++) {
								{
									double _setval = (entity.getPersistentData().getDouble("FinaleRep") + 2);
									entity.getPersistentData().putDouble("FinaleRep", _setval);
								}
								// Delays again run 2 to 40 in steps of 2, matching the player
								// branch.
								KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("FinaleRep")), () -> {
									entity.invulnerableTime = 0;
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
											(float) (1 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
								});
							}
						});
					});
				});
			}
		}
		// Discarding only on the server prevents a client from removing its copy of the projectile
		// on its own.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
