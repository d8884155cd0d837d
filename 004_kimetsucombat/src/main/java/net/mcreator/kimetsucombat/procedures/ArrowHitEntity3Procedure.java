/*
 * Handles a projectile striking an entity. Unless the shooter hit itself, it plays a slash sound
 * and breaks the target's block. It then deals a 10× hit scaled by the shooter's SkillMultiplier
 * and DamageMultipliers, launches the target upward with a particle effect and stuns it. Chained
 * queued server work then slams the target down, deals a second 10× hit with ragdoll, and finishes
 * with twenty small hits. Players keep this state in the synced PLAYER_VARIABLES attachment, while
 * other living entities keep it in persistent NBT keys of the same names.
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
	 * Takes the target, the projectile that hit, and the shooter whose attachment supplies the
	 * damage multipliers; any null argument ends the call with nothing done, not even removal of
	 * the projectile.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		String _type = "";
		boolean GripDetect = false;
		boolean _detect = false;
		double _random1 = 0;
		double _random2 = 0;
		double SkillCooldown = 0;
		double SkillCd = 0;
		// A shooter hitting itself gets no sound, damage or effect, but the projectile is still
		// removed at the end.
		if (sourceentity != entity) {
			if (world instanceof Level _level) {
				// On the server a null player makes the sound reach everyone nearby; the client
				// branch plays it only locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			if (entity instanceof Player) {
				// The hit lands through a block: all three block flags are cleared, and each write
				// is marked dirty so the client copy of the attachment updates.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Blocking = false;
						_vars.markSyncDirty();
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BlockDebounce = false;
						_vars.markSyncDirty();
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.PerfectBlocking = false;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the unblock animation is requested through persistent-data
						// keys; on the server a message carries it to every player in the target's
						// dimension.
						if (entity.level().isClientSide()) {
							entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
							entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:unblock", true, true));
						}
					}
				}
				// Zeroing invulnerableTime first keeps the hit from being swallowed by the hurt
				// cooldown left by an earlier hit. Example: SkillMultiplier 1.5 and
				// DamageMultipliers 2 give 10 * 1.5 * 2 = 30 damage.
				entity.invulnerableTime = 0;
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				{
					Entity _ent = entity;
					// The particle command runs only on the server, as the target itself at
					// permission level 4, so @s resolves to the target.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"photon fx photon:kimetsucombat/finale entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
					}
				}
				// Launches the target straight up and drops any horizontal motion.
				entity.setDeltaMovement(new Vec3(0, 2, 0));
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 80;
					_vars.markSyncDirty();
				}
				// After a queued delay of 20 the target is driven downward, and hurtMarked makes
				// the new velocity get sent to clients.
				KimetsuCombatMod.queueServerWork(20, () -> {
					entity.setDeltaMovement(new Vec3(0, -3, 0));
					entity.hurtMarked = true;
					// Five more later the slam lands: ragdoll is set to 55, a second 10× hit is
					// dealt and the crumble sound plays.
					KimetsuCombatMod.queueServerWork(5, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Ragdoll = 55;
							_vars.markSyncDirty();
						}
						entity.invulnerableTime = 0;
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
								(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
						entity.invulnerableTime = 0;
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						{
							Entity _ent = entity;
							// FinaleRep is reset so the staggered schedule below counts from zero
							// even if an earlier finale left a value on this entity.
							_ent.getPersistentData().putDouble("FinaleRep", 0);
						}
						KimetsuCombatMod.queueServerWork(3, () -> {
							// Each pass adds 2 to FinaleRep and queues a hit at that delay, so the
							// twenty hits fall at delays 2, 4, … 40 after this task. With the
							// multipliers above, each hit deals 1 * 1.5 * 2 = 3, for 60 in all.
							for (int index0 = 0; index0 < 20; index0++) {
								{
									Entity _ent = entity;
									_ent.getPersistentData().putDouble("FinaleRep", (entity.getPersistentData().getDouble("FinaleRep") + 2));
								}
								// The delay is read just after the increment above, so that put
								// must stay first; otherwise each hit would be queued at the
								// previous step's value.
								KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("FinaleRep"), () -> {
									entity.invulnerableTime = 0;
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
											(float) (1 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
								});
							}
						});
					});
				});
			} else if (entity instanceof LivingEntity) {
				// Non-player living targets run the same sequence with block, stun and ragdoll
				// state kept as persistent NBT keys instead of the synced attachment, and no
				// unblock animation is sent.
				if ((entity.getPersistentData().getBoolean("Blocking"))) {
					{
						Entity _ent = entity;
						_ent.getPersistentData().putBoolean("PerfectBlocking", false);
					}
					{
						Entity _ent = entity;
						_ent.getPersistentData().putBoolean("Blocking", false);
					}
					{
						Entity _ent = entity;
						_ent.getPersistentData().putBoolean("BlockDebounce", false);
					}
				}
				entity.invulnerableTime = 0;
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"photon fx photon:kimetsucombat/finale entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
					}
				}
				entity.setDeltaMovement(new Vec3(0, 2, 0));
				{
					Entity _ent = entity;
					// Same stun value of 80 as for players, stored in NBT.
					_ent.getPersistentData().putDouble("Stunned", 80);
				}
				KimetsuCombatMod.queueServerWork(20, () -> {
					entity.setDeltaMovement(new Vec3(0, -3, 0));
					entity.hurtMarked = true;
					KimetsuCombatMod.queueServerWork(5, () -> {
						{
							Entity _ent = entity;
							_ent.getPersistentData().putDouble("Ragdoll", 55);
						}
						entity.invulnerableTime = 0;
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
								(float) (10 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
						entity.invulnerableTime = 0;
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						{
							Entity _ent = entity;
							_ent.getPersistentData().putDouble("FinaleRep", 0);
						}
						KimetsuCombatMod.queueServerWork(3, () -> {
							for (int index1 = 0; index1 < 20; index1++) {
								{
									Entity _ent = entity;
									_ent.getPersistentData().putDouble("FinaleRep", (entity.getPersistentData().getDouble("FinaleRep") + 2));
								}
								KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("FinaleRep"), () -> {
									entity.invulnerableTime = 0;
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
											(float) (1 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
								});
							}
						});
					});
				});
			}
		}
		// The projectile is removed on the server whatever it hit, including non-living entities
		// and the shooter itself, so it cannot strike again.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
