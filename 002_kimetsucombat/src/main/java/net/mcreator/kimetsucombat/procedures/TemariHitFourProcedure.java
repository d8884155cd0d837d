/*
 * Resolves an explosive hit at (x, y, z): it plays a boom sound, starts a red explosion effect
 * through a server command, then damages, launches, stuns and ragdolls the living entities in a
 * small box around the point, and finally removes the direct source entity. Players keep their
 * combat state in the synced attachment and other mobs keep it in persistent NBT, so every check
 * and write covers both stores.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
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

public class TemariHitFourProcedure {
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
		// Exactly one branch runs per side: the server broadcasts the sound to nearby players,
		// while the client plays it locally.
		if (world instanceof Level _level) {

			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1,
						false);
			}
		}
		// The effect runs as a silent permission-level-4 command placed at the impact point, so
		// its ~ coordinates resolve to (x, y, z).
		if (world instanceof ServerLevel) {
			((ServerLevel) world).getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, (ServerLevel) world, 4, "", Component.literal(""),
							((ServerLevel) world).getServer(), null).withSuppressedOutput(),
					"photon fx photon:kimetsucombat/temariexplosionred block ~ ~1 ~ 0 0 0 0 0 0 2 2 2 0 true true false");
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// inflate(2) on a zero-size box makes a 4×4×4 cube around the centre, and the hits
			// below are applied nearest first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
					.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entity == entityiterator) {
					continue;
				}
				// A target with at least one i-frame or a full ragdoll in either store is skipped
				// untouched.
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
				// Clearing the vanilla hurt cooldown lets this hit land right after another one.
				entityiterator.invulnerableTime = 0;
				// Damage is 35 times both of the attacker's multipliers, e.g. 35 × 1.5 × 1 = 52.5,
				// and it is credited to entity as a player attack.
				entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
						(float) (((35) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier)) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				// Velocity is replaced, not added: the push follows the caster's horizontal look
				// tripled and drops any vertical speed, e.g. looking along +x gives (3, 0, 0).
				entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 3), (0), (entity.getLookAngle().z * 3)));
				if (entityiterator instanceof Player) {
					// Stun and ragdoll of 30 are flagged dirty so that the client receives them.
					entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 30;
					entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = 30;
					entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					// A hit breaks a normal or perfect block and resets BlockDebounce with it.
					if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
							|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
						entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (entityiterator instanceof LivingEntity) {
					// Mobs get the same effects, written to persistent data.
					entityiterator.getPersistentData().putDouble("Stunned", 30);
					entityiterator.getPersistentData().putDouble("Ragdoll", 30);
					if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
						entityiterator.getPersistentData().putBoolean("Blocking", false);
						entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
						entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
					}
				}
			}
		}
		// Removal runs only on the server, after all targets.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
