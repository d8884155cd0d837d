/*
 * Resolves the basic temari hit at (x, y, z): it plays a boom sound and starts an explosion effect
 * by command. It then damages and pushes entities in a small box around the point, skipping the
 * caster and any target in i-frames or full ragdoll, stuns living targets and breaks their guard.
 * Last, the server discards the direct source entity. Compared with TemariHitFourProcedure it
 * deals less damage, pushes a third as far and applies no ragdoll, and it also plays an unblock
 * animation when it breaks a player's guard.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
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
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class TemariHitProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		String Skill = "";
		boolean IsGripping = false;
		boolean FirstTime = false;
		double rand = 0;
		double InputPossibility = 0;
		double LastSkillCount = 0;
		double SkillCooldown = 0;
		if (world instanceof Level _level) {

			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1,
						false);
			}
		}
		// Runs the effect command silently at permission level 4 from the impact point, so ~
		// offsets are relative to it.
		if (world instanceof ServerLevel) {
			((ServerLevel) world).getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, (ServerLevel) world, 4, "", Component.literal(""),
							((ServerLevel) world).getServer(), null).withSuppressedOutput(),
					"photon fx photon:kimetsucombat/temariexplosion block ~ ~1 ~ 0 0 0 0 0 0 1 1 1 0 true true false");
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The predicate accepts every entity, so items, projectiles and other non-living
			// entities in the 4×4×4 cube are hurt and pushed too; only the later type checks limit
			// stun and guard break to players and living mobs.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entity == entityiterator) {
					continue;
				}
				// If either store reports i-frames or a full ragdoll, the target is skipped.
				if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1)) {
					continue;
				}
				if ((entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
					continue;
				}
				if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll))) {
					continue;
				}
				if (entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
					continue;
				}
				// Resetting the hurt cooldown keeps back-to-back hits from being ignored.
				entityiterator.invulnerableTime = 0;
				// Damage is 32.5 × SkillMultiplier × DamageMultipliers, e.g. 32.5 × 1.5 × 1 =
				// 48.75.
				entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
						(float) (((32.5) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier)) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				// Sets, not adds, a horizontal push equal to the caster's look components, e.g.
				// (0.6, 0, 0.8) for a level look angled between +x and +z.
				entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1), (0), (entity.getLookAngle().z * 1)));
				if (entityiterator instanceof Player) {
					// Players are stunned for 30 and the attachment is marked for sync; this hit
					// sets no ragdoll.
					entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 30;
					entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
							|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						// On the client the unblock animation is requested by writing its id and
						// two flags into the player's persistent data; on the server it is sent as
						// a PlayPlayerAnimationMessage to every player in the dimension.
						if (entityiterator.level().isClientSide()) {
							entityiterator.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
							entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
						}
					}
				} else if (entityiterator instanceof LivingEntity) {
					// Mobs receive the stun and guard break through persistent data, without any
					// animation.
					entityiterator.getPersistentData().putDouble("Stunned", 30);
					if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
						entityiterator.getPersistentData().putBoolean("Blocking", false);
						entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
						entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
					}
				}
			}
		}
		// Only the server removes the source entity.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
