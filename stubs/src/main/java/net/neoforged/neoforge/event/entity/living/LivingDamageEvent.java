// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Posted just before (Pre: the damage can still be changed) and after (Post) health is lowered. */
public abstract class LivingDamageEvent extends LivingEvent {
	private final DamageSource source;
	private final float originalDamage;

	protected LivingDamageEvent(LivingEntity entity, DamageSource source, float originalDamage) {
		super(entity);
		this.source = source;
		this.originalDamage = originalDamage;
	}

	public DamageSource getSource() {
		return source;
	}

	public float getOriginalDamage() {
		return originalDamage;
	}

	public static class Pre extends LivingDamageEvent {
		/**
		 * Nothing here can change it, while NeoForge's Pre lets listeners set a new damage.
		 */
		private float newDamage;

		public Pre(LivingEntity entity, DamageSource source, float damage) {
			super(entity, source, damage);
			this.newDamage = damage;
		}

		public float getNewDamage() {
			return newDamage;
		}
	}

	public static class Post extends LivingDamageEvent {
		private final float newDamage;

		public Post(LivingEntity entity, DamageSource source, float originalDamage, float newDamage) {
			super(entity, source, originalDamage);
			this.newDamage = newDamage;
		}
	}
}
