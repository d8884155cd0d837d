package net.mcreator.kimetsucombat.procedures;

import java.util.ArrayList;

import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Runs the damage over time that DoTCallerProcedure writes on a victim: each "*DoTDuration" counts
 * down by 1 per tick and "*DoTDmg" is taken from health whenever what remains is a multiple of the
 * step, the way DoTEventsProcedure runs its timers (Flame hits as often as Burn, Kocho as seldom as
 * the Kocho timer).
 */
@EventBusSubscriber
public class DoTTickerProcedure {
	/**
	 * Before DoTEventsProcedure, so a DoT hit that empties health is caught by its downed check in
	 * the same tick.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onEntityTick(EntityTickEvent.Pre event) {
		Entity entity = event.getEntity();
		LevelAccessor world = entity.level();
		// Each DoT runs on its own timer, so several can tick on one entity at once.
		tick(world, entity, "DT", 10, "", false);
		tick(world, entity, "Flame", 5, "dotflame", true);
		tick(world, entity, "Sun", 10, "dotsun", false);
		tick(world, entity, "Insect", 10, "dotinsect", true);
		tick(world, entity, "InsectDiluted", 10, "dotinsectdiluted", true);
		tick(world, entity, "InsectConcentrated", 10, "dotinsectconcentrated", true);
		tick(world, entity, "InsectMultiplier", 10, "dotinsectmult", false);
		tick(world, entity, "Kocho", 20, "dotkocho", false);
	}

	/** A coloured effect is the hybrid one unless the DoT's "*DoTColor" is "Slayer". */
	private static void tick(LevelAccessor world, Entity entity, String dot, int step, String effect, boolean coloured) {
		// A missing key reads as 0, so an entity without this DoT returns here.
		double remaining = entity.getPersistentData().getDouble(dot + "DoTDuration");
		if (remaining < 1)
			return;
		// A downed entity keeps its remaining DoTs frozen, as the timers of DoTEventsProcedure do.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll || entity.getPersistentData().getBoolean("FullRagdoll"))
			return;
		remaining = remaining - 1;
		entity.getPersistentData().putDouble(dot + "DoTDuration", remaining);
		// Cleared on every tick of an active DoT, so other hits landing meanwhile are not cut by
		// invulnerability.
		entity.invulnerableTime = 0;
		// E.g. Flame from 20 with step 5 hits when 15, 10 and 5 remain: three hits, none at 0.
		if (remaining == 0 || remaining % step != 0)
			return;
		double damage = entity.getPersistentData().getDouble(dot + "DoTDmg");
		// Health is set directly, so armour and damage events do not apply. Only a LivingEntity
		// takes it.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) (_entity.getHealth() - damage));
		// Damage to a boss is credited to the players tracking it, per boss type.
		if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				// Only players whose FallDmgTracker holds this boss's UUID are credited.
				if (entityiterator.getPersistentData().getString("FallDmgTracker").equals(entity.getStringUUID())) {
					if (entity instanceof ChainedDemonEntity)
						credit(entityiterator, "ChainedDemonDmg", damage);
					if (entity instanceof KilabashDemonEntity)
						credit(entityiterator, "KilabashDemonDmg", damage);
					if (entity instanceof HandDemonEntity)
						credit(entityiterator, "HandDemonDmg", damage);
					if (entity instanceof MarichiDemonEntity)
						credit(entityiterator, "MarichiDmg", damage);
					if (entity instanceof ScylerEntity)
						credit(entityiterator, "ScylerDmg", damage);
					if (entity instanceof NisaelEntity)
						credit(entityiterator, "NisaelDmg", damage);
				}
			}
		}
		// E.g. Flame becomes "dotflamehybrid" unless FlameDoTColor is "Slayer".
		if (coloured && !entity.getPersistentData().getString(dot + "DoTColor").equals("Slayer"))
			effect = effect + "hybrid";
		// DT has an empty effect, so it deals damage without particles. The command runs only on
		// the server.
		if (!effect.isEmpty() && !entity.level().isClientSide() && entity.getServer() != null) {
			entity.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(),
							entity.level().getServer(), entity),
					"photon fx photon:kimetsucombat/" + effect + " entity @s 0 " + (dot.equals("Kocho") ? "-0.5" : "-1") + " 0 0 0 0 1 1 1 0 true true");
		}
	}

	/**
	 * Adds to the player's running total; a missing key starts from 0.
	 */
	private static void credit(Entity player, String key, double damage) {
		player.getPersistentData().putDouble(key, player.getPersistentData().getDouble(key) + damage);
	}
}
