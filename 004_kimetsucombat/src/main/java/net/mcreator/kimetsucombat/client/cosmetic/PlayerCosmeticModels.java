/*
 * Builds the list of overlay player models a player currently wears, from their synced variables:
 * the style mark, the hat, face and body cosmetics looked up by name through
 * CosmeticModelResolver, the blade and sheath for the blade type, the clan mark and the slayer
 * uniform. Models are added in that fixed order and null entries are dropped at the end. The glow
 * renderer reuses this list so it can fill the cosmetics along with the body.
 */
package net.mcreator.kimetsucombat.client.cosmetic;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.kimetsucombat.init.KimetsuCombatModHumanoidModels;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.model.PlayerModel;

/**
 * Собирает набор PlayerModel-надстроек, которые сейчас отображаются на игроке:
 * метка стиля, косметика, клинок/ножны, клановая метка и форма.
 */
public final class PlayerCosmeticModels {
	private PlayerCosmeticModels() {
	}

	/**
	 * Returns a new list on every call. Style and ThanatoType must be non-null, because a switch
	 * on a null String throws NullPointerException; values not listed add nothing.
	 */
	public static List<PlayerModel<?>> collect(KimetsuCombatModVariables.PlayerVariables vars) {
		List<PlayerModel<?>> models = new ArrayList<>();
		// Invisibility overrides every other flag, so an invisible player gets an empty list, with
		// no marks or uniform.
		if (vars.Invisible) return models;

		// (1) Метка стиля.
		if (vars.markActive) {
			switch (vars.Style) {
				case "Wind" -> models.add(KimetsuCombatModHumanoidModels.WIND_MARK_BIND);
				case "Flame" -> models.add(KimetsuCombatModHumanoidModels.FLAME_MARK_BIND);
				case "Thunder" -> models.add(KimetsuCombatModHumanoidModels.THUNDER_MARK_BIND);
				case "Sun" -> models.add(KimetsuCombatModHumanoidModels.SUN_MARK_BIND);
				case "Water" -> models.add(KimetsuCombatModHumanoidModels.WATER_MARK_BIND);
				case "Insect" -> models.add(KimetsuCombatModHumanoidModels.INSECT_MARK_BIND);
				case "Mist" -> models.add(KimetsuCombatModHumanoidModels.MIST_MARK_BIND);
				case "Moon" -> models.add(KimetsuCombatModHumanoidModels.MOON_MARK_BIND);
				default -> {
				}
			}
		}

		// (2)-(4) Косметика по слотам; "mahoragawheel" в слоте шляпы пропускается.
		if (!"mahoragawheel".equals(vars.HatCosmetic)) addResolved(models, vars.HatCosmetic);
		// Unknown, empty or null ids resolve to null and are skipped. For example, "Golden_Shades"
		// normalizes to "goldenshades", which maps to GOLDEN_GLASSES_BIND.
		addResolved(models, vars.FaceCosmetic);
		addResolved(models, vars.BodyCosmetic);

		// (5) Клинок: в руке (и ножны) при экипировке, иначе только ножны/клинок за спиной.
		if (vars.ThanatoEquipped) {
			// When the blade is equipped, "Rusty" and "Normal" share the same blade and sheath
			// models, while "Soryuu" and "GreatSword" each add a single model.
			switch (vars.ThanatoType) {
				case "Rusty", "Normal" -> {
					models.add(KimetsuCombatModHumanoidModels.THANATO_BIND);
					models.add(KimetsuCombatModHumanoidModels.THANATO_SHEATHED_BIND);
				}
				case "Hashira" -> {
					models.add(KimetsuCombatModHumanoidModels.HASHIRA_THANATO_BIND);
					models.add(KimetsuCombatModHumanoidModels.THANATO_SHEATHED_BIND);
				}
				case "Soryuu" -> models.add(KimetsuCombatModHumanoidModels.SORYUU_BIND);
				case "GreatSword" -> models.add(KimetsuCombatModHumanoidModels.GREAT_SWORD_BIND);
				case "Insect" -> {
					models.add(KimetsuCombatModHumanoidModels.INSECT_THANATO_BIND);
					models.add(KimetsuCombatModHumanoidModels.INSECT_THANATO_SHEATHED);
				}
				default -> {
				}
			}
		} else {
			// When the blade is not equipped, only the carried form is shown. "Soryuu" uses the
			// same model either way, and "GreatSword" switches to its back model.
			switch (vars.ThanatoType) {
				case "Rusty", "Normal" ->
						models.add(KimetsuCombatModHumanoidModels.THANATO_SHEATHED_BIND);
				case "Hashira" ->
						models.add(KimetsuCombatModHumanoidModels.HASHIRA_THANATO_SHEATHED_BIND);
				case "Soryuu" ->
						models.add(KimetsuCombatModHumanoidModels.SORYUU_BIND);
				case "GreatSword" -> models.add(KimetsuCombatModHumanoidModels.GREAT_SWORD_BACK_BIND);
				case "Insect" ->
						models.add(KimetsuCombatModHumanoidModels.INSECT_THANATO_SHEATHED);
				default -> {
				}
			}
		}

		// (6) Клановая метка Kamado / Tsugikuni.
		if ("Kamado".equals(vars.Clan) || "Tsugikuni".equals(vars.Clan)) {
			models.add(KimetsuCombatModHumanoidModels.KAMADO_MARK_BIND);
		}

		// (7) Форма истребителя.
		if (vars.SlayerQuest >= 6.0) {
			// The uniform appears from quest stage 6.0 upward, so a value of 5.9 shows nothing
			// here.
			models.add(KimetsuCombatModHumanoidModels.SLAYER_UNIFORM_BIND);
		}

		// Неинициализированные модели отбрасываются.
		models.removeIf(m -> m == null);
		return models;
	}

	private static void addResolved(List<PlayerModel<?>> models, String cosmeticId) {
		PlayerModel<?> model = CosmeticModelResolver.resolve(cosmeticId);
		if (model != null) models.add(model);
	}
}
