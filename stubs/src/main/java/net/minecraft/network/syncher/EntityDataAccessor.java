// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.syncher;

/** A synced data slot: its number within the entity class (superclass slots first) and its serializer. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
	public int getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EntityDataAccessor<?> other && other.id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
