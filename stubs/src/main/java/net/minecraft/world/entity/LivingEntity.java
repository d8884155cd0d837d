// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health;
	private float lastHurt;
	private boolean dead;
	public int hurtTime;
	public int hurtDuration = 10;
	public int deathTime;
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRot;
	public float yHeadRotO;
	public final WalkAnimationState walkAnimation = new WalkAnimationState();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = type == null ? null : DefaultAttributes.getSupplier(type);
		if (supplier == null)
			supplier = createLivingAttributes().build();
		supplier.fill(attributes);
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
				.add(Attributes.STEP_HEIGHT).add(Attributes.JUMP_STRENGTH);
	}

	// attributes

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance == null ? attribute.value().getDefaultValue() : instance.getValue();
	}

	// health

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	/** The size factor of the entity (the scale attribute is not kept here: always 1). */
	public float getScale() {
		return 1.0F;
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	public float getSpeed() {
		return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
	}

	// damage: incoming event (cancellable, amount settable), invulnerability frames, Pre/Post events, death

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level() != null && level().isClientSide())
			return false;
		if (isRemoved() || isDeadOrDying() || isInvulnerable())
			return false;
		LivingIncomingDamageEvent incoming = new LivingIncomingDamageEvent(this, source, amount);
		NeoForge.EVENT_BUS.post(incoming);
		if (incoming.isCanceled())
			return false;
		amount = incoming.getAmount();
		if (amount <= 0.0F)
			return false;
		float applied;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			applied = amount - lastHurt;
			lastHurt = amount;
		} else {
			applied = amount;
			lastHurt = amount;
			invulnerableTime = 20;
			hurtTime = hurtDuration;
		}
		actuallyHurt(source, applied);
		hurtMarked = true;
		if (isDeadOrDying())
			die(source);
		return true;
	}

	protected void actuallyHurt(DamageSource source, float amount) {
		LivingDamageEvent.Pre pre = new LivingDamageEvent.Pre(this, source, amount);
		NeoForge.EVENT_BUS.post(pre);
		float damage = pre.getNewDamage();
		if (damage <= 0.0F)
			return;
		// Health drops by the full event damage here, with no armor, enchantment or absorption
		// reduction as in the game.
		setHealth(getHealth() - damage);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount, damage));
	}

	public void die(DamageSource source) {
		if (dead)
			return;
		LivingDeathEvent event = new LivingDeathEvent(this, source);
		NeoForge.EVENT_BUS.post(event);
		if (event.isCanceled()) {
			if (health <= 0.0F)
				health = 1.0F;
			return;
		}
		dead = true;
		onDeath(source);
	}

	/** What happens after a death that was not cancelled: a mob is removed, a player stays until it respawns. */
	protected void onDeath(DamageSource source) {
		remove(RemovalReason.KILLED);
	}

	public void kill() {
		hurt(level().damageSources().genericKill(), Float.MAX_VALUE);
	}

	// effects

	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	public boolean addEffect(MobEffectInstance effect, Entity source) {
		MobEffectInstance old = effects.get(effect.getEffect());
		if (old == null) {
			effects.put(effect.getEffect(), new MobEffectInstance(effect));
			return true;
		}
		return old.update(effect);
	}

	protected void tickEffects() {
		Iterator<MobEffectInstance> it = effects.values().iterator();
		while (it.hasNext()) {
			if (!it.next().tick())
				it.remove();
		}
	}

	// items

	public ItemStack getMainHandItem() {
		// Always the empty stack, since this stub keeps no equipment, while the game returns what
		// the main hand holds.
		return ItemStack.EMPTY;
	}

	// movement state

	public boolean onClimbable() {
		// Always false here, while the game checks the block the entity stands in.
		return false;
	}

	/**
	 * Always false here, while the game reports elytra flight.
	 */
	public boolean isFallFlying() {
		return false;
	}

	@Override
	public void setYHeadRot(float rot) {
		this.yHeadRot = rot;
	}

	// ticking

	@Override
	public void baseTick() {
		super.baseTick();
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (hurtTime > 0)
			hurtTime--;
		if (isDeadOrDying())
			deathTime++;
		if (level() == null || !level().isClientSide())
			tickEffects();
	}

	@Override
	public void tick() {
		super.tick();
		aiStep();
	}

	/**
	 * Empty here, so a living entity is never moved by its own movement or physics, unlike the
	 * game.
	 */
	public void aiStep() {
	}
}
