// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private double baseValue;

	public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public double getValue() {
		return attribute.value().sanitizeValue(baseValue);
	}
}
