// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.effect;

public class MobEffect {
	private final MobEffectCategory category;
	private String descriptionId = "effect";

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
	}

	MobEffect named(String id) {
		this.descriptionId = id;
		return this;
	}

	@Override
	public String toString() {
		return descriptionId;
	}
}
