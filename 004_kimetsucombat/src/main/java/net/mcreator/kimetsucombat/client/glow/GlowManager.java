package net.mcreator.kimetsucombat.client.glow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Клиентский реестр активных свечений в памяти. Записи добавляются через
 * {@link #put} и снимаются через {@link #remove}/{@link #removeAll}; рендерер
 * читает {@link #get}/{@link #hasOutline}; устаревшие записи чистят
 * {@link #tick}/{@link #pruneAgainst}.
 */
public class GlowManager {
	/**
	 * Одно свечение. Больший {@code priority} задаёт outline-цвет.
	 * {@code expiryTick < 0} — без срока, до явного снятия.
	 * {@code fillBloom > 0} добавляет аддитивный bloom-проход заливки.
	 */
	public record Glow(String id, int priority, boolean throughWalls, long expiryTick,
					   int outlineColor, int fillColor, float fillBloom) {
	}

	/** id сущности -> (id свечения -> свечение). */
	private static final Map<UUID, Map<String, Glow>> GLOWS = new ConcurrentHashMap<>();

	/** Счётчик клиентских тиков, по нему сравнивается expiryTick. */
	private static long clientTick = 0L;

	public static void put(UUID target, Glow glow) {
		// Re-putting the same glow id replaces it in place and keeps its insertion slot. The inner
		// LinkedHashMap is not synchronized, so callers must stay on one thread.
		GLOWS.computeIfAbsent(target, k -> new LinkedHashMap<>()).put(glow.id(), glow);
	}

	/** Снимает одно свечение с сущности; true, если оно было. */
	public static boolean remove(UUID target, String id) {
		Map<String, Glow> map = GLOWS.get(target);
		if (map == null) return false;
		boolean removed = map.remove(id) != null;
		// Empty inner maps are dropped so isEmpty() and get() treat the entity as having no glows.
		if (map.isEmpty()) GLOWS.remove(target);
		return removed;
	}

	public static boolean removeAll(UUID target) {
		return GLOWS.remove(target) != null;
	}

	public static void clear() {
		GLOWS.clear();
	}

	public static boolean isEmpty() {
		return GLOWS.isEmpty();
	}

	/** Текущий клиентский тик. */
	public static long now() {
		return clientTick;
	}

	/** Активные свечения сущности по возрастанию приоритета, или {@code null}, если их нет. */
	public static List<Glow> get(UUID target) {
		Map<String, Glow> map = GLOWS.get(target);
		if (map == null || map.isEmpty()) return null;
		List<Glow> list = new ArrayList<>(map.values());
		// Stable sort: equal priorities keep insertion order, and the highest priority is drawn
		// last.
		list.sort(Comparator.comparingInt(Glow::priority));
		return list;
	}

	/** outlineColor свечения с наибольшим приоритетом; -1, если контура нет. */
	public static int outlineColor(UUID target) {
		Map<String, Glow> map = GLOWS.get(target);
		if (map == null) return -1;
		int best = -1;
		int bestPriority = Integer.MIN_VALUE;
		for (Glow g : map.values()) {
			// ">=" lets the later-inserted glow win a priority tie; negative outlineColor means
			// "no outline" and is skipped.
			if (g.outlineColor() >= 0 && g.priority() >= bestPriority) {
				bestPriority = g.priority();
				best = g.outlineColor();
			}
		}
		return best;
	}

	public static boolean hasOutline(UUID target) {
		return outlineColor(target) >= 0;
	}

	/** Продвигает клиентский тик и удаляет истёкшие свечения. */
	public static void tick() {
		clientTick++;
		// Expiry is inclusive: a glow with expiryTick 10 is gone after the tick that makes
		// clientTick 10.
		GLOWS.values().forEach(map -> map.values().removeIf(g -> g.expiryTick() >= 0 && clientTick >= g.expiryTick()));
		GLOWS.values().removeIf(Map::isEmpty);
	}

	/** Удаляет свечения удалённых и мёртвых сущностей уровня. */
	public static void pruneAgainst(ClientLevel level) {
		if (GLOWS.isEmpty()) return;
		// Only entities still in the render list are checked; glows on entities that already left
		// the level stay until clear().
		for (Entity e : level.entitiesForRendering()) {
			// Health <= 0 is checked as well as isDeadOrDying so corpses in their death animation
			// stop glowing at once.
			if (e.isRemoved() || (e instanceof LivingEntity le && (le.isDeadOrDying() || le.getHealth() <= 0.0f)))
				GLOWS.remove(e.getUUID());
		}
	}
}
