/*
 * Defines a hostile boss monster whose animation, texture, spawn location and behaviour flags live
 * in synchronized entity data, so the server's values reach the client. When the server changes
 * ANIM, onSyncedDataUpdated starts or stops one of six animation states, and the client tick stops
 * one-shot animations once they have run their full length. Every base tick hands control to an
 * external AI procedure, while the target and melee goals run only while another procedure allows
 * attacking. A boss bar is shown to each player tracking the entity and follows its health. The
 * synchronized fields are also saved to and restored from NBT.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.client.model.animations.chainedDemonAnimation;
import net.mcreator.kimetsucombat.procedures.ChainedDemonAIProcedure;
import net.mcreator.kimetsucombat.procedures.ChainedDemonSpawnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonAttackContProcedure;
import net.mcreator.kimetsucombat.procedures.IdleConditionProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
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

public class ChainedDemonEntity extends Monster {
	/**
	 * Texture name read back by getTexture; its default is "chaineddemon", and it is saved under
	 * the "Texture" key.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.STRING);
	/**
	 * Animation command: a value n from 0 to 5 starts animationStateN, and -(n+1) stops it. For
	 * example, 3 starts the slam state and -4 stops it. Any other value changes nothing.
	 */
	public static final EntityDataAccessor<Integer> ANIM = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.INT);
	/**
	 * Spawn location and the flags below are only stored, synchronized and persisted by this
	 * class; any meaning they carry comes from the procedures that read them.
	 */
	public static final EntityDataAccessor<Integer> DATA_spawnLocationX = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_spawnLocationY = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_spawnLocationZ = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_swingCounter = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_blocking = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_carried = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_gripping = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_lunging = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_ragdoll = SynchedEntityData.defineId(ChainedDemonEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * State 0 is the idle loop driven in tick. States 1 to 5 match the punch1, punch2, slam,
	 * slamland and defeat animations checked in tick.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	/**
	 * Red boss bar split into ten notches. Its title is taken from the display name at
	 * construction.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

	public ChainedDemonEntity(EntityType<ChainedDemonEntity> type, Level world) {
		super(type, world);
		// Killing this mob yields no experience.
		xpReward = 0;
		setNoAi(false);
		// Marks the mob as persistent; together with removeWhenFarAway returning false, this keeps
		// it from despawning.
		setPersistenceRequired();
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
		// Only ANIM is handled here. Reacting to the synced change runs on the client, which is
		// where the animation states are used.
		if (ANIM.equals(key)) {
			switch (this.entityData.get(ANIM)) {
				case -6 -> this.animationState5.stop();
				case -5 -> this.animationState4.stop();
				case -4 -> this.animationState3.stop();
				case -3 -> this.animationState2.stop();
				case -2 -> this.animationState1.stop();
				case -1 -> this.animationState0.stop();
				// A start from ANIM 0 lasts only until the next client tick, because tick calls
				// animateWhen on this state every tick and starts or stops it by the idle
				// condition.
				case 0 -> this.animationState0.start(this.tickCount);
				case 1 -> this.animationState1.start(this.tickCount);
				case 2 -> this.animationState2.start(this.tickCount);
				case 3 -> this.animationState3.start(this.tickCount);
				case 4 -> this.animationState4.start(this.tickCount);
				case 5 -> this.animationState5.start(this.tickCount);
			}
		}
		// Passes the key on so the superclass still reacts to its own synced fields.
		super.onSyncedDataUpdated(key);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// These defaults stay in effect for any field whose key is missing when the entity is
		// loaded.
		builder.define(TEXTURE, "chaineddemon");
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
		// Priority-1 target goal that may pick any LivingEntity, without requiring sight or a
		// reachable path. The extra procedure check is made both when the goal starts and on each
		// continuation check, so a false result drops the current target.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false) {
			@Override
			public boolean canUse() {
				double x = ChainedDemonEntity.this.getX();
				double y = ChainedDemonEntity.this.getY();
				double z = ChainedDemonEntity.this.getZ();
				Entity entity = ChainedDemonEntity.this;
				Level world = ChainedDemonEntity.this.level();
				return super.canUse() && DemonAttackContProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = ChainedDemonEntity.this.getX();
				double y = ChainedDemonEntity.this.getY();
				double z = ChainedDemonEntity.this.getZ();
				Entity entity = ChainedDemonEntity.this;
				Level world = ChainedDemonEntity.this.level();
				return super.canContinueToUse() && DemonAttackContProcedure.execute(entity);
			}
		});
		// Melee goal at priority 2, moving at speed modifier 1 and not following a target it
		// cannot see. When it and the priority-3 goal can both run, this one is preferred.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// 20.25 is 4.5 squared, so a hit can land once the target is within 4.5 blocks,
				// the attack cooldown is over and there is line of sight.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 20.25 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				double x = ChainedDemonEntity.this.getX();
				double y = ChainedDemonEntity.this.getY();
				double z = ChainedDemonEntity.this.getZ();
				Entity entity = ChainedDemonEntity.this;
				Level world = ChainedDemonEntity.this.level();
				return super.canUse() && DemonAttackContProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = ChainedDemonEntity.this.getX();
				double y = ChainedDemonEntity.this.getY();
				double z = ChainedDemonEntity.this.getZ();
				Entity entity = ChainedDemonEntity.this;
				Level world = ChainedDemonEntity.this.level();
				return super.canContinueToUse() && DemonAttackContProcedure.execute(entity);
			}
		});
		// Fallback melee goal with a shorter reach, gated by the same procedure.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// Reach is this mob's width squared plus the target's unsquared width. For
				// example, widths 1.0 and 0.6 give 1.6 squared distance, about 1.26 blocks.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth() && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				double x = ChainedDemonEntity.this.getX();
				double y = ChainedDemonEntity.this.getY();
				double z = ChainedDemonEntity.this.getZ();
				Entity entity = ChainedDemonEntity.this;
				Level world = ChainedDemonEntity.this.level();
				return super.canUse() && DemonAttackContProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = ChainedDemonEntity.this.getX();
				double y = ChainedDemonEntity.this.getY();
				double z = ChainedDemonEntity.this.getZ();
				Entity entity = ChainedDemonEntity.this;
				Level world = ChainedDemonEntity.this.level();
				return super.canContinueToUse() && DemonAttackContProcedure.execute(entity);
			}
		});
		// Idle looking and swimming sit below the attack goals in priority.
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getDeathSound() {
		// The death sound is looked up by id in the sound registry each time it is needed.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:scream"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Vanilla spawn setup runs first, so the spawn procedure sees an initialized mob. The
		// group data from super is returned unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		ChainedDemonSpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", this.getTexture());
		compound.putInt("DataspawnLocationX", this.entityData.get(DATA_spawnLocationX));
		compound.putInt("DataspawnLocationY", this.entityData.get(DATA_spawnLocationY));
		compound.putInt("DataspawnLocationZ", this.entityData.get(DATA_spawnLocationZ));
		compound.putInt("DataswingCounter", this.entityData.get(DATA_swingCounter));
		compound.putBoolean("Datablocking", this.entityData.get(DATA_blocking));
		compound.putBoolean("Datacarried", this.entityData.get(DATA_carried));
		compound.putBoolean("Datagripping", this.entityData.get(DATA_gripping));
		compound.putBoolean("Datalunging", this.entityData.get(DATA_lunging));
		compound.putBoolean("Dataragdoll", this.entityData.get(DATA_ragdoll));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		// Each key is checked before reading, so saves lacking a field keep the default from
		// defineSynchedData.
		super.readAdditionalSaveData(compound);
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
		// Animation states matter only for rendering, so this bookkeeping runs on the client
		// alone.
		if (this.level().isClientSide()) {
			// Plays the idle loop exactly while the procedure returns true, and stops it
			// otherwise.
			this.animationState0.animateWhen(IdleConditionProcedure.execute(this), this.tickCount);
			if (this.animationState1.isStarted()) {
				// The accumulated time is divided by 1000 to get seconds for comparison with the
				// animation length. For example, 1500 ms gives 1.5 s, which ends a 1.2 s
				// non-looping punch1; a looping animation is restarted at the current tick
				// instead.
				float timeinseconds = (float) this.animationState1.getAccumulatedTime() / 1000.0F;
				if (timeinseconds >= chainedDemonAnimation.punch1.lengthInSeconds()) {
					if (!chainedDemonAnimation.punch1.looping()) {
						this.animationState1.stop();
					} else {
						this.animationState1.start(this.tickCount);
					}
				}
			}
			if (this.animationState2.isStarted()) {
				float timeinseconds = (float) this.animationState2.getAccumulatedTime() / 1000.0F;
				if (timeinseconds >= chainedDemonAnimation.punch2.lengthInSeconds()) {
					if (!chainedDemonAnimation.punch2.looping()) {
						this.animationState2.stop();
					} else {
						this.animationState2.start(this.tickCount);
					}
				}
			}
			if (this.animationState3.isStarted()) {
				float timeinseconds = (float) this.animationState3.getAccumulatedTime() / 1000.0F;
				if (timeinseconds >= chainedDemonAnimation.slam.lengthInSeconds()) {
					if (!chainedDemonAnimation.slam.looping()) {
						this.animationState3.stop();
					} else {
						this.animationState3.start(this.tickCount);
					}
				}
			}
			if (this.animationState4.isStarted()) {
				float timeinseconds = (float) this.animationState4.getAccumulatedTime() / 1000.0F;
				if (timeinseconds >= chainedDemonAnimation.slamland.lengthInSeconds()) {
					if (!chainedDemonAnimation.slamland.looping()) {
						this.animationState4.stop();
					} else {
						this.animationState4.start(this.tickCount);
					}
				}
			}
			if (this.animationState5.isStarted()) {
				float timeinseconds = (float) this.animationState5.getAccumulatedTime() / 1000.0F;
				if (timeinseconds >= chainedDemonAnimation.defeat.lengthInSeconds()) {
					if (!chainedDemonAnimation.defeat.looping()) {
						this.animationState5.stop();
					} else {
						this.animationState5.start(this.tickCount);
					}
				}
			}
		}
	}

	@Override
	public void baseTick() {
		// Vanilla base ticking runs first, then the AI procedure with the current position.
		// baseTick is reached from tick on both the client and the server, so the procedure runs
		// on both sides.
		super.baseTick();
		ChainedDemonAIProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public void startSeenByPlayer(ServerPlayer sc) {
		super.startSeenByPlayer(sc);
		// Each player that starts tracking the entity is shown the boss bar.
		this.bossInfo.addPlayer(sc);
	}

	@Override
	public void stopSeenByPlayer(ServerPlayer sc) {
		super.stopSeenByPlayer(sc);
		// The bar is removed when the player stops tracking the entity, so no bar is left without
		// its boss.
		this.bossInfo.removePlayer(sc);
	}

	@Override
	public void customServerAiStep() {
		super.customServerAiStep();
		// Progress is the health fraction; for example, 60 of 120 health shows a half bar. This
		// runs in the server AI step, so the bar is updated only while the server is running the
		// mob's AI.
		this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Attribute set built on the base mob attributes: 120 health, slow 0.1 movement and a 64-block
	 * follow range for finding targets. Knockback resistance 10 lies above the attribute's 0 to 1
	 * range, so it is clamped to full resistance.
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
