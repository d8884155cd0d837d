/*
 * Handles a heavier projectile hit that freezes its target. Unless the shooter hit itself, it
 * plays a slash sound, cancels any block, deals 15× the shooter's SkillMultiplier and
 * DamageMultipliers, stops the target's motion and sets a stun of 40. Players get this state in
 * the synced PLAYER_VARIABLES attachment and other living entities in persistent NBT keys.
 * Everything happens in one call with no queued work, and the projectile is then discarded on the
 * server.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ArrowHitEntity4Procedure {
	/**
	 * Any null argument returns before the projectile is discarded.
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
		if (sourceentity != entity) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			if (entity instanceof Player) {
				// Blocking does not reduce this hit; it only clears the three block flags, each
				// marked dirty for syncing.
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
				}
				// Resetting invulnerableTime lets this hit land even right after another. Example:
				// multipliers 1.5 and 2 give 15 * 1.5 * 2 = 45 damage.
				entity.invulnerableTime = 0;
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (15 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				// Zeroing velocity holds the target in place and cancels any travel it had.
				entity.setDeltaMovement(new Vec3(0, 0, 0));
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 40;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof LivingEntity) {
				// Non-player targets follow the same steps using NBT keys, which need no sync
				// marking.
				if ((entity.getPersistentData().getBoolean("Blocking"))) {
					{
						Entity _ent = entity;
						_ent.getPersistentData().putBoolean("Blocking", false);
					}
					{
						Entity _ent = entity;
						_ent.getPersistentData().putBoolean("PerfectBlocking", false);
					}
					{
						Entity _ent = entity;
						_ent.getPersistentData().putBoolean("BlockDebounce", false);
					}
				}
				entity.invulnerableTime = 0;
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (15 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				entity.setDeltaMovement(new Vec3(0, 0, 0));
				{
					Entity _ent = entity;
					_ent.getPersistentData().putDouble("Stunned", 40);
				}
			}
		}
		// Runs for any target and for a self hit, so the projectile never survives a hit on the
		// server.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
