// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.util.INBTSerializable;

/** A kind of data attached to entities: a default made on first read, and (for serializable ones) a copy through NBT. */
public final class AttachmentType<T> {
	private final Function<Entity, T> defaultValue;
	private final boolean serializable;
	private final boolean copyOnDeath;

	private AttachmentType(Builder<T> builder) {
		this.defaultValue = builder.defaultValue;
		this.serializable = builder.serializable;
		this.copyOnDeath = builder.copyOnDeath;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		return new Builder<>(holder -> defaultValue.get(), false);
	}

	public static <T> Builder<T> builder(Function<Entity, T> defaultValue) {
		return new Builder<>(defaultValue, false);
	}

	public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValue) {
		return new Builder<>(holder -> defaultValue.get(), true);
	}

	public T createDefault(Entity holder) {
		return defaultValue.apply(holder);
	}

	public boolean isSerializable() {
		return serializable;
	}

	public boolean copyOnDeath() {
		return copyOnDeath;
	}

	/** A copy of value for another holder: serializable values go through serializeNBT/deserializeNBT, others are shared. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object copyValue(Object value, Entity into) {
		if (!serializable || !(value instanceof INBTSerializable source))
			return value;
		HolderLookup.Provider provider = provider(into);
		T copy = createDefault(into);
		((INBTSerializable) copy).deserializeNBT(provider, source.serializeNBT(provider));
		return copy;
	}

	private static HolderLookup.Provider provider(Entity entity) {
		try {
			return entity.registryAccess();
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static class Builder<T> {
		private final Function<Entity, T> defaultValue;
		private final boolean serializable;
		private boolean copyOnDeath;

		private Builder(Function<Entity, T> defaultValue, boolean serializable) {
			this.defaultValue = defaultValue;
			this.serializable = serializable;
		}

		public Builder<T> copyOnDeath() {
			this.copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
