/*
 * Defines a hostile, persistent demon mob whose targeting and melee are gated by
 * DemonAttackContProcedure and whose five client animations are each switched by a separate
 * boolean procedure. Synced entity data holds a texture name, a swing counter and a blocking flag,
 * all written to and restored from save data so they survive reloads. On natural or command spawn,
 * finalizeSpawn runs DemonNormalSpawnInitialProcedure after vanilla setup, and the mob plays the
 * kimetsu_combat:scream sound on death.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.procedures.DemonAttackContProcedure;
import net.mcreator.kimetsucombat.procedures.DemonNormalSpawnInitialProcedure;
import net.mcreator.kimetsucombat.procedures.DemonSwing1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonSwing2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonSwing3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonSwing4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonWalkReturnProcedure;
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

public class DemonEntity extends Monster {
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(DemonEntity.class, EntityDataSerializers.STRING);
	/**
	 * Synced integer shared between server logic and client animation procedures; it is persisted
	 * under the DataswingCounter key.
	 */
	public static final EntityDataAccessor<Integer> DATA_swingCounter = SynchedEntityData.defineId(DemonEntity.class, EntityDataSerializers.INT);
	/**
	 * Synced flag persisted under the Datablocking key, readable on both sides.
	 */
	public static final EntityDataAccessor<Boolean> DATA_blocking = SynchedEntityData.defineId(DemonEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Five client-side playback states, index 0 to 4, each driven in tick() by its own Return
	 * procedure: the four swing procedures and the walk procedure.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();

	public DemonEntity(EntityType<DemonEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		// Persistence plus removeWhenFarAway returning false keeps the demon from despawning when
		// players move away.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "demon");
		builder.define(DATA_swingCounter, 0);
		// All three keys need defaults here after the parent's: texture "demon", counter 0 and
		// blocking off.
		builder.define(DATA_blocking, false);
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
		// Targets the nearest living entity of any kind; the two false flags drop the
		// line-of-sight and reachability requirements, leaving DemonAttackContProcedure as the
		// extra filter.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false) {
			@Override
			public boolean canUse() {
				// The procedure is checked on start and again every time the goal asks to
				// continue, so once it returns false the current target is dropped.
				return super.canUse() && DemonAttackContProcedure.execute(DemonEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(DemonEntity.this);
			}
		});
		// Melee attack at speed modifier 1 that stops chasing when it loses sight of the target
		// (false), gated by the same procedure so attacking and targeting turn off together.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonAttackContProcedure.execute(DemonEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(DemonEntity.this);
			}
		});
		// Looking around and floating sit below the combat goals, so they only act when those
		// goals are idle or don't conflict.
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(4, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getDeathSound() {
		// Looks up the sound in the registry on each call; the sound is played only if it is
		// registered under that name.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:scream"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs after vanilla spawn setup, so the procedure can override equipment or attributes
		// applied by super; the parent's group data is returned unchanged.
		DemonNormalSpawnInitialProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", this.getTexture());
		// The swing counter and blocking flag are saved alongside the texture so a reloaded demon
		// resumes with the same values.
		compound.putInt("DataswingCounter", this.entityData.get(DATA_swingCounter));
		compound.putBoolean("Datablocking", this.entityData.get(DATA_blocking));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
		// Each key is restored only when present, so missing entries keep the defaults from
		// defineSynchedData.
		if (compound.contains("DataswingCounter"))
			this.entityData.set(DATA_swingCounter, compound.getInt("DataswingCounter"));
		if (compound.contains("Datablocking"))
			this.entityData.set(DATA_blocking, compound.getBoolean("Datablocking"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Each animateWhen starts its state when the procedure returns true and stops it when
			// false, so any number of the five animations can run at once; the procedures are
			// called only on the client, every tick.
			this.animationState0.animateWhen(DemonSwing1ReturnProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(DemonSwing2ReturnProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(DemonSwing3ReturnProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(DemonSwing4ReturnProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(DemonWalkReturnProcedure.execute(this), this.tickCount);
		}
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Slow movement at 0.1, 120 health and a 64-block follow range, so the demon notices
		// targets far away but approaches slowly.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.1);
		builder = builder.add(Attributes.MAX_HEALTH, 120);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.STEP_HEIGHT, 0);
		// The added knockback resistance goes beyond the vanilla mob attribute set; the finished
		// builder is returned to the caller.
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10);
		return builder;
	}
}
