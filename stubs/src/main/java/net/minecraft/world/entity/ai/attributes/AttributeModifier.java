// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/** A change to an attribute's value, known by its id. */
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
	public enum Operation {
		ADD_VALUE("add_value"), ADD_MULTIPLIED_BASE("add_multiplied_base"), ADD_MULTIPLIED_TOTAL("add_multiplied_total");

		private final String name;

		Operation(String name) {
			this.name = name;
		}

		/** The operation by the name the attribute command takes, or null. */
		public static Operation byName(String name) {
			for (Operation operation : values())
				if (operation.name.equals(name))
					return operation;
			return null;
		}
	}
}
