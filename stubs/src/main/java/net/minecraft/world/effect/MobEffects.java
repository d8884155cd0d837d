// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> CONFUSION = effect("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
	public static final Holder<MobEffect> BLINDNESS = effect("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);

	private static Holder<MobEffect> effect(String name, MobEffectCategory category, int color) {
		return Holder.direct(new MobEffect(category, color).named("effect.minecraft." + name));
	}
}
