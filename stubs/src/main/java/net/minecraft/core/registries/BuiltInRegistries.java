// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * The game's registries. They are the registries made for each key (MappedRegistry.byKey), so what a
 * DeferredRegister registers is found here by id and by value.
 */
public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = MappedRegistry.byKey(Registries.ITEM);
	public static final Registry<EntityType<?>> ENTITY_TYPE = MappedRegistry.byKey(Registries.ENTITY_TYPE);
	public static final Registry<SoundEvent> SOUND_EVENT = new SoundRegistry(MappedRegistry.byKey(Registries.SOUND_EVENT));

	private BuiltInRegistries() {
	}

	/** Makes sure the registries above exist (DeferredRegister calls it before it registers). */
	public static void bootstrap() {
	}

	/**
	 * Sound events: the game's own (namespace minecraft) all exist in the real game, so one asked for by id is
	 * made on first use; other ids resolve only once registered (else null, as in the game).
	 */
	private static final class SoundRegistry extends MappedRegistry<SoundEvent> {
		/** Takes the place of the plain registry of this key, keeping what it already holds. */
		SoundRegistry(MappedRegistry<SoundEvent> before) {
			super(Registries.SOUND_EVENT);
			for (SoundEvent e : before)
				register(before.getKey(e), e);
		}

		@Override
		public SoundEvent get(ResourceLocation id) {
			SoundEvent e = super.get(id);
			// Any minecraft id gets a sound here, even one the game lacks.
			if (e == null && id != null && ResourceLocation.DEFAULT_NAMESPACE.equals(id.getNamespace())) {
				e = SoundEvent.createVariableRangeEvent(id);
				register(id, e);
			}
			return e;
		}
	}
}
