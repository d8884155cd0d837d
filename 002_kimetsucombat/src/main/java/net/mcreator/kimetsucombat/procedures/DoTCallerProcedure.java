/*
 * Marks the victims of attacks with damage-over-time data. A hit's damage source, victim and
 * attacker come from the pre-damage event, and the attacker's player variables (armor, style,
 * clan, race and multipliers) decide which tracker, duration and damage keys get written into the
 * victim's persistent data. Each block is independent, so one hit can start several effects at
 * once. A matching later hit rewrites the same keys, so the effect restarts with the new
 * attacker's UUID and damage. Only these values are stored here; no damage is dealt.
 */
package net.mcreator.kimetsucombat.procedures;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class DoTCallerProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingDamageEvent.Pre event) {
		if (event.getEntity() != null) {
			// The original damage, before the event's changes, is what the thresholds below are
			// compared against.
			execute(event, event.getSource(), event.getEntity(), event.getSource().getEntity(), event.getOriginalDamage());
		}
	}

	/**
	 * Public entry for callers that have no event; it passes null through to the shared body.
	 */
	public static void execute(DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		execute(null, damagesource, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		// Damage with no attacking entity, such as falls or fire, stops here, so every branch
		// below can read the attacker's data.
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		String skillname = "";
		double random = 0;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		// Damage-over-time ticks themselves never apply new DoTs
		if (!(damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("kimetsu_combat:do_t"))))) {
			// Dark Thunder needs three things at once: the armor value, a hit of at least 0.5, and
			// a SwingCD of exactly zero.
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MiscArmors2.equals("DarkThunder") && amount >= 0.5
					&& (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD == 0) {
				// Any earlier tracker is overwritten, so the most recent qualifying attacker owns
				// the effect.
				entity.getPersistentData().putString("DTDoTTracker", sourceentity.getStringUUID());
				entity.getPersistentData().putDouble("DTDoTDuration", 301);
				// The base of 1 is scaled by both multipliers; with DamageMultipliers 2 and
				// SkillMultiplier 1.5 the stored value is 3.
				entity.getPersistentData().putDouble("DTDoTDmg",
						1 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
								* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
			}
			// Flame needs a hit of at least 4, so weak hits such as 3.9 start nothing.
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Flame") && amount >= 4) {
				entity.getPersistentData().putString("FlameDoTTracker", sourceentity.getStringUUID());
				entity.getPersistentData().putDouble("FlameDoTDuration", 100);
				entity.getPersistentData().putDouble("FlameDoTDmg",
						2.5 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
								* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Rengoku")) {
					// Rengoku replaces the 2.5 base just written with 5; with both multipliers at
					// 1 the stored value goes from 2.5 to 5.
					entity.getPersistentData().putDouble("FlameDoTDmg",
							5 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
									* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
				}
				// Every race other than Slayer gets the Hybrid color.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
					entity.getPersistentData().putString("FlameDoTColor", "Slayer");
				} else {
					entity.getPersistentData().putString("FlameDoTColor", "Hybrid");
				}
			}
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Sun") && amount >= 4) {
				entity.getPersistentData().putString("SunDoTTracker", sourceentity.getStringUUID());
				entity.getPersistentData().putDouble("SunDoTDuration", 200);
				entity.getPersistentData().putDouble("SunDoTDmg",
						1.5 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
								* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
			}
			// The poison type is read from the attacker's own persistent data. String equality
			// lets at most one of the four branches below match.
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Insect") && amount >= 2) {
				if (sourceentity.getPersistentData().getString("InsectPoison").equals("Normal")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
						entity.getPersistentData().putString("InsectDoTColor", "Slayer");
					} else {
						entity.getPersistentData().putString("InsectDoTColor", "Hybrid");
					}
					entity.getPersistentData().putString("InsectDoTTracker", sourceentity.getStringUUID());
					entity.getPersistentData().putDouble("InsectDoTDuration", 120);
					entity.getPersistentData().putDouble("InsectDoTDmg",
							3 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
									* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
				}
				// Diluted lasts longer than Normal, 240 against 120, but with half the base, 1.5
				// against 3.
				if (sourceentity.getPersistentData().getString("InsectPoison").equals("Diluted")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
						entity.getPersistentData().putString("InsectDilutedDoTColor", "Slayer");
					} else {
						entity.getPersistentData().putString("InsectDilutedDoTColor", "Hybrid");
					}
					entity.getPersistentData().putString("InsectDilutedDoTTracker", sourceentity.getStringUUID());
					entity.getPersistentData().putDouble("InsectDilutedDoTDuration", 240);
					entity.getPersistentData().putDouble("InsectDilutedDoTDmg",
							1.5 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
									* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
				}
				// Concentrated gives the shortest duration, 60, with the highest base, 6.
				if (sourceentity.getPersistentData().getString("InsectPoison").equals("Concentrated")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
						entity.getPersistentData().putString("InsectConcentratedDoTColor", "Slayer");
					} else {
						entity.getPersistentData().putString("InsectConcentratedDoTColor", "Hybrid");
					}
					entity.getPersistentData().putString("InsectConcentratedDoTTracker", sourceentity.getStringUUID());
					entity.getPersistentData().putDouble("InsectConcentratedDoTDuration", 60);
					entity.getPersistentData().putDouble("InsectConcentratedDoTDmg",
							6 * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
									* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
				}
				if (sourceentity.getPersistentData().getString("InsectPoison").equals("Multiplier")) {
					entity.getPersistentData().putString("InsectMultiplierDoTTracker", sourceentity.getStringUUID());
					entity.getPersistentData().putDouble("InsectMultiplierDoTDuration", 120);
					// This damage follows the hit rather than a fixed base: an 8-damage hit with
					// both multipliers at 1 stores 8 / 4 = 2.
					entity.getPersistentData().putDouble("InsectMultiplierDoTDmg", (amount / 4) * (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
							* (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
					// The depletion message is sent only from the server side and only to player
					// attackers.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), true);
					// Clearing the poison to an empty string means no Insect branch matches on
					// later hits until the value is set again.
					sourceentity.getPersistentData().putString("InsectPoison", "");
				}
			}
			// A Kocho victim poisons the attacker in return
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kocho") && amount >= 0.25) {
				// The roles swap here: the tracker, duration and damage go on the attacker, with
				// the victim's UUID.
				sourceentity.getPersistentData().putString("KochoDoTTracker", entity.getStringUUID());
				sourceentity.getPersistentData().putDouble("KochoDoTDuration", 101);
				// The victim's multipliers scale the 0.5 base; with DamageMultipliers 3 and
				// SkillMultiplier 1 it stores 1.5.
				sourceentity.getPersistentData().putDouble("KochoDoTDmg", 0.5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier);
			}
		}
	}
}
