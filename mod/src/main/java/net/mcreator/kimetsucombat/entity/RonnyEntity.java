/*
 * Defines a persistent, passive character that looks around, floats in water, and plays one
 * client-side animation from its first tick on. The texture name travels to clients through synced
 * entity data. It is stored under "Texture" when saved.
 */
package net.mcreator.kimetsucombat.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class RonnyEntity extends PathfinderMob {
	/**
	 * Synced string key. defineSynchedData gives it the default "ronny".
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(RonnyEntity.class, EntityDataSerializers.STRING);
	/**
	 * The client-side animation that tick starts. A renderer reads it to pose the model.
	 */
	public final AnimationState animationState0 = new AnimationState();

	public RonnyEntity(EntityType<RonnyEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		// Gives no experience. Persistence and the false removeWhenFarAway keep it from
		// despawning.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "ronny");
	}

	public void setTexture(String texture) {
		this.entityData.set(TEXTURE, texture);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 1 runs before 2. Neither goal walks it anywhere.
		this.goalSelector.addGoal(1, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(2, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// An absent key keeps the default "ronny".
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// With the condition always true, animateWhen starts the state on the first client
			// tick and leaves it running. Later ticks do not restart it.
			this.animationState0.animateWhen(true, this.tickCount);
		}
	}

	/**
	 * No spawn placement is registered here.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base mob attributes plus 0.3 speed, 20 health, zero armour and damage, a 16-block follow
		// range and step height 0.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.STEP_HEIGHT, 0);
		return builder;
	}
}
