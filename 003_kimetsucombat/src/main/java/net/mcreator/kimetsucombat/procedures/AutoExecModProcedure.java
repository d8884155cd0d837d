/*
 * Finishes off ragdolled targets that are bound to one executing entity, and pays that executor a
 * reward for each one. After the queued delay, it scans every entity in a cube around the
 * executor, nearest first. It keeps each non-boss target whose FullRagdoll flag is set and whose
 * "AutoExec" tag holds the executor's UUID. Each such target is marked as gripped and killed in
 * both its player-variable attachment and its persistent NBT, then takes two 1000-point generic
 * hits one tick apart. Finally one random roll, stored on the executor as DropRNG, decides a bonus
 * drop, while experience and yen are paid on every kill of a recognised demon or slayer tier.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.entity.SlayerEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AutoExecModProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean firstdetect = false;
		double random = 0;
		// The scan runs inside work queued through queueServerWork with a delay of 1, not at once,
		// so it reads whatever entity state holds when that work runs; the entity and world are
		// captured by the lambda.
		KimetsuCombatMod.queueServerWork(1, () -> {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// A zero-size box at the executor's feet, inflated by 60, is a 120-block cube, not
				// a sphere. The filter accepts everything, and the list is sorted by squared
				// distance so the closest targets are handled first. The executor itself is in the
				// list but passes the test below only if its own AutoExec tag names itself.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(60.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// All three conditions must hold: not in the kimetsu_combat:bosses entity tag;
					// ragdolled according to either the attachment or the persistent NBT, so
					// either store alone is enough; and bound to this executor by UUID string.
					if ((!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses"))))
							&& (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll == true)
									|| (entityiterator.getPersistentData().getBoolean("FullRagdoll") == true))
							&& (entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID())) {
						// Gripping, FullRagdoll and Killed are written to both the NBT and the
						// attachment, so code that reads either store sees the same state.
						entityiterator.getPersistentData().putString("Gripping", entity.getStringUUID());
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Gripping = entity.getStringUUID();
							_vars.markSyncDirty();
						}
						entityiterator.getPersistentData().putBoolean("FullRagdoll", false);
						entityiterator.getPersistentData().putBoolean("Killed", true);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FullRagdoll = false;
							_vars.Killed = true;
							_vars.markSyncDirty();
						}
						// Clearing invulnerableTime stops the vanilla damage cooldown from
						// absorbing this hit, and the same is done before the second one.
						entityiterator.invulnerableTime = 0;
						entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
						// A second lethal hit is queued one tick later, reusing the captured
						// target, so a target that survived the first hit is hit again.
						KimetsuCombatMod.queueServerWork(1, () -> {
							entityiterator.invulnerableTime = 0;
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
						});
						// One roll in [0,1) is taken per target and shared by all the tier checks
						// below. For example, 0.45 misses the Easy threshold of 0.3 but meets the
						// Normal threshold of 0.6 and the Hard threshold of 0.9.
						entity.getPersistentData().putDouble("DropRNG", Math.random());
						// Only a DemonNormalEntity whose DemonType is exactly "Easy", "Normal" or
						// "Hard" earns a reward. Any other type or tag value is killed but pays
						// nothing.
						if (entityiterator instanceof DemonNormalEntity && (entityiterator.getPersistentData().getString("DemonType")).equals("Easy")) {
							if (entity.getPersistentData().getDouble("DropRNG") <= 0.3) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.DemonHorns = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns + 1;
									_vars.markSyncDirty();
								}
								// The chat line goes only to a player executor and only on the
								// logical server.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u00A77[+1 Demon Horn! {30% Chance}]"), false);
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// Experience and yen are added whatever the roll gave. Mth.nextInt
								// includes both bounds, so an Easy kill adds 30 to 60 experience
								// and 10 to 20 yen.
								_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 30, 60);
								_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 10, 20);
								_vars.markSyncDirty();
							}
						}
						if (entityiterator instanceof DemonNormalEntity && (entityiterator.getPersistentData().getString("DemonType")).equals("Normal")) {
							if (entity.getPersistentData().getDouble("DropRNG") <= 0.6) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.DemonHorns = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns + 1;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u00A77[+1 Demon Horn! {60% Chance}]"), false);
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// For a Normal demon, 50 to 80 experience and 20 to 30 yen are
								// added, in the same way as for Easy.
								_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 50, 80);
								_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 20, 30);
								_vars.markSyncDirty();
							}
						}
						if (entityiterator instanceof DemonNormalEntity && (entityiterator.getPersistentData().getString("DemonType")).equals("Hard")) {
							if (entity.getPersistentData().getDouble("DropRNG") <= 0.9) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.DemonHorns = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns + 1;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u00A77[+1 Demon Horn! {90% Chance}]"), false);
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// For a Hard demon, 120 to 150 experience and 30 to 50 yen are
								// added.
								_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 120, 150);
								_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 30, 50);
								_vars.markSyncDirty();
							}
						}
						// Slayer kills follow the same three tiers and roll thresholds, keyed on
						// SlayerType, but the bonus drop increments brokenNichirinsCount instead
						// of DemonHorns.
						if (entityiterator instanceof SlayerEntity && (entityiterator.getPersistentData().getString("SlayerType")).equals("Easy")) {
							if (entity.getPersistentData().getDouble("DropRNG") <= 0.3) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.brokenNichirinsCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).brokenNichirinsCount + 1;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u00A77[+1 Broken Nichirin! {30% Chance}]"), false);
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// The slayer payouts match the demon ranges for each tier: Easy
								// 30-60 experience and 10-20 yen, Normal 50-80 and 20-30, Hard
								// 120-150 and 30-50.
								_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 30, 60);
								_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 10, 20);
								_vars.markSyncDirty();
							}
						}
						if (entityiterator instanceof SlayerEntity && (entityiterator.getPersistentData().getString("SlayerType")).equals("Normal")) {
							if (entity.getPersistentData().getDouble("DropRNG") <= 0.6) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.brokenNichirinsCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).brokenNichirinsCount + 1;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u00A77[+1 Broken Nichirin! {60% Chance}]"), false);
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 50, 80);
								_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 20, 30);
								_vars.markSyncDirty();
							}
						}
						if (entityiterator instanceof SlayerEntity && (entityiterator.getPersistentData().getString("SlayerType")).equals("Hard")) {
							if (entity.getPersistentData().getDouble("DropRNG") <= 0.9) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.brokenNichirinsCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).brokenNichirinsCount + 1;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u00A77[+1 Broken Nichirin! {90% Chance}]"), false);
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 120, 150);
								_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 30, 50);
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		});
	}
}
