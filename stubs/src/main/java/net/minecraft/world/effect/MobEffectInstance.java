// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** An effect on a living entity: it counts its duration down each server tick and ends at 0 (-1 is infinite). */
public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public boolean isInfiniteDuration() {
		return duration == INFINITE_DURATION;
	}

	/** Takes over a new application of the same effect: a higher amplifier wins, an equal one keeps the longer duration. */
	public boolean update(MobEffectInstance other) {
		boolean changed = false;
		// A weaker but longer effect is lost here; the game keeps it hidden and resumes it when
		// the stronger one ends.
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && (other.isInfiniteDuration() || (!isInfiniteDuration() && other.duration > duration))) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
			ambient = other.ambient;
			visible = other.visible;
			showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}

	/** One tick: returns whether the effect is still active afterwards. */
	public boolean tick() {
		if (isInfiniteDuration())
			return true;
		if (duration > 0)
			duration--;
		return duration > 0;
	}

	@Override
	public String toString() {
		return effect.value() + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
