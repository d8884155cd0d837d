// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Working registry: values in registration order, by id and by value (safe to read from the server and client threads). Each new one is listed under its key (see byKey). */
public class MappedRegistry<T> implements Registry<T> {
	private static final Map<ResourceKey<?>, MappedRegistry<?>> ALL = new LinkedHashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<T> values = new ArrayList<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
		synchronized (ALL) {
			ALL.put(key, this);
		}
	}

	/** The registry made for this key, made empty on first call. */
	@SuppressWarnings("unchecked")
	public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<? extends T>> key) {
		synchronized (ALL) {
			MappedRegistry<?> r = ALL.get(key);
			if (r == null)
				r = new MappedRegistry<>((ResourceKey<Registry<Object>>) (ResourceKey<?>) key);
			return (MappedRegistry<T>) r;
		}
	}

	/**
	 * Registering an id that already exists rebinds it to the new value here; the game's registry
	 * refuses a duplicate key.
	 */
	public synchronized Holder.Reference<T> register(ResourceKey<T> k, T value) {
		Holder.Reference<T> ref = byId.get(k.location());
		if (ref == null) {
			ref = new Holder.Reference<>(k, value);
			byId.put(k.location(), ref);
		} else {
			if (ref.isBound())
				values.remove(ref.value());
			ref.bindValue(value);
		}
		byValue.put(value, ref);
		values.add(value);
		return ref;
	}

	public Holder.Reference<T> register(ResourceLocation id, T value) {
		return register(ResourceKey.create(key, id), value);
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public synchronized T get(ResourceLocation id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null || !ref.isBound() ? null : ref.value();
	}

	public synchronized ResourceLocation getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().location();
	}

	/** The holder of this key; one not registered yet is made unbound (key only), bound when its value is registered. */
	public synchronized Holder.Reference<T> holderOrThrow(ResourceKey<T> k) {
		return byId.computeIfAbsent(k.location(), id -> new Holder.Reference<>(k, null));
	}

	@Override
	public synchronized Iterator<T> iterator() {
		return List.copyOf(values).iterator();
	}
}
