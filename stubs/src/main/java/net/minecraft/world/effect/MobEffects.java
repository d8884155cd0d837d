// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SPEED = effect("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF);
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = effect("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = effect("resistance", MobEffectCategory.BENEFICIAL, 0x9146F0);
	public static final Holder<MobEffect> REGENERATION = effect("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
	public static final Holder<MobEffect> CONFUSION = effect("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
	public static final Holder<MobEffect> BLINDNESS = effect("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
	public static final Holder<MobEffect> INVISIBILITY = effect("invisibility", MobEffectCategory.BENEFICIAL, 0xF6F6F6);
	public static final Holder<MobEffect> WEAKNESS = effect("weakness", MobEffectCategory.HARMFUL, 0x484D48);

	private static Holder<MobEffect> effect(String name, MobEffectCategory category, int color) {
		return Holder.direct(new MobEffect(category, color).named("effect.minecraft." + name));
	}
}
