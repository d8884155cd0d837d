/*
 * Defines a persistent boss monster whose animations, texture name and spawn coordinates live in
 * synced entity data, so server-side writes reach every client. Writing a number to ANIM starts or
 * stops one of the client AnimationState fields through onSyncedDataUpdated, and tick() ends each
 * non-looping clip once its length in nisaelAnimation has elapsed. Targeting and the two melee
 * goals each pass through DemonAttackContProcedure on every check, while NisaelAIProcedure runs
 * once per base tick and NisaelSpawnInitialProcedure once on spawn. A server boss bar follows the
 * players tracking the entity and shows its health fraction. Texture and spawn location are
 * written to and read from the save tag so they survive reloads.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.client.model.animations.nisaelAnimation;
import net.mcreator.kimetsucombat.procedures.DemonAttackContProcedure;
import net.mcreator.kimetsucombat.procedures.NisaelAIProcedure;
import net.mcreator.kimetsucombat.procedures.NisaelSpawnInitialProcedure;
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

public class NisaelEntity extends Monster
{
    /**
     * Texture name kept in synced data so clients receive it; it starts as "nisael" and is saved
     * under "Texture".
     */
    public static final EntityDataAccessor<String> TEXTURE = 
        SynchedEntityData.defineId(NisaelEntity.class, EntityDataSerializers.STRING);
    /**
     * Animation command: n >= 0 starts animationState n and -(n + 1) stops it, so 4 starts
     * animationState4 and -5 stops it.
     */
    public static final EntityDataAccessor<Integer> ANIM = 
        SynchedEntityData.defineId(NisaelEntity.class, EntityDataSerializers.INT);
    /**
     * The three spawn coordinates are whole-block ints that start at 0, are synced to clients and
     * are persisted by the save methods below.
     */
    public static final EntityDataAccessor<Integer> DATA_spawnLocationX = 
        SynchedEntityData.defineId(NisaelEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> DATA_spawnLocationY = 
        SynchedEntityData.defineId(NisaelEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> DATA_spawnLocationZ = 
        SynchedEntityData.defineId(NisaelEntity.class, EntityDataSerializers.INT);

    /**
     * Client-side playback clocks, one per clip; each is paired with a nisaelAnimation clip by the
     * checks in tick() and driven by the ANIM switch.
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
    public final AnimationState animationState11 = new AnimationState();
    public final AnimationState animationState13 = new AnimationState();
    public final AnimationState animationState14 = new AnimationState();

    /**
     * Boss bar shown to tracking players; its title is taken from getDisplayName() when the field
     * is set during construction.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(getDisplayName(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

    public NisaelEntity(EntityType<NisaelEntity> type, Level world)
    {
        super(type, world);
        // An xpReward of 0 means killing this mob gives no experience.
        xpReward = 0;
        setNoAi(false);
        // Together with removeWhenFarAway returning false, this keeps the boss from despawning
        // when players leave.
        setPersistenceRequired();
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> data) {
        // SynchedEntityData reports a change only when the stored value differs, so replaying the
        // same clip requires writing a different value to ANIM first.
        if (ANIM.equals(data)) {
            // Values with no matching case leave every AnimationState as it is.
            switch (this.entityData.get(ANIM)) {
                case -15 -> this.animationState14.stop();
                case -14 -> this.animationState13.stop();
                case -12 -> this.animationState11.stop();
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
                // start() records the current tickCount as the clip's start; tick() later compares
                // the accumulated time against the clip length.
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
                case 11 -> this.animationState11.start(this.tickCount);
                case 13 -> this.animationState13.start(this.tickCount);
                case 14 -> this.animationState14.start(this.tickCount);
            }
        }
        // The parent call still runs for every key, including TEXTURE and the spawn coordinates.
        super.onSyncedDataUpdated(data);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // The parent must define its own entries first; each key used by this class is then
        // defined once with its default.
        super.defineSynchedData(builder);
        builder.define(TEXTURE, "nisael");
        builder.define(ANIM, 0);
        builder.define(DATA_spawnLocationX, 0);
        builder.define(DATA_spawnLocationY, 0);
        builder.define(DATA_spawnLocationZ, 0);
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
        // Priority 1 target search over any LivingEntity; the two false flags mean the target need
        // not be visible or reachable. FOLLOW_RANGE from createAttributes bounds the search.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, LivingEntity.class, false, false) {
            @Override
            public boolean canUse() {
                double x = NisaelEntity.this.getX();
                double y = NisaelEntity.this.getY();
                double z = NisaelEntity.this.getZ();
                Entity entity = NisaelEntity.this;
                Level world = NisaelEntity.this.level();
                // The extra check runs on both start and continue, so when
                // DemonAttackContProcedure returns false an ongoing targeting is dropped, not just
                // prevented.
                return super.canUse() && DemonAttackContProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                double x = NisaelEntity.this.getX();
                double y = NisaelEntity.this.getY();
                double z = NisaelEntity.this.getZ();
                Entity entity = NisaelEntity.this;
                Level world = NisaelEntity.this.level();
                return super.canContinueToUse() && DemonAttackContProcedure.execute(entity);
            }
        });
        // Melee chase at speed modifier 1.0 that stops pursuing once the target is out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false) {
            protected boolean canPerformAttack(LivingEntity entity) {
                // 12.25 is a squared distance, so a hit lands only within 3.5 blocks, with the
                // attack cooldown ready and a clear line of sight.
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 12.25 && this.mob.getSensing().hasLineOfSight(entity);
            }

            @Override
            public boolean canUse() {
                double x = NisaelEntity.this.getX();
                double y = NisaelEntity.this.getY();
                double z = NisaelEntity.this.getZ();
                Entity entity = NisaelEntity.this;
                Level world = NisaelEntity.this.level();
                return super.canUse() && DemonAttackContProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                double x = NisaelEntity.this.getX();
                double y = NisaelEntity.this.getY();
                double z = NisaelEntity.this.getZ();
                Entity entity = NisaelEntity.this;
                Level world = NisaelEntity.this.level();
                return super.canContinueToUse() && DemonAttackContProcedure.execute(entity);
            }
        });
        // Second melee goal with a much shorter reach; the lower priority number of the goal above
        // wins whenever both can run.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0, false) {
            protected boolean canPerformAttack(LivingEntity entity) {
                // Reach is own width squared plus target width, also squared distance: widths 0.6
                // and 0.6 give 0.36 + 0.6 = 0.96, about 0.98 blocks.
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()) && this.mob.getSensing().hasLineOfSight(entity);
            }

            @Override
            public boolean canUse() {
                double x = NisaelEntity.this.getX();
                double y = NisaelEntity.this.getY();
                double z = NisaelEntity.this.getZ();
                Entity entity = NisaelEntity.this;
                Level world = NisaelEntity.this.level();
                // Same gating as the other goals, so all three stop together when the procedure
                // returns false.
                return super.canUse() && DemonAttackContProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                double x = NisaelEntity.this.getX();
                double y = NisaelEntity.this.getY();
                double z = NisaelEntity.this.getZ();
                Entity entity = NisaelEntity.this;
                Level world = NisaelEntity.this.level();
                return super.canContinueToUse() && DemonAttackContProcedure.execute(entity);
            }
        });
        // Idle look-around and swimming fill in when neither melee goal is running.
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(5, new FloatGoal(this));
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public SoundEvent getDeathSound() {
        // The death sound is looked up by id in the sound registry on each call, so it depends on
        // that id being registered.
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash"));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
        // The parent setup runs first and its group data is returned unchanged; the procedure sees
        // an entity already placed in the world. Loading a saved entity does not call this method,
        // so anything set here must be kept by the save data to last.
        SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
        NisaelSpawnInitialProcedure.execute(world, this);
        return retval;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // Keys written here must match the ones readAdditionalSaveData looks for.
        compound.putString("Texture", this.getTexture());
        compound.putInt("DataspawnLocationX", this.entityData.get(DATA_spawnLocationX));
        compound.putInt("DataspawnLocationY", this.entityData.get(DATA_spawnLocationY));
        compound.putInt("DataspawnLocationZ", this.entityData.get(DATA_spawnLocationZ));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Each value is read only when its key exists, so a tag without it keeps the default from
        // defineSynchedData.
        if (compound.contains("Texture")) {
            this.setTexture(compound.getString("Texture"));
        }
        if (compound.contains("DataspawnLocationX")) {
            this.entityData.set(DATA_spawnLocationX, compound.getInt("DataspawnLocationX"));
        }
        if (compound.contains("DataspawnLocationY")) {
            this.entityData.set(DATA_spawnLocationY, compound.getInt("DataspawnLocationY"));
        }
        if (compound.contains("DataspawnLocationZ")) {
            this.entityData.set(DATA_spawnLocationZ, compound.getInt("DataspawnLocationZ"));
        }
    }

    /**
     * super.tick() runs baseTick and therefore NisaelAIProcedure before the clip timing below.
     */
    public void tick() {
        super.tick();
        // Clip timing is only needed where rendering happens, so the server skips it.
        if (level().isClientSide()) {
            if (animationState0.isStarted()) {
                // Accumulated time is in milliseconds; for a 1.5 second clip, 1500 ms gives 1.5
                // and ends or restarts it on this tick.
                float elapsedSeconds = animationState0.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.m1.lengthInSeconds()) {
                    // A non-looping clip stops at its end; a looping one is restarted from the
                    // current tick so its clock resets.
                    if (!nisaelAnimation.m1.looping()) {
                        animationState0.stop();
                    } else {
                        animationState0.start(this.tickCount);
                    }
                }
            }
            if (animationState1.isStarted()) {
                float elapsedSeconds = animationState1.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.m2.lengthInSeconds()) {
                    if (!nisaelAnimation.m2.looping()) {
                        animationState1.stop();
                    } else {
                        animationState1.start(this.tickCount);
                    }
                }
            }
            if (animationState2.isStarted()) {
                float elapsedSeconds = animationState2.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.m3.lengthInSeconds()) {
                    if (!nisaelAnimation.m3.looping()) {
                        animationState2.stop();
                    } else {
                        animationState2.start(this.tickCount);
                    }
                }
            }
            if (animationState3.isStarted()) {
                float elapsedSeconds = animationState3.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.m4.lengthInSeconds()) {
                    if (!nisaelAnimation.m4.looping()) {
                        animationState3.stop();
                    } else {
                        animationState3.start(this.tickCount);
                    }
                }
            }
            // From here the clips are named rather than numbered, in the same order as the ANIM
            // switch; animationState4 uses heavy.
            if (animationState4.isStarted()) {
                float elapsedSeconds = animationState4.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.heavy.lengthInSeconds()) {
                    if (!nisaelAnimation.heavy.looping()) {
                        animationState4.stop();
                    } else {
                        animationState4.start(this.tickCount);
                    }
                }
            }
            if (animationState5.isStarted()) {
                float elapsedSeconds = animationState5.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.ragdoll.lengthInSeconds()) {
                    if (!nisaelAnimation.ragdoll.looping()) {
                        animationState5.stop();
                    } else {
                        animationState5.start(this.tickCount);
                    }
                }
            }
            if (animationState6.isStarted()) {
                float elapsedSeconds = animationState6.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.block.lengthInSeconds()) {
                    if (!nisaelAnimation.block.looping()) {
                        animationState6.stop();
                    } else {
                        animationState6.start(this.tickCount);
                    }
                }
            }
            if (animationState7.isStarted()) {
                float elapsedSeconds = animationState7.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.grip.lengthInSeconds()) {
                    if (!nisaelAnimation.grip.looping()) {
                        animationState7.stop();
                    } else {
                        animationState7.start(this.tickCount);
                    }
                }
            }
            if (animationState8.isStarted()) {
                float elapsedSeconds = animationState8.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.explosiveflurry.lengthInSeconds()) {
                    if (!nisaelAnimation.explosiveflurry.looping()) {
                        animationState8.stop();
                    } else {
                        animationState8.start(this.tickCount);
                    }
                }
            }
            if (animationState9.isStarted()) {
                float elapsedSeconds = animationState9.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.annihilationtype.lengthInSeconds()) {
                    if (!nisaelAnimation.annihilationtype.looping()) {
                        animationState9.stop();
                    } else {
                        animationState9.start(this.tickCount);
                    }
                }
            }
            if (animationState10.isStarted()) {
                float elapsedSeconds = animationState10.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.destructivedeath.lengthInSeconds()) {
                    if (!nisaelAnimation.destructivedeath.looping()) {
                        animationState10.stop();
                    } else {
                        animationState10.start(this.tickCount);
                    }
                }
            }
            if (animationState11.isStarted()) {
                float elapsedSeconds = animationState11.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.compassneedle.lengthInSeconds()) {
                    if (!nisaelAnimation.compassneedle.looping()) {
                        animationState11.stop();
                    } else {
                        animationState11.start(this.tickCount);
                    }
                }
            }
            // animationState13 and animationState14 follow animationState11 and use the carried
            // and ragemode clips.
            if (animationState13.isStarted()) {
                float elapsedSeconds = animationState13.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.carried.lengthInSeconds()) {
                    if (!nisaelAnimation.carried.looping()) {
                        animationState13.stop();
                    } else {
                        animationState13.start(this.tickCount);
                    }
                }
            }
            if (animationState14.isStarted()) {
                float elapsedSeconds = animationState14.getAccumulatedTime() / 1000f;
                if (elapsedSeconds >= nisaelAnimation.ragemode.lengthInSeconds()) {
                    if (!nisaelAnimation.ragemode.looping()) {
                        animationState14.stop();
                    } else {
                        animationState14.start(this.tickCount);
                    }
                }
            }
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        // baseTick runs on client and server alike, so NisaelAIProcedure is called on both sides
        // each tick, after the parent tick work.
        NisaelAIProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // Tracking and the boss bar stay in step: a player sees the bar while the entity is
        // tracked for them.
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
        // Health as a fraction of max: 60 of 120 gives 0.5. This runs only in the server AI step,
        // so the bar does not change while the mob has no AI.
        this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
    }

    /**
     * Registers no spawn placement rule for this entity type.
     */
    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    /**
     * Base stats: slow movement, 120 health and an attack damage of 0, so melee hits from the
     * goals above start from zero damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.1);
        builder = builder.add(Attributes.MAX_HEALTH, 120);
        builder = builder.add(Attributes.ARMOR, 0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
        builder = builder.add(Attributes.FOLLOW_RANGE, 64);
        builder = builder.add(Attributes.STEP_HEIGHT, 0);
        // The game limits knockback resistance to at most 1, so 10 acts as full resistance.
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10);
        return builder;
    }
}
