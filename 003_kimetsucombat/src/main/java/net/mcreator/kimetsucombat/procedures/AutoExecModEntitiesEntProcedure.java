/*
 * Executes marked ragdolled victims around a given entity. After a delay of 1 it collects every
 * entity within a 60-block-inflated box around that entity's position, sorted nearest first. It
 * selects those that are not in the kimetsu_combat:bosses tag, are in FullRagdoll state by either
 * the attachment or persistent data, and whose AutoExec string equals the entity's UUID. Each
 * selected victim is marked as gripped by the entity, taken out of ragdoll, flagged Killed in both
 * stores, and hit twice for 1000 generic damage.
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

public class AutoExecModEntitiesEntProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean FirstDetect = false;
		double Random = 0;
		// The scan is deferred by one queued step, so it sees positions and flags as they are
		// after the current call finishes.
		KimetsuCombatMod.queueServerWork(1, () -> {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Inflating a zero-size box by 60 gives a 120-wide cube centered on the entity;
				// the filter accepts everything, and selection happens in the loop.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(60.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The ragdoll check accepts either store, since players keep FullRagdoll in
					// the attachment and other entities in persistent data.
					if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))
							&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))
							&& entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
						entityiterator.getPersistentData().putString("Gripping", entity.getStringUUID());
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Gripping = entity.getStringUUID();
							_vars.markSyncDirty();
						}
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
						// A second 1000-damage hit is queued one step later, with invulnerability
						// reset again, so a victim still alive after the first hit takes another.
						entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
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
