/*
 * Listens for damage about to be applied to living entities and handles fall damage taken by
 * entities in the kimetsu_combat:bosses entity type tag. For such a hit, it searches the level's
 * players for those whose FallDmgTracker persistent string equals the boss's UUID string. For each
 * matching player it adds three times the original damage to a per-boss total stored in that
 * player's persistent data. The event handler and the public overload both funnel into one private
 * method, and the event itself is not used beyond that.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class FallDmgTrackerProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingDamageEvent.Pre event) {
		if (event.getEntity() != null) {
			// Passes the original damage, so the credited amount is taken before any later
			// reductions applied to this event.
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getOriginalDamage());
		}
	}

	/**
	 * Entry point for callers with no event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		execute(null, world, damagesource, entity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		if (damagesource == null || entity == null)
			return;
		// Credit players who caused a boss's fall damage with triple that damage
		if ((entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) && (damagesource.is(DamageTypes.FALL))) {
			// Iterates over a copy of the player list, so changes to the level's list during the
			// loop do not affect it.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				// A player with no FallDmgTracker string never matches, because a missing key
				// reads as an empty string and a UUID string is never empty.
				if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
					if (entity instanceof ChainedDemonEntity) {
						// Each boss type has its own key; a missing key reads as 0, so a 4-damage
						// fall starts ChainedDemonDmg at 12. A tagged boss of none of the six
						// types credits nothing.
						entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + (amount * 3)));
					}
					if (entity instanceof KilabashDemonEntity) {
						entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + (amount * 3)));
					}
					if (entity instanceof HandDemonEntity) {
						entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + (amount * 3)));
					}
					if (entity instanceof MarichiDemonEntity) {
						entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + (amount * 3)));
					}
					if (entity instanceof ScylerEntity) {
						entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + (amount * 3)));
					}
					if (entity instanceof NisaelEntity) {
						entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + (amount * 3)));
					}
				}
			}
		}
	}
}
