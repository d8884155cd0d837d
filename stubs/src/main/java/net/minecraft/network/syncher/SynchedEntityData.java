// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/** Synced entity values: defined with defaults by the entity, read with get, written with set (a change calls onSyncedDataUpdated). */
public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();

	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		synchronized (ID_COUNTS) {
			int next = 0;
			for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
				Integer n = ID_COUNTS.get(c);
				if (n != null) {
					next = n;
					break;
				}
			}
			// No limit is checked; the game throws once an id would pass 254.
			ID_COUNTS.put(owner, next + 1);
			return new EntityDataAccessor<>(next, serializer);
		}
	}

	public static final class DataItem<T> {
		private T value;

		DataItem(EntityDataAccessor<T> accessor, T value) {
			this.value = value;
		}
	}

	private final Entity entity;
	private final Map<Integer, DataItem<?>> items;

	private SynchedEntityData(Entity entity, Map<Integer, DataItem<?>> items) {
		this.entity = entity;
		this.items = items;
	}

	@SuppressWarnings("unchecked")
	private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
		DataItem<?> item = items.get(accessor.id());
		if (item == null)
			throw new IllegalArgumentException("Synced data " + accessor.id() + " is not defined for " + entity.getClass().getSimpleName());
		return (DataItem<T>) item;
	}

	public <T> T get(EntityDataAccessor<T> accessor) {
		return item(accessor).value;
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		set(accessor, value, false);
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
		DataItem<T> item = item(accessor);
		if (force || !Objects.equals(value, item.value)) {
			// No dirty flag is set and nothing is sent; the game marks the change for the next
			// entity data packet.
			item.value = value;
			entity.onSyncedDataUpdated(accessor);
		}
	}

	public static class Builder {
		private final Entity entity;
		private final Map<Integer, DataItem<?>> items = new HashMap<>();

		public Builder(Entity entity) {
			this.entity = entity;
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			if (items.containsKey(accessor.id()))
				throw new IllegalArgumentException("Duplicate synced data id " + accessor.id());
			items.put(accessor.id(), new DataItem<>(accessor, value));
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(entity, items);
		}
	}
}
