/*
 * Performs a heavy attack. It checks the attacker's variables, plays an animation, spends stamina
 * and sets cooldowns, then after two queued delays it lunges and strikes living entities in a box
 * ahead. A struck target is stunned, ragdolled, has its guard broken, and is damaged and knocked
 * back. A target that is perfect blocking instead stuns and damages the attacker. Players keep
 * this state in PLAYER_VARIABLES and other living entities keep it in persistent-data keys of the
 * same names, so most steps are written twice.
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

public class InsectHeavyProcedure {
	/**
	 * The x, y and z arguments are kept for every sound below, so all sounds play at the call
	 * position, not at the attacker's or target's later position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean hit = false;
		// The attack starts only with ThanatoEquipped true, Stamina of at least 10, and
		// AbilityActive, HeavySwingCD and Stunned all below 1. For example, Stamina 10 passes and
		// drops to 0, while 9.5 fails.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 10 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HeavySwingCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			if (entity instanceof Player) {
				// The server sends the animation message to every player in the dimension. A
				// client call instead writes the animation into the player's own persistent-data
				// tags.
				if (!entity.level().isClientSide()) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm2", true, true));
				} else {
					Player _plrClAnm1 = ((Player) entity);
					CompoundTag _entTag = _plrClAnm1.getPersistentData();
					_entTag.putString("PlayerCurrentAnimation", "kimetsu_combat:insectm2");
					_entTag.putBoolean("OverrideCurrentAnimation", true);
					_entTag.putBoolean("FirstPersonAnimation", true);
				}
			}
			entity.setSprinting(false);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The gate above guarantees Stamina was at least 10, so this never takes it below
				// 0.
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 10;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// SwingCD is 20, AbilityActive 10, LungeCD 40 and HeavySwingCD 60. AbilityActive
				// and HeavySwingCD at 1 or more make the gate above refuse a repeat call.
				_vars.SwingCD = 20;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 10;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.LungeCD = 40;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.HeavySwingCD = 60;
				_vars.markSyncDirty();
			}
			// After a delay of 4 passed to queueServerWork, the swing goes ahead only if the
			// attacker's Stunned is exactly 0. A stun received in between therefore cancels the
			// lunge and the hit.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server, the null player argument makes the sound reach all
							// nearby players. A client call plays it only locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1.2f);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1.2f, false);
						}
					}
					// The lunge keeps vertical speed and sets horizontal speed to the look
					// direction times 0.25. hurtMarked makes the server send the new velocity to
					// clients.
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.25), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.25)));
					entity.hurtMarked = true;
					// The hitbox is built one queued step after the lunge, so it sits around the
					// attacker's moved position.
					KimetsuCombatMod.queueServerWork(1, () -> {
						// The centre is 1.25 ahead along the look vector's x and z parts. Looking
						// flat along +x from (0,64,0) gives centre (1.25,64,0). Looking 60 degrees
						// up halves those parts, so the centre is only 0.625 ahead.
						Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.25)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.25)));
						// A zero-size box inflated by 1.25 forms a 2.5-wide cube. For the flat
						// example, x runs 0 to 2.5, y 62.75 to 65.25 and z -1.25 to 1.25. Only
						// LivingEntity instances are kept, sorted nearest first by squared
						// distance, so effects apply in that order.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.25), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// The box can contain the attacker itself, which is skipped.
							if (entity != entityiterator) {
								// A target is skipped if FullRagdoll is set or iFrames is 1 or
								// more, in either the attachment or persistent data, checked for
								// every entity.
								if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
										if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
											if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												// The normal hit needs PerfectBlocking false in both
												// stores. Otherwise the else branch turns the hit
												// back onto the attacker.
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking
														&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
													// This clears any invulnerability left from a recent
													// hit, so the damage below is not cut down or
													// ignored.
													entityiterator.invulnerableTime = 0;
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// The target is stunned and ragdolled for 40,
															// whether or not it was blocking.
															_vars.Stunned = 40;
															_vars.Ragdoll = 40;
															_vars.markSyncDirty();
														}
														// A blocking player loses Blocking and
														// BlockDebounce, and the block-break sound plays.
														if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Blocking = false;
																_vars.markSyncDirty();
															}
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1,
																			false);
																}
															}
														}
														// The struck player gets the ragdoll animation, sent
														// the same way as the attacker's animation.
														if (entityiterator instanceof Player) {
															if (!entityiterator.level().isClientSide()) {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																		new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
															} else {
																Player _plrClAnm1 = ((Player) entityiterator);
																CompoundTag _entTag = _plrClAnm1.getPersistentData();
																_entTag.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																_entTag.putBoolean("OverrideCurrentAnimation", true);
																_entTag.putBoolean("FirstPersonAnimation", true);
															}
														}
													} else if (entityiterator instanceof LivingEntity) {
														// Non-player targets keep stun, ragdoll and block
														// state in persistent data. A missing Blocking key
														// reads as false, so no guard break happens.
														entityiterator.getPersistentData().putDouble("Stunned", 40);
														entityiterator.getPersistentData().putDouble("Ragdoll", 40);
														if (entityiterator.getPersistentData().getBoolean("Blocking")) {
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1,
																			false);
																}
															}
														}
													}
													// Damage is the attacker's ThanatoDamage times 2
													// times DamageMultipliers, with the attacker as the
													// cause. For example, 5 × 2 × 1.5 gives 15.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 2 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 0.8f);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																	0.8f, false);
														}
													}
													// Knockback replaces the target's velocity with the
													// look x and z times 2.5 and zero vertical speed. A
													// look of (0.6, 0, 0.8) gives (1.5, 0, 2.0).
													entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2.5, 0, entity.getLookAngle().z * 2.5));
												} else {
													// This is the perfect-block path: the critblock
													// sound plays and the attacker is stunned for 40.
													// The loop still goes on to any later targets in the
													// list.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1,
																	false);
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 40;
														_vars.markSyncDirty();
													}
													// Clearing the attacker's invulnerability lets the
													// counter damage below land.
													entity.invulnerableTime = 0;
													if (entityiterator instanceof Player) {
														// Demon players get the demonunblock animation and
														// all other players get unblock.
														if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
															if (entityiterator instanceof Player) {
																if (!entityiterator.level().isClientSide()) {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																			new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																} else {
																	Player _plrClAnm1 = ((Player) entityiterator);
																	CompoundTag _entTag = _plrClAnm1.getPersistentData();
																	_entTag.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
																	_entTag.putBoolean("OverrideCurrentAnimation", true);
																	_entTag.putBoolean("FirstPersonAnimation", true);
																}
															}
														} else {
															if (entityiterator instanceof Player) {
																if (!entityiterator.level().isClientSide()) {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																} else {
																	Player _plrClAnm1 = ((Player) entityiterator);
																	CompoundTag _entTag = _plrClAnm1.getPersistentData();
																	_entTag.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																	_entTag.putBoolean("OverrideCurrentAnimation", true);
																	_entTag.putBoolean("FirstPersonAnimation", true);
																}
															}
														}
														{
															// On the server only, this runs a photon fx command
															// as the blocker, at its position, with permission
															// level 4.
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null)
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
																				_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
														}
														// Counter damage is the blocker's own ThanatoDamage
														// times 3, with no DamageMultipliers. A
														// ThanatoDamage of 5 deals 15 to the attacker.
														entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 3));
														{
															// The perfect block and the block are both used up.
															// iFrames of 5 makes the checks above skip this
															// player on the next hit.
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.Blocking = false;
															_vars.iFrames = 5;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														// For a non-player blocker, ThanatoDamage comes from
														// persistent data. A missing key reads as 0, which
														// gives 0 counter damage.
														entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
																(float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null)
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
																				_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
														}
														// These are the same resets as for a player blocker,
														// written to persistent data.
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putDouble("iFrames", 5);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
								}
							}
						}
					});
				}
			});
		}
	}
}
