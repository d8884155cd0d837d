// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** Ready-made damage sources of a level; each type is a holder keyed by its DamageTypes key. */
public class DamageSources {
	private final Map<ResourceKey<DamageType>, Holder<DamageType>> holders = new HashMap<>();

	public DamageSources() {
	}

	public Holder<DamageType> holder(ResourceKey<DamageType> key) {
		// msgId is the key path here; the game's can differ.
		return holders.computeIfAbsent(key, k -> new Holder.Reference<>(k, new DamageType(k.location().getPath())));
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(holder(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
		return new DamageSource(holder(key), entity);
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
		return new DamageSource(holder(key), direct, causing);
	}

	public DamageSource genericKill() {
		return source(DamageTypes.GENERIC_KILL);
	}
}
