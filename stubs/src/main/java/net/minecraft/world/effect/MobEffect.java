// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.effect;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private String descriptionId = "effect";

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	MobEffect named(String id) {
		this.descriptionId = id;
		return this;
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public int getColor() {
		return color;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public boolean isBeneficial() {
		return category == MobEffectCategory.BENEFICIAL;
	}

	@Override
	public String toString() {
		return descriptionId;
	}
}
