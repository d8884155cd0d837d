/*
 * Defines a hostile mob that never despawns and whose combat state is kept in synced entity data
 * fields, which are written to and read back from the save tag. Its behaviour comes from procedure
 * classes: every baseTick runs DemonNormalAIProcedure, and DemonNormalAttackContProcedure gates
 * both the targeting goal and the two melee goals. On the client, each tick drives ten animation
 * states from ten predicate procedures. Changes to ANIM can also start or stop those same states
 * by index. After vanilla spawn setup, DemonNormalSpawnInitialProcedure runs once.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.procedures.DemonNormalAIProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalAttackContProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalBlockReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalCarriedReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalGripReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalHeavyProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalRagdollReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalRushreturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSpawnInitialProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSwing1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSwing2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSwing3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSwing4ReturnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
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

public class DemonNormalEntity extends Monster {
	/**
	 * Skin name synced to clients, defaulting to "demonnormal1" and saved under the "Texture" key.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.STRING);
	/**
	 * Animation command: a value n from 0 to 9 starts animationStateN, and -(n+1) stops it. For
	 * example, 3 starts animationState3 and -4 stops it; any other value is ignored.
	 */
	public static final EntityDataAccessor<Integer> ANIM = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.INT);
	/**
	 * Spawn coordinates kept as whole blocks, 0 until set, and persisted so they survive a reload.
	 */
	public static final EntityDataAccessor<Integer> DATA_spawnLocationX = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_spawnLocationY = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_spawnLocationZ = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.INT);
	/**
	 * Synced counter and flags, each with its own save key; the synced-data defaults are 0 or
	 * false.
	 */
	public static final EntityDataAccessor<Integer> DATA_swingCounter = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_blocking = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_carried = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_gripping = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_lunging = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_ragdoll = SynchedEntityData.defineId(DemonNormalEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Index N of each state matches ANIM value N in onSyncedDataUpdated and the Nth predicate in
	 * tick.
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

	public DemonNormalEntity(EntityType<DemonNormalEntity> type, Level world) {
		super(type, world);
		// With a reward of 0, killing this mob drops no experience.
		xpReward = 0;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this keeps the mob loaded in the world
		// however far players go.
		setPersistenceRequired();
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
		// Only fires when the stored value actually changes, so setting ANIM to the value it
		// already holds does not restart that animation.
		if (ANIM.equals(key)) {
			switch (this.entityData.get(ANIM)) {
				case -10 -> animationState9.stop();
				case -9 -> animationState8.stop();
				case -8 -> animationState7.stop();
				case -7 -> animationState6.stop();
				case -6 -> animationState5.stop();
				case -5 -> animationState4.stop();
				case -4 -> animationState3.stop();
				case -3 -> animationState2.stop();
				case -2 -> animationState1.stop();
				case -1 -> animationState0.stop();
				// start stamps the current tickCount as the animation's start time, so playback
				// begins from its first frame.
				case 0 -> animationState0.start(tickCount);
				case 1 -> animationState1.start(tickCount);
				case 2 -> animationState2.start(tickCount);
				case 3 -> animationState3.start(tickCount);
				case 4 -> animationState4.start(tickCount);
				case 5 -> animationState5.start(tickCount);
				case 6 -> animationState6.start(tickCount);
				case 7 -> animationState7.start(tickCount);
				case 8 -> animationState8.start(tickCount);
				case 9 -> animationState9.start(tickCount);
			}
		}
		// Still forwarded to the parent so vanilla keys handled there keep working.
		super.onSyncedDataUpdated(key);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// These defaults are also what an entity keeps for any key missing from its save tag.
		builder.define(TEXTURE, "demonnormal1");
		builder.define(ANIM, 0);
		builder.define(DATA_spawnLocationX, 0);
		builder.define(DATA_spawnLocationY, 0);
		builder.define(DATA_spawnLocationZ, 0);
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
		// Targets any LivingEntity, with no line-of-sight or reachability requirement, but only
		// while the attack procedure allows it.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, LivingEntity.class, false, false) {
			@Override
			public boolean canUse() {
				double x = DemonNormalEntity.this.getX();
				double y = DemonNormalEntity.this.getY();
				double z = DemonNormalEntity.this.getZ();
				Entity entity = DemonNormalEntity.this;
				Level world = DemonNormalEntity.this.level();
				// The vanilla check runs first, and && skips the procedure whenever that check
				// fails.
				return super.canUse() && DemonNormalAttackContProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = DemonNormalEntity.this.getX();
				double y = DemonNormalEntity.this.getY();
				double z = DemonNormalEntity.this.getZ();
				Entity entity = DemonNormalEntity.this;
				Level world = DemonNormalEntity.this.level();
				return super.canContinueToUse() && DemonNormalAttackContProcedure.execute(entity);
			}
		});
		// Melee with a fixed reach: a squared distance under 9 means the target must be within 3
		// blocks, for example 2.9 blocks gives 8.41.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// isTimeToAttack also enforces the goal's attack cooldown between swings.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 9 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				double x = DemonNormalEntity.this.getX();
				double y = DemonNormalEntity.this.getY();
				double z = DemonNormalEntity.this.getZ();
				Entity entity = DemonNormalEntity.this;
				Level world = DemonNormalEntity.this.level();
				return super.canUse() && DemonNormalAttackContProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = DemonNormalEntity.this.getX();
				double y = DemonNormalEntity.this.getY();
				double z = DemonNormalEntity.this.getZ();
				Entity entity = DemonNormalEntity.this;
				Level world = DemonNormalEntity.this.level();
				return super.canContinueToUse() && DemonNormalAttackContProcedure.execute(entity);
			}
		});
		// Second melee goal at lower priority; when both goals claim the same control flags, the
		// selector keeps the lower number.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// Reach here is own width squared plus the target's width, not squared. For
				// example, widths of 0.6 and 0.6 give 0.36 + 0.6 = 0.96, which is about 0.98
				// blocks.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()
						&& this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				double x = DemonNormalEntity.this.getX();
				double y = DemonNormalEntity.this.getY();
				double z = DemonNormalEntity.this.getZ();
				Entity entity = DemonNormalEntity.this;
				Level world = DemonNormalEntity.this.level();
				return super.canUse() && DemonNormalAttackContProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = DemonNormalEntity.this.getX();
				double y = DemonNormalEntity.this.getY();
				double z = DemonNormalEntity.this.getZ();
				Entity entity = DemonNormalEntity.this;
				Level world = DemonNormalEntity.this.level();
				return super.canContinueToUse() && DemonNormalAttackContProcedure.execute(entity);
			}
		});
		// Idle looking and swimming to stay afloat run at the lowest priorities.
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	public SoundEvent getDeathSound() {
		// The sound is looked up by its namespaced id in the sound registry each time it is
		// requested.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:scream"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// The vanilla setup finishes before the procedure runs, so the procedure sees a fully
		// initialised mob.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		DemonNormalSpawnInitialProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Key names must match those in readAdditionalSaveData, or values are lost on reload.
		compound.putString("Texture", this.getTexture());
		compound.putInt("DataspawnLocationX", (this.entityData.get(DATA_spawnLocationX)));
		compound.putInt("DataspawnLocationY", (this.entityData.get(DATA_spawnLocationY)));
		compound.putInt("DataspawnLocationZ", (this.entityData.get(DATA_spawnLocationZ)));
		compound.putInt("DataswingCounter", (this.entityData.get(DATA_swingCounter)));
		compound.putBoolean("Datablocking", (this.entityData.get(DATA_blocking)));
		compound.putBoolean("Datacarried", (this.entityData.get(DATA_carried)));
		compound.putBoolean("Datagripping", (this.entityData.get(DATA_gripping)));
		compound.putBoolean("Datalunging", (this.entityData.get(DATA_lunging)));
		compound.putBoolean("Dataragdoll", (this.entityData.get(DATA_ragdoll)));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each key is checked before reading, so tags saved without some field leave that field at
		// its synced default.
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
		if (compound.contains("DataspawnLocationX"))
			this.entityData.set(DATA_spawnLocationX, compound.getInt("DataspawnLocationX"));
		if (compound.contains("DataspawnLocationY"))
			this.entityData.set(DATA_spawnLocationY, compound.getInt("DataspawnLocationY"));
		if (compound.contains("DataspawnLocationZ"))
			this.entityData.set(DATA_spawnLocationZ, compound.getInt("DataspawnLocationZ"));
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
		// Animation states exist only for rendering, so they are updated only on the logical
		// client.
		if (level().isClientSide()) {
			// animateWhen starts the state if its predicate is true and the state is stopped, and
			// stops it when the predicate is false. A state started through ANIM is therefore
			// stopped on the next client tick unless its predicate also returns true.
			animationState0.animateWhen(DemonNormalRagdollReturnProcedure.execute(this), tickCount);
			animationState1.animateWhen(DemonNormalGripReturnProcedure.execute(this), tickCount);
			animationState2.animateWhen(DemonNormalCarriedReturnProcedure.execute(this), tickCount);
			animationState3.animateWhen(DemonNormalRushreturnProcedure.execute(this), tickCount);
			animationState4.animateWhen(DemonNormalHeavyProcedure.execute(this), tickCount);
			animationState5.animateWhen(DemonNormalSwing4ReturnProcedure.execute(this), tickCount);
			animationState6.animateWhen(DemonNormalSwing3ReturnProcedure.execute(this), tickCount);
			animationState7.animateWhen(DemonNormalSwing2ReturnProcedure.execute(this), tickCount);
			animationState8.animateWhen(DemonNormalSwing1ReturnProcedure.execute(this), tickCount);
			animationState9.animateWhen(DemonNormalBlockReturnProcedure.execute(this), tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the parent baseTick with the current position, so the procedure sees this
		// tick's vanilla updates.
		DemonNormalAIProcedure.execute(level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the standard mob attributes and overrides only the ones listed.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.1);
		builder = builder.add(Attributes.MAX_HEALTH, 120);
		builder = builder.add(Attributes.ARMOR, 0);
		// Attack damage of 0 means vanilla melee hits carry no base damage of their own.
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.STEP_HEIGHT, 0);
		// Vanilla limits knockback resistance to at most 1, so 10 acts as full resistance.
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10);
		return builder;
	}
}
