/*
 * Defines a hostile mob with the same goals, persistence and stats as the Slayer type, but without
 * a synced ANIM value or per-tick procedures. It still exposes eleven public AnimationState
 * fields. A synced TEXTURE string, defaulting to "slayertwo1", is saved under "Texture" and
 * restored on load. DemonAttackContProcedure decides, on every start and continuation check,
 * whether the targeting and melee goals may run.
 */
package net.mcreator.kimetsucombat.entity;

import net.mcreator.kimetsucombat.procedures.DemonAttackContProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SlayerTwoEntity extends Monster {
	/**
	 * Texture name synced to clients; setTexture and a loaded save are the ways it changes.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(SlayerTwoEntity.class, EntityDataSerializers.STRING);
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState6 = new AnimationState();
	public final AnimationState animationState7 = new AnimationState();
	public final AnimationState animationState8 = new AnimationState();
	public final AnimationState animationState9 = new AnimationState();
	public final AnimationState animationState10 = new AnimationState();

	public SlayerTwoEntity(EntityType<SlayerTwoEntity> type, Level world) {
		super(type, world);
		// Zero means no experience drops on death.
		xpReward = 0;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this stops the mob from despawning at
		// any distance.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "slayertwo1");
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
		// Any LivingEntity within the 64-block follow range qualifies, with no sight or path
		// required. A false result from the procedure stops the goal and clears the target.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonAttackContProcedure.execute(SlayerTwoEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(SlayerTwoEntity.this);
			}
		});
		// Melee chase at speed multiplier 1, gated by the same procedure so that targeting and
		// chasing stop together.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonAttackContProcedure.execute(SlayerTwoEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(SlayerTwoEntity.this);
			}
		});
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(4, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// The texture is persisted so that a reloaded mob keeps its appearance.
		compound.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Without the key, the "slayertwo1" default from defineSynchedData stays in place.
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * 120 health, 0.1 movement and zero base attack damage. Knockback resistance 10 exceeds the
	 * attribute's range and is clamped to full resistance.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.1);
		builder = builder.add(Attributes.MAX_HEALTH, 120);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.STEP_HEIGHT, 0);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10);
		return builder;
	}
}
