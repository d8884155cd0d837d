/*
 * Runs the same execution sweep as the procedure above, keyed on sourceentity. One queued step
 * after the call it scans a box inflated by 60 around that entity. Every non-boss entity in
 * FullRagdoll state whose AutoExec string equals the source's UUID is marked as gripped by the
 * source and cleared from ragdoll. It is then flagged Killed in both persistent data and the
 * attachment, and hit for 1000 generic damage twice, one step apart.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AutoExecModEntitiesProcedure {
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		boolean FirstDetect = false;
		double Random = 0;
		// Deferring by one queued step means ragdoll and AutoExec flags set during the current
		// call are already in place when the scan runs.
		KimetsuCombatMod.queueServerWork(1, () -> {
			{
				Vec3 _center = new Vec3(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ());
				// Sorting by squared distance from the center means the nearest matching victims
				// are processed first.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(60.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// A victim must pass all three tests: not tagged as a boss, ragdolled in
					// either store, and marked with this source's UUID under AutoExec; an empty or
					// different AutoExec string excludes it.
					if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))
							&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))
							&& entityiterator.getPersistentData().getString("AutoExec").equals(sourceentity.getStringUUID())) {
						entityiterator.getPersistentData().putString("Gripping", sourceentity.getStringUUID());
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Gripping = sourceentity.getStringUUID();
							_vars.markSyncDirty();
						}
						// FullRagdoll is cleared in both stores so the victim no longer matches on
						// a later sweep.
						entityiterator.getPersistentData().putBoolean("FullRagdoll", false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FullRagdoll = false;
							_vars.markSyncDirty();
						}
						entityiterator.getPersistentData().putBoolean("Killed", true);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Killed = true;
							_vars.markSyncDirty();
						}
						entityiterator.invulnerableTime = 0;
						// The hit uses a generic damage source with no attacking entity, so it is
						// not credited to the source.
						entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
						// The follow-up hit comes one step later with invulnerability cleared, so
						// it still lands if the victim survived the first.
						KimetsuCombatMod.queueServerWork(1, () -> {
							entityiterator.invulnerableTime = 0;
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
						});
					}
				}
			}
		});
	}
}
