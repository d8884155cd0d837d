/*
 * Handles a projectile striking an entity: unless the struck entity is the shooter, it plays a
 * slash-hit sound, breaks the target's guard, deals damage scaled by the shooter's multipliers,
 * halts the target and stuns it. Players keep their guard and stun state in the synced
 * PLAYER_VARIABLES attachment, while other living entities keep it in persistent-data keys.
 * Whenever all three entities are non-null, the immediate source is discarded on the server at the
 * end, even if no damage was dealt.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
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
	 * Does nothing if any entity is null; entity is the one struck, sourceentity supplies the
	 * damage multipliers, and immediatesourceentity is the one removed afterwards.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		String skillName = "";
		boolean gripDetect = false;
		boolean firstdetect = false;
		double random = 0;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		// A projectile that hits its own shooter deals nothing and is only removed.
		if (sourceentity != entity) {
			if (world instanceof Level _lvl) {
				// On the server, passing null as the player sends the sound to every nearby
				// listener; on the client it is only played locally.
				if (!_lvl.isClientSide()) {
					_lvl.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
				} else {
					_lvl.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
							1, 1, false);
				}
			}
			if (entity instanceof Player) {
				// A hit breaks an active guard: all three block flags are cleared and marked for
				// sync before damage is applied.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true) {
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
				// Resetting invulnerableTime lets this hit land even if the target was damaged
				// moments ago.
				entity.invulnerableTime = 0;
				// Damage is 17.5 times the shooter's SkillMultiplier and DamageMultipliers; for
				// example, 1.5 and 2 give 52.5.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (17.5 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
								* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
				// Zeroing motion and setting Stunned to 40 freezes the target; for players the
				// stun reaches the client through the synced attachment.
				entity.setDeltaMovement(new Vec3(0, 0, 0));
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 40;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof LivingEntity) {
				// Non-player mobs keep the same guard flags and stun value as persistent-data keys
				// instead.
				if (entity.getPersistentData().getBoolean("Blocking") == true) {
					entity.getPersistentData().putBoolean("Blocking", false);
					entity.getPersistentData().putBoolean("PerfectBlocking", false);
					entity.getPersistentData().putBoolean("BlockDebounce", false);
				}
				entity.invulnerableTime = 0;
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
						(float) (17.5 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
								* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
				entity.setDeltaMovement(new Vec3(0, 0, 0));
				entity.getPersistentData().putDouble("Stunned", 40);
			}
		}
		// Only the server discards the projectile; the removal then reaches clients through normal
		// entity sync.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
