/*
 * Defines a hostile mob whose eleven animation states are driven by one synced integer. The server
 * writes ANIM, onSyncedDataUpdated starts or stops the matching state, and tick then stops or
 * restarts a state on the client once its clip from slayerAnimation has played its full length. A
 * synced TEXTURE string, defaulting to "slayer", is saved under the "Texture" key and restored on
 * load. DemonAttackContProcedure gates both targeting and melee, DemonNormalSpawnInitialProcedure
 * runs once after spawn setup, and ManAIProcedure runs on every base tick.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.client.model.animations.slayerAnimation;
import net.mcreator.kimetsucombat.procedures.DemonAttackContProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSpawnInitialProcedure;
import net.mcreator.kimetsucombat.procedures.ManAIProcedure;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

public class SlayerEntity extends Monster {
	/**
	 * Texture name synced to clients; only setTexture or a loaded save replaces the default set in
	 * defineSynchedData.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(SlayerEntity.class, EntityDataSerializers.STRING);
	/**
	 * Animation command: values 0 to 10 start animationState0 to animationState10, and -1 to -11
	 * stop them. It is not written to save data, so a reloaded mob comes back with 0.
	 */
	public static final EntityDataAccessor<Integer> ANIM = SynchedEntityData.defineId(SlayerEntity.class, EntityDataSerializers.INT);
	/**
	 * State n is started by ANIM value n, stopped by ANIM value -(n+1), and checked against its
	 * clip in tick.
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
	public final AnimationState animationState10 = new AnimationState();

	public SlayerEntity(EntityType<SlayerEntity> type, Level world) {
		super(type, world);
		// Zero means the mob drops no experience when killed.
		xpReward = 0;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this keeps the mob from despawning
		// however far players are.
		setPersistenceRequired();
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
		// Runs whenever a synced value changes, on the side that writes it and on each client that
		// receives it. SynchedEntityData only reports a change when the new value differs, so
		// writing the same ANIM value twice does not restart a clip. Another value must be written
		// in between. Example: ANIM -3 stops animationState2, and a later ANIM 2 starts it again
		// at the current tickCount. Values outside -11 to 10 match no case and do nothing.
		if (ANIM.equals(key)) {
			switch (this.entityData.get(ANIM)) {
				case -11 -> this.animationState10.stop();
				case -10 -> this.animationState9.stop();
				case -9 -> this.animationState8.stop();
				case -8 -> this.animationState7.stop();
				case -7 -> this.animationState6.stop();
				case -6 -> this.animationState5.stop();
				case -5 -> this.animationState4.stop();
				case -4 -> this.animationState3.stop();
				case -3 -> this.animationState2.stop();
				case -2 -> this.animationState1.stop();
				case -1 -> this.animationState0.stop();
				case 0 -> this.animationState0.start(this.tickCount);
				case 1 -> this.animationState1.start(this.tickCount);
				case 2 -> this.animationState2.start(this.tickCount);
				case 3 -> this.animationState3.start(this.tickCount);
				case 4 -> this.animationState4.start(this.tickCount);
				case 5 -> this.animationState5.start(this.tickCount);
				case 6 -> this.animationState6.start(this.tickCount);
				case 7 -> this.animationState7.start(this.tickCount);
				case 8 -> this.animationState8.start(this.tickCount);
				case 9 -> this.animationState9.start(this.tickCount);
				case 10 -> this.animationState10.start(this.tickCount);
			}
		}
		// The base call runs for every key, so the vanilla reactions to other synced fields still
		// happen.
		super.onSyncedDataUpdated(key);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Both keys must be defined here during construction, because reading or writing an
		// accessor that was never defined fails.
		builder.define(TEXTURE, "slayer");
		builder.define(ANIM, 0);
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
		// Any LivingEntity within follow range can become a target, with neither sight nor a
		// reachable path required. DemonAttackContProcedure must also return true when the goal
		// starts and on every continuation check. A false result ends the goal, which clears the
		// current target.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonAttackContProcedure.execute(SlayerEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(SlayerEntity.this);
			}
		});
		// Chases at speed multiplier 1, with the keep-following-when-unseen flag off. The same
		// procedure gates it, so chasing and targeting stop together.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonAttackContProcedure.execute(SlayerEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(SlayerEntity.this);
			}
		});
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		// Idle look-around and FloatGoal, which makes the mob swim upward in water, have the
		// lowest priorities.
		this.goalSelector.addGoal(4, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// The base setup runs first, and the group data it returns is passed back unchanged after
		// the spawn procedure.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		DemonNormalSpawnInitialProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// The synced texture is persisted so that a reload restores the same appearance.
		compound.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A save without the key keeps the default texture from defineSynchedData.
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
	}

	@Override
	public void tick() {
		super.tick();
		// Clip-end checks run only on the client; the server only writes ANIM.
		if (this.level().isClientSide()) {
			// States pair with clips in order, from state 0 with m1 through state 10 with lunge.
			checkAnimationEnd(this.animationState0, slayerAnimation.m1);
			checkAnimationEnd(this.animationState1, slayerAnimation.m2);
			checkAnimationEnd(this.animationState2, slayerAnimation.m3);
			checkAnimationEnd(this.animationState3, slayerAnimation.m4);
			checkAnimationEnd(this.animationState4, slayerAnimation.m5);
			checkAnimationEnd(this.animationState5, slayerAnimation.heavy);
			checkAnimationEnd(this.animationState6, slayerAnimation.ragdoll);
			checkAnimationEnd(this.animationState7, slayerAnimation.block);
			checkAnimationEnd(this.animationState8, slayerAnimation.grip);
			checkAnimationEnd(this.animationState9, slayerAnimation.carried);
			checkAnimationEnd(this.animationState10, slayerAnimation.lunge);
		}
	}

	private void checkAnimationEnd(AnimationState state, AnimationDefinition clip) {
		// Accumulated time is in milliseconds, so it is divided by 1000 before being compared with
		// the clip length in seconds. Example: a 0.75 s clip with 760 ms accumulated gives 0.76 >=
		// 0.75. A non-looping clip is then stopped, and a looping one restarts from the current
		// tick, which resets its time. States that have not been started are skipped.
		if (state.isStarted() && state.getAccumulatedTime() / 1000.0F >= clip.lengthInSeconds()) {
			if (!clip.looping())
				state.stop();
			else
				state.start(this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// ManAIProcedure runs after the vanilla base tick, on every tick and on both client and
		// server.
		ManAIProcedure.execute(this.level(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Base values for this type are 120 health, slow 0.1 movement, zero attack damage and a
	 * 64-block follow range. The follow range also limits how far the targeting goal searches.
	 * Knockback resistance 10 lies above the attribute's range and is clamped to full resistance.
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
