// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.util.INBTSerializable;

/** A kind of data attached to entities: a default made on first read (values that are INBTSerializable are saved with the entity). */
public final class AttachmentType<T> {
	private final Function<Entity, T> defaultValue;

	private AttachmentType(Builder<T> builder) {
		this.defaultValue = builder.defaultValue;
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

	public static class Builder<T> {
		private final Function<Entity, T> defaultValue;

		/**
		 * The serializable flag is dropped; the game saves such values with their holder.
		 */
		private Builder(Function<Entity, T> defaultValue, boolean serializable) {
			this.defaultValue = defaultValue;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
