package net.mcreator.kimetsucombat.client.cosmetic;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.kimetsucombat.init.KimetsuCombatModHumanoidModels;
import net.minecraft.client.model.PlayerModel;

/**
 * Резолвит строку косметики (PlayerVariables.HatCosmetic / FaceCosmetic /
 * BodyCosmetic) в PlayerModel-поле из KimetsuCombatModHumanoidModels через
 * рефлексию. Имя поля нормализуется (без {@code _}, lower case, без
 * суффикса {@code bind}/{@code bing}) и сравнивается с нормализованной строкой.
 * Результаты и промахи кэшируются.
 */
public final class CosmeticModelResolver {
	private CosmeticModelResolver() {
	}

	/** Нормализованная строка косметики -> имя поля, когда именование расходится. */
	private static final Map<String, String> OVERRIDES = Map.of(
			"goldenshades", "GOLDEN_GLASSES_BIND",
			"gigacollar", "GIGA_COLLAR_BIND",
			"archaniacnecklace", "ARCHANIAC_ESSENCE_BIND",
			"shifterscars", "SHIFTER_SCARS_BING"
	);

	private static final Map<String, PlayerModel<?>> CACHE = new HashMap<>();
	private static final Set<String> MISSES = new HashSet<>();

	/** {@code null}/пустая/неизвестная строка -> {@code null} (модели нет). */
	public static PlayerModel<?> resolve(String rawId) {
		String id = normalize(rawId);
		// Normalizing first makes null, "" and "__" all empty, so they return null without
		// touching the cache or reflection.
		if (id.isEmpty() || MISSES.contains(id)) return null;
		// Only non-null models are cached; a field that reads null is retried on the next call
		// instead of being remembered as a miss.
		PlayerModel<?> model = CACHE.get(id);
		if (model != null) return model;

		Field field = null;
		// Override names bypass the stem scan entirely; if the named field does not exist the id
		// is recorded as a miss, not retried by prefix.
		String override = OVERRIDES.get(id);
		if (override != null) {
			field = findField(override);
		} else {
			// Точное совпадение стебля имени поля со строкой имеет приоритет;
			// иначе берётся самый длинный стебель, являющийся префиксом строки.
			Field prefixMatch = null;
			int prefixLen = -1;
			for (Field f : KimetsuCombatModHumanoidModels.class.getDeclaredFields()) {
				if (!PlayerModel.class.isAssignableFrom(f.getType())) continue;
				String stem = normalize(f.getName());
				// Drops a trailing "bind"/"bing" so "GOLDEN_GLASSES_BIND" compares as
				// "goldenglasses".
				if (stem.endsWith("bind") || stem.endsWith("bing")) stem = stem.substring(0, stem.length() - 4);
				if (stem.equals(id)) {
					field = f;
					break;
				}
				// Strict ">" keeps the first field seen among equal-length stems, so the winner
				// depends on getDeclaredFields order, which the JVM does not fix.
				if (!stem.isEmpty() && id.startsWith(stem) && stem.length() > prefixLen) {
					prefixMatch = f;
					prefixLen = stem.length();
				}
			}
			if (field == null) field = prefixMatch;
		}

		if (field == null) {
			// Misses are permanent for the life of the class; a later-initialized field with that
			// stem will not be found.
			MISSES.add(id);
			return null;
		}
		try {
			// Needed when the target field is not public; the read is static, hence get(null).
			field.setAccessible(true);
			model = (PlayerModel<?>) field.get(null);
			if (model != null) CACHE.put(id, model);
			return model;
		} catch (IllegalAccessException ignored) {
			MISSES.add(id);
			return null;
		}
	}

	private static Field findField(String name) {
		try {
			return KimetsuCombatModHumanoidModels.class.getDeclaredField(name);
		} catch (NoSuchFieldException ignored) {
			return null;
		}
	}

	/** Убирает underscore'ы и приводит к lower case; null-safe. */
	private static String normalize(String s) {
		return s == null ? "" : s.replace("_", "").toLowerCase();
	}
}
