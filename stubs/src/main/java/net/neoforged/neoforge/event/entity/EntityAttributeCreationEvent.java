// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus event: gives each living entity type its attribute table (kept in DefaultAttributes). */
public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> added = new LinkedHashMap<>();

	public EntityAttributeCreationEvent() {
	}

	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		if (DefaultAttributes.hasSupplier(type) || added.containsKey(type))
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
		added.put(type, supplier);
		// This writes to DefaultAttributes at once, while NeoForge applies the collected table
		// after the event.
		DefaultAttributes.put(type, supplier);
	}
}
