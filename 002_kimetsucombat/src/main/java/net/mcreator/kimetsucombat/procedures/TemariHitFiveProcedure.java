/*
 * Resolves a hit at x, y, z. It plays a boom sound and spawns a large explosion particle effect
 * one block above the point. It then damages, knocks back and stuns each eligible living entity
 * within radius 2 except the thrower, and clears any block those entities hold. Players keep this
 * state in attached player variables, other entities in persistent data keys of the same names.
 * The hitting entity is discarded on the server at the end.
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

public class TemariHitFiveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		String skillName = "";
		boolean gripDetect = false;
		boolean firstdetect = false;
		double random = 0;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1,
						false);
			}
		}
		// This runs only on a server level: the command has no source entity, permission level 4
		// and suppressed output, and ~ ~1 ~ resolves against the hit point.
		if (world instanceof ServerLevel _level) {
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
							.withSuppressedOutput(),
					"photon fx photon:kimetsucombat/temariexplosionbig block ~ ~1 ~ 0 0 0 0 0 0 2 2 2 0 true true false");
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// A radius of 2 gives a 4-block cube around the hit point; the thrower is excluded
			// below.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// skip the thrower and anything invulnerable or fully ragdolled
				if (entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
						&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
						&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
						&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
					// Resetting invulnerableTime lets this hurt land even if the target was
					// damaged moments before.
					entityiterator.invulnerableTime = 0;
					// Damage is 50 times both of the thrower's multipliers, so 50 × 1.2 × 1.5 =
					// 90; the damage source credits the thrower as the attacker.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
							(float) (50 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
									* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
					// Knockback replaces the target's velocity with the thrower's horizontal look
					// scaled by 3, so a look of (0.6, -0.5, 0.8) gives (1.8, 0, 2.4).
					entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 3), 0, (entity.getLookAngle().z * 3)));
					if (entityiterator instanceof Player) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Stunned and Ragdoll are both set to 30; non-players below get the
							// same values as persistent data doubles.
							_vars.Stunned = 30;
							_vars.Ragdoll = 30;
							_vars.markSyncDirty();
						}
						// the blast breaks any block
						if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
								|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Blocking = false;
								_vars.PerfectBlocking = false;
								_vars.BlockDebounce = false;
								_vars.markSyncDirty();
							}
						}
					} else if (entityiterator instanceof LivingEntity) {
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
		}
		// This runs after the sound, the effect and the damage, even when no entity was hit, so
		// each server-side call removes the hitting entity.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
