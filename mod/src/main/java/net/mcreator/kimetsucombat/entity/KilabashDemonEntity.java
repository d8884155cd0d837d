/*
 * Defines a slow, never-despawning hostile mob with a red boss bar. It targets any living entity
 * and uses melee attacks, but only while DemonAttackContProcedure returns true. On every tick it
 * runs KilabashAIProcedure with its position. After spawning it runs ChainedDemonSpawnProcedure.
 * The boss bar is shown to players only while they track the mob and its fill follows health. The
 * texture name is synced and saved under "Texture", while ANIM is defined but neither read nor
 * written in this class.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.procedures.ChainedDemonSpawnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonAttackContProcedure;
import net.mcreator.kimetsucombat.procedures.KilabashAIProcedure;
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

public class KilabashDemonEntity extends Monster {
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(KilabashDemonEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> ANIM = SynchedEntityData.defineId(KilabashDemonEntity.class, EntityDataSerializers.INT);
	/**
	 * Server-side boss bar split into 10 notches; players are added and removed in the tracking
	 * callbacks below.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

	public KilabashDemonEntity(EntityType<KilabashDemonEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		// Besides removeWhenFarAway returning false, this stops despawning even though Monster is
		// normally removable.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "kilabashdemon");
		// Synced animation slot defaulting to 0; nothing in this class changes it.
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
		// Targets the nearest LivingEntity of any kind; the two false flags drop the line-of-sight
		// and reachability requirements.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false) {
			@Override
			public boolean canUse() {
				// The procedure is checked both to start and to keep the goal, so a false result
				// drops a current target too.
				return super.canUse() && DemonAttackContProcedure.execute(KilabashDemonEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(KilabashDemonEntity.this);
			}
		});
		// Melee goal at speed modifier 1 that does not keep chasing a target it cannot see, gated
		// by the same procedure.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && DemonAttackContProcedure.execute(KilabashDemonEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && DemonAttackContProcedure.execute(KilabashDemonEntity.this);
			}
		});
		// Looking around and floating sit below targeting and melee in priority.
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(4, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getDeathSound() {
		// Looks up the death sound by id in the sound registry each time it is needed.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:scream"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Vanilla spawn setup runs first so the procedure sees a fully initialised mob; super's
		// group data is passed back unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		ChainedDemonSpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// baseTick runs on both client and server, so the AI procedure is called on both sides
		// every tick.
		KilabashAIProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public void startSeenByPlayer(ServerPlayer player) {
		super.startSeenByPlayer(player);
		// Adding the player here means the bar appears only for players whose clients are tracking
		// this mob.
		this.bossInfo.addPlayer(player);
	}

	@Override
	public void stopSeenByPlayer(ServerPlayer player) {
		super.stopSeenByPlayer(player);
		this.bossInfo.removePlayer(player);
	}

	@Override
	public void customServerAiStep() {
		super.customServerAiStep();
		// Progress is health over max health, e.g. 60 of 120 gives 0.5; this runs only on the
		// server AI step.
		this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
	}

	/**
	 * No spawn placement is registered.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Speed 0.1 is a third of the 0.3 used by the talking mobs.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.1);
		builder = builder.add(Attributes.MAX_HEALTH, 120);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		// A 64-block follow range widens how far target searches reach.
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.STEP_HEIGHT, 0);
		// Knockback resistance is clamped to the attribute's maximum of 1, which is full immunity.
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10);
		return builder;
	}
}
