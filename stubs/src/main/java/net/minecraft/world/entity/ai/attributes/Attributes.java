// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
	/** The attributes by their registry id (minecraft:generic.<name>), as the attribute command names them. */
	private static final Map<ResourceLocation, Holder<Attribute>> BY_ID = new HashMap<>();

	public static final Holder<Attribute> ARMOR = attribute("armor", 0.0, 0.0, 30.0);
	public static final Holder<Attribute> ATTACK_DAMAGE = attribute("attack_damage", 2.0, 0.0, 2048.0);
	public static final Holder<Attribute> ATTACK_SPEED = attribute("attack_speed", 4.0, 0.0, 1024.0);
	public static final Holder<Attribute> FOLLOW_RANGE = attribute("follow_range", 32.0, 0.0, 2048.0);
	public static final Holder<Attribute> JUMP_STRENGTH = attribute("jump_strength", 0.42, 0.0, 32.0);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = attribute("knockback_resistance", 0.0, 0.0, 1.0);
	public static final Holder<Attribute> MAX_HEALTH = attribute("max_health", 20.0, 1.0, 1024.0);
	public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed", 0.7, 0.0, 1024.0);
	public static final Holder<Attribute> STEP_HEIGHT = attribute("step_height", 0.6, 0.0, 10.0);

	private static Holder<Attribute> attribute(String name, double defaultValue, double min, double max) {
		Holder<Attribute> holder = Holder.direct(new Attribute("attribute.name.generic." + name, defaultValue, min, max));
		BY_ID.put(ResourceLocation.withDefaultNamespace("generic." + name), holder);
		return holder;
	}

	/** The attribute of that id, or null. */
	public static Holder<Attribute> byId(ResourceLocation id) {
		return BY_ID.get(id);
	}
}
