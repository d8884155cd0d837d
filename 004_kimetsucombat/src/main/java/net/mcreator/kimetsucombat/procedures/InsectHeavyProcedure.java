/*
 * Runs a heavy swing for a caster with the Thanato flag set, provided it has at least 10 stamina
 * and no active ability, heavy swing cooldown or stun. It plays the swing animation, spends 10
 * stamina and sets several cooldowns. Queued server work with a delay argument of 4 then lunges
 * the caster forward, and one more step later it strikes every living entity in a small box ahead.
 * Players keep combat state in the PLAYER_VARIABLES attachment, and other living entities keep it
 * in persistent data keys of the same names, so each effect is written in one of two forms. Struck
 * targets are stunned, ragdolled, lose their block, take damage and are knocked back, while a
 * perfect-blocking target stuns and damages the caster instead.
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
 * Holds a single static entry point and no state, so every value it needs comes in through the
 * arguments or the entities' stored data.
 */
public class InsectHeavyProcedure {
	/**
	 * The x, y and z values are captured once, so the delayed sounds still play at the caster's
	 * position at the moment of the call, not where it has moved to.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean Collided = false;
		// Each stat counts as inactive only below 1.0, so a leftover 0.5 still permits the swing.
		// With Stamina 9.5 the swing is refused, and with Stamina 25 it goes ahead and leaves 15.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 10.0
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1.0) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HeavySwingCD >= 1.0)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1.0)) {
			// On the client the animation request is written into the caster's persistent data. On
			// the server it is sent as a message to all players in the caster's dimension.
			if (entity instanceof Player)
				if (entity.level().isClientSide()) {
					CompoundTag _compound = entity.getPersistentData();
					_compound.putString("PlayerCurrentAnimation", ("kimetsu_combat:insectm2"));
					_compound.putBoolean("OverrideCurrentAnimation", (true));
					_compound.putBoolean("FirstPersonAnimation", (true));
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:insectm2", true, true));
				}
			{
				Entity _ent = entity;
				_ent.setSprinting(false);
			}
			{
				// Stamina and every cooldown are committed here, before the delayed hit runs, so
				// they are spent even if the swing is later cancelled by a stun.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 10.0;
				_vars.SwingCD = (double) 20;
				_vars.AbilityActive = (double) 10;
				_vars.LungeCD = (double) 40;
				_vars.HeavySwingCD = (double) 60;
				_vars.markSyncDirty();
			}
			// The swing only happens if the caster is not stunned when the queued work runs. A
			// stun gained during the delay, for example from another entity's perfect block,
			// cancels the lunge and the hit.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1.2f);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1.2f, false);
						}
					}
					// Only the horizontal motion is replaced, at a quarter of the look direction,
					// and the current vertical speed is kept so the caster is not lifted or
					// stopped mid-fall.
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.25, (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.25));
					// Setting hurtMarked makes the server send the changed velocity to the client,
					// which would otherwise keep predicting its old motion.
					entity.hurtMarked = true;
					KimetsuCombatMod.queueServerWork(1, () -> {
						// The box is centred 1.25 blocks ahead on the horizontal look direction at
						// foot height and is inflated by 1.25 on each side. A caster at (0,64,0)
						// looking along +x gets a box from x 0 to 2.5, y 62.75 to 65.25 and z
						// -1.25 to 1.25.
						Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.25)), (entity.getY()), (entity.getZ() + (entity.getLookAngle().z * 1.25)));
						// Only living entities match, and the list is ordered
						// nearest first. The caster itself is found too and is skipped in the
						// loop.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.25), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entity != entityiterator) {
								// Targets that are fully ragdolled or still have iFrames of 1 or
								// more are passed over. Both the attachment and the persistent
								// data are checked, so either store can exempt an entity.
								if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1.0)
										&& !((entityiterator.getPersistentData().getBoolean("FullRagdoll"))) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1.0)) {
									if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking
											&& !((entityiterator.getPersistentData().getBoolean("PerfectBlocking")))) {
										// Clearing the vanilla damage cooldown lets this hit land
										// even if the target was hurt a moment earlier.
										entityiterator.invulnerableTime = 0;
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// Player targets get 40 of Stunned and Ragdoll, and
												// any block they hold is broken, with both Blocking
												// and BlockDebounce cleared.
												_vars.Stunned = (double) 40;
												_vars.Ragdoll = (double) 40;
												_vars.markSyncDirty();
											}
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
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1, false);
													}
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											// Non-player living targets receive the same stun,
											// ragdoll and block break as players, stored in
											// persistent data keys instead.
											entityiterator.getPersistentData().putDouble("Stunned", 40);
											entityiterator.getPersistentData().putDouble("Ragdoll", 40);
											if ((entityiterator.getPersistentData().getBoolean("Blocking"))) {
												entityiterator.getPersistentData().putBoolean("Blocking", false);
												entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1, false);
													}
												}
											}
										}
										// Damage is the caster's ThanatoDamage times 2 times
										// DamageMultipliers. ThanatoDamage 5 with a multiplier of
										// 1.5 deals 15.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 2
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 0.8f);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 0.8f, false);
											}
										}
										// Knockback replaces the target's whole velocity with 2.5
										// times the caster's horizontal look direction and zero
										// vertical motion.
										entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2.5), 0, (entity.getLookAngle().z * 2.5)));
									} else {
										// Perfect block: the attacker is stunned and takes counter damage
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										{
											// Stunning the caster here also makes the Stunned
											// check in any later queued heavy swing cancel it.
											KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Stunned = (double) 40;
											_vars.markSyncDirty();
										}
										// The damage cooldown is cleared so the counter damage
										// below is not swallowed by a recent hit on the caster.
										entity.invulnerableTime = 0;
										if (entityiterator instanceof Player) {
											// Players whose Race is "Demon" play the demon unblock
											// animation, and all other players play the standard
											// one.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
												if (entityiterator instanceof Player)
													if (entityiterator.level().isClientSide()) {
														CompoundTag _compound = entityiterator.getPersistentData();
														_compound.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
														_compound.putBoolean("OverrideCurrentAnimation", (true));
														_compound.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
													}
											} else {
												if (entityiterator instanceof Player)
													if (entityiterator.level().isClientSide()) {
														CompoundTag _compound = entityiterator.getPersistentData();
														_compound.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
														_compound.putBoolean("OverrideCurrentAnimation", (true));
														_compound.putBoolean("FirstPersonAnimation", (true));
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
													}
											}
											{
												Entity _ent = entityiterator;
												// The effect command runs only on the server, with
												// permission level 4 and a source placed at the
												// blocker, so @s is the blocking entity.
												if (!_ent.level().isClientSide() && _ent.getServer() != null)
													_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _sl ? _sl : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
											// Counter damage is the blocker's own ThanatoDamage
											// times 3, so 4 deals 12 to the caster, attributed to
											// the blocker as a player attack.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator),
													(float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 3));
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.PerfectBlocking = false;
												_vars.markSyncDirty();
											}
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
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// After a perfect block, the blocker's state is
												// cleared and it gets 5 iFrames. Because the check
												// above requires iFrames below 1, this exempts it
												// from further hits until the value falls.
												_vars.iFrames = (double) 5;
												_vars.markSyncDirty();
											}
										} else if (entityiterator instanceof LivingEntity) {
											// Mobs read ThanatoDamage from persistent data, and a
											// missing key counts as zero. Their perfect block
											// therefore still stuns the caster but deals no
											// counter damage.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 3));
											{
												Entity _ent = entityiterator;
												if (!_ent.level().isClientSide() && _ent.getServer() != null)
													_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _sl ? _sl : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
											// The mob's block state is reset and it gets 5 iFrames
											// through persistent data, matching the player branch.
											entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
											entityiterator.getPersistentData().putBoolean("Blocking", false);
											entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
											entityiterator.getPersistentData().putDouble("iFrames", 5);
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
