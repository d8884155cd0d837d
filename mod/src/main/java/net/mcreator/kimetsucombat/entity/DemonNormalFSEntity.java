/*
 * A hostile melee mob that keeps a synced texture name, one synced integer and six synced
 * booleans, all saved to and restored from NBT. Its targeting and melee chase use vanilla goals,
 * but DemonNormalAttackContProcedure gates every check of both goals. DemonNormalFSAIProcedure
 * runs on every base tick. On the client, ten animation states are switched on or off each tick,
 * each by its own boolean procedure, so several can play at once. DemonNormalSpawnInitialProcedure
 * runs once on a fresh spawn, not when the mob is loaded from disk.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.procedures.DemonNormalAttackContProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSAIProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSBlockProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSCarryProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSGripProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSHeavyProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSRagdollProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSRushProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSSwing1Procedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSSwing2Procedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSSwing3Procedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalFSSwing4Procedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSpawnInitialProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class DemonNormalFSEntity extends Monster {
	/**
	 * Synced so the client reads the same texture name the server sets; its default comes from
	 * defineSynchedData.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(DemonNormalFSEntity.class, EntityDataSerializers.STRING);
	/**
	 * This class never changes the counter or the flags itself. It only gives them defaults and
	 * saves and loads them.
	 */
	public static final EntityDataAccessor<Integer> DATA_swingCounter = SynchedEntityData.defineId(DemonNormalFSEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_blocking = SynchedEntityData.defineId(DemonNormalFSEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_carried = SynchedEntityData.defineId(DemonNormalFSEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_gripping = SynchedEntityData.defineId(DemonNormalFSEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_lunging = SynchedEntityData.defineId(DemonNormalFSEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_ragdoll = SynchedEntityData.defineId(DemonNormalFSEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Client-side animation timelines, each driven in tick by one procedure: animationState0 by
	 * DemonNormalFSRagdollProcedure through animationState9 by DemonNormalFSBlockProcedure.
	 */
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

	public DemonNormalFSEntity(EntityType<DemonNormalFSEntity> type, Level world) {
		super(type, world);
		// No experience is dropped on death. Persistence keeps the mob from natural despawning, as
		// removeWhenFarAway also does.
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "demonnormal1");
		builder.define(DATA_swingCounter, 0);
		builder.define(DATA_blocking, false);
		builder.define(DATA_carried, false);
		builder.define(DATA_gripping, false);
		builder.define(DATA_lunging, false);
		builder.define(DATA_ragdoll, false);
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
		// The goal can pick any LivingEntity, with mustSee and mustReach both false. The procedure
		// check is repeated in canContinueToUse, so a target already held is dropped as soon as
		// the procedure returns false.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonNormalAttackContProcedure.execute(DemonNormalFSEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonNormalAttackContProcedure.execute(DemonNormalFSEntity.this);
			}
		});
		// Speed modifier 1, and no pursuit of targets it cannot see. It shares the gate with the
		// target goal, so both stop in the same check when the procedure returns false.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonNormalAttackContProcedure.execute(DemonNormalFSEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonNormalAttackContProcedure.execute(DemonNormalFSEntity.this);
			}
		});
		// Lower numbers win. FloatGoal claims only the jump flag, so it can run alongside the
		// melee goal, while random looking yields to the melee goal.
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(4, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:scream"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		DemonNormalSpawnInitialProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", this.getTexture());
		compound.putInt("DataswingCounter", this.entityData.get(DATA_swingCounter));
		compound.putBoolean("Datablocking", this.entityData.get(DATA_blocking));
		compound.putBoolean("Datacarried", this.entityData.get(DATA_carried));
		compound.putBoolean("Datagripping", this.entityData.get(DATA_gripping));
		compound.putBoolean("Datalunging", this.entityData.get(DATA_lunging));
		compound.putBoolean("Dataragdoll", this.entityData.get(DATA_ragdoll));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		// Each value is read only when its key exists, so a save without a key keeps the default.
		// For example, a tag lacking "Dataragdoll" loads with ragdoll false.
		super.readAdditionalSaveData(compound);
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
		if (compound.contains("DataswingCounter"))
			this.entityData.set(DATA_swingCounter, compound.getInt("DataswingCounter"));
		if (compound.contains("Datablocking"))
			this.entityData.set(DATA_blocking, compound.getBoolean("Datablocking"));
		if (compound.contains("Datacarried"))
			this.entityData.set(DATA_carried, compound.getBoolean("Datacarried"));
		if (compound.contains("Datagripping"))
			this.entityData.set(DATA_gripping, compound.getBoolean("Datagripping"));
		if (compound.contains("Datalunging"))
			this.entityData.set(DATA_lunging, compound.getBoolean("Datalunging"));
		if (compound.contains("Dataragdoll"))
			this.entityData.set(DATA_ragdoll, compound.getBoolean("Dataragdoll"));
	}

	@Override
	public void tick() {
		super.tick();
		// Animation states are only used for rendering, so only the client evaluates the
		// procedures. animateWhen starts a state at the current tickCount when its condition turns
		// true and stops it when false, so a state keeps running without restarting while its
		// condition holds.
		if (this.level().isClientSide()) {
			this.animationState0.animateWhen(DemonNormalFSRagdollProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(DemonNormalFSGripProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(DemonNormalFSCarryProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(DemonNormalFSRushProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(DemonNormalFSHeavyProcedure.execute(this), this.tickCount);
			this.animationState5.animateWhen(DemonNormalFSSwing4Procedure.execute(this), this.tickCount);
			this.animationState6.animateWhen(DemonNormalFSSwing3Procedure.execute(this), this.tickCount);
			this.animationState7.animateWhen(DemonNormalFSSwing2Procedure.execute(this), this.tickCount);
			this.animationState8.animateWhen(DemonNormalFSSwing1Procedure.execute(this), this.tickCount);
			this.animationState9.animateWhen(DemonNormalFSBlockProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		// baseTick runs on both the server and the client, so the AI procedure is called on each
		// side every tick with the current coordinates.
		super.baseTick();
		DemonNormalFSAIProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * The mob walks slowly and has 120 health. The 64-block follow range bounds how far it finds
	 * targets. Step height is zero and attack damage zero. Knockback resistance of 10 is clamped
	 * by the attribute's 0 to 1 range, which gives full resistance.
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
