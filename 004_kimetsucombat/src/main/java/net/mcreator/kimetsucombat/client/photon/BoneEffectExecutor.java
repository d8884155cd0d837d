/*
 * Keeps client-side particle effects attached to one bone of a player. Each executor wraps one FX
 * runtime, and the runtime calls back into it every tick and frame. Each frame, the bone pose from
 * PlayerBoneTracker is combined with the stored offset, extra rotation and scale to place the
 * effect object. Each tick, the executor checks that its owner is still alive. Started executors
 * are registered per owner UUID in a shared static map: start adds to it and kill removes from it,
 * so the bulk helpers and tickCleanup can find emitters by owner.
 */
package net.mcreator.kimetsucombat.client.photon;

import com.lowdragmc.photon.client.fx.FX;
import com.lowdragmc.photon.client.fx.FXHelper;
import com.lowdragmc.photon.client.fx.FXRuntime;
import com.lowdragmc.photon.client.fx.IEffectExecutor;
import com.lowdragmc.photon.client.gameobject.IFXObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client-side {@link IEffectExecutor} implementation for a particle emitter
 * that follows a player's animated bone. Each instance owns one framework
 * {@link FXRuntime} and, on every frame, repositions it to the bone's latest
 * world pose provided by {@link PlayerBoneTracker}.
 *
 * <p>Emitters are started with {@link #start(boolean)} and stopped with
 * {@link #kill(boolean)}. Bulk removal by owner or by FX and bone goes through
 * the static helpers.
 */
public class BoneEffectExecutor implements IEffectExecutor {

    /**
     * Inner lists are plain ArrayLists that kill mutates, so every bulk helper iterates over a
     * copy before calling kill.
     */
    private static final Map<UUID, List<BoneEffectExecutor>> ACTIVE = new ConcurrentHashMap<>();

    private final FX fx;
    private final Level level;
    private final UUID owner;
    private final String bone;
    private final Vector3f offset;
    private final Quaternionf extraRotation;
    private final Vector3f scale;
    private final int delay;
    /**
     * Passed to kill when the owner dies or disappears, and decides whether the runtime is
     * destroyed immediately.
     */
    private final boolean forcedDeath;
    /**
     * When false, the effect is hidden whenever the local player is this owner and is viewing in
     * first person.
     */
    private final boolean firstPerson;

    /**
     * Null before start and again after kill, so a repeated kill skips the destroy call.
     */
    private FXRuntime runtime;

    public BoneEffectExecutor(FX fx, Level level, UUID owner, String bone, Vector3f offset,
                              Quaternionf extraRotation, Vector3f scale, int delay, boolean forcedDeath,
                              boolean firstPerson) {
        this.fx = fx;
        this.level = level;
        this.owner = owner;
        this.bone = bone;
        this.offset = offset;
        this.extraRotation = extraRotation;
        this.scale = scale;
        this.delay = delay;
        this.forcedDeath = forcedDeath;
        this.firstPerson = firstPerson;
    }

    /** Builds an executor for the given FX, or {@code null} if the FX cannot be loaded. */
    public static BoneEffectExecutor create(ResourceLocation fxLocation, Level level, UUID owner, String bone,
                                            Vector3f offset, Quaternionf extraRotation, Vector3f scale, int delay,
                                            boolean forcedDeath, boolean firstPerson) {
        var fx = FXHelper.getFX(fxLocation, false);
        if (fx == null) return null;
        return new BoneEffectExecutor(fx, level, owner, bone, offset, extraRotation, scale, delay, forcedDeath, firstPerson);
    }

    public ResourceLocation getFxLocation() {
        return fx.getFxLocation();
    }

    public String getBone() {
        return bone;
    }

    public void start(boolean allowMulti) {
        // Without allowMulti, this owner's emitters of the same FX on the same bone are killed
        // first, not immediately. This runs before this instance is registered, so it can never
        // kill itself.
        if (!allowMulti) {
            removeMatching(owner, fx.getFxLocation(), bone, false);
        }
        runtime = fx.createRuntime(false);
        runtime.emmit(this, delay);
        ACTIVE.computeIfAbsent(owner, key -> new ArrayList<>()).add(this);
    }

    public void kill(boolean immediately) {
        if (runtime != null) {
            runtime.destroy(immediately);
            runtime = null;
        }
        // Deregistration runs even when the runtime is already null. The owner key is dropped once
        // its list is empty, so the sweeps no longer visit that owner.
        var list = ACTIVE.get(owner);
        if (list != null) {
            list.remove(this);
            if (list.isEmpty()) ACTIVE.remove(owner);
        }
    }

    // ---------------- static management ----------------

    public static void removeMatching(UUID owner, ResourceLocation fxLocation, String bone, boolean immediately) {
        var list = ACTIVE.get(owner);
        if (list == null) return;
        for (var executor : new ArrayList<>(list)) {
            // A null fxLocation or bone acts as a wildcard, so removeMatching(id, null, "head",
            // true) kills every effect on that owner's head, whatever its FX.
            if (fxLocation != null && !fxLocation.equals(executor.fx.getFxLocation())) continue;
            if (bone != null && !bone.equals(executor.bone)) continue;
            executor.kill(immediately);
        }
    }

    public static void clearAll() {
        for (var list : new ArrayList<>(ACTIVE.values())) {
            for (var executor : new ArrayList<>(list)) {
                // Every emitter is destroyed immediately here, ignoring forcedDeath.
                executor.kill(true);
            }
        }
        ACTIVE.clear();
    }

    // ---------------- IEffectExecutor ----------------

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public void updateFXObjectTick(IFXObject fxObject) {
        var player = ownerPlayer();
        // A missing, removed, dying or zero-health owner all end the effect in the same way.
        if (player == null || player.isRemoved() || player.isDeadOrDying() || player.getHealth() <= 0) {
            kill(forcedDeath);
        }
    }

    @Override
    public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
        if (!firstPerson) {
            // Visibility is re-evaluated every frame, so switching the camera view takes effect at
            // once.
            fxObject.setSelfVisible(!isOwnerInFirstPerson());
        }
        var pose = PlayerBoneTracker.get(owner, bone, partialTicks);
        // Without a pose, the object keeps its previous placement for this frame.
        if (pose == null) return;
        // The offset is in bone space: it is rotated by the bone rotation, then added to the bone
        // position. For example, offset (0,0,1) on a bone turned 90° about Y ends up at bone
        // position + (1,0,0).
        var world = new Vector3f(offset);
        pose.rotation().transform(world);
        world.add(pose.position());
        fxObject.updatePos(world);
        // The bone rotation is copied because JOML's mul changes its receiver, and that would
        // alter the stored pose.
        fxObject.updateRotation(new Quaternionf(pose.rotation()).mul(extraRotation));
        fxObject.updateScale(new Vector3f(scale));
    }

    private boolean isOwnerInFirstPerson() {
        var minecraft = Minecraft.getInstance();
        return minecraft.player != null
                && minecraft.player.getUUID().equals(owner)
                && minecraft.options.getCameraType().isFirstPerson();
    }

    public static void ownerDied(UUID owner) {
        var list = ACTIVE.get(owner);
        if (list == null) return;
        for (var executor : new ArrayList<>(list)) {
            // Each emitter uses its own forcedDeath setting, so effects of one owner may end
            // differently.
            executor.kill(executor.forcedDeath);
        }
    }

    private Player ownerPlayer() {
        if (Minecraft.getInstance().level == null) return null;
        return Minecraft.getInstance().level.getPlayerByUUID(owner);
    }

    /** Drops emitters of players that are gone or dead, and forgets bone data of players no longer in the level. */
    public static void tickCleanup() {
        // With no level loaded, no owner can be looked up, so everything is cleared.
        if (Minecraft.getInstance().level == null) {
            clearAll();
            return;
        }
        for (var owner : new ArrayList<>(ACTIVE.keySet())) {
            var player = Minecraft.getInstance().level.getPlayerByUUID(owner);
            boolean gone = player == null || player.isRemoved() || player.isDeadOrDying() || player.getHealth() <= 0;
            if (gone) {
                var list = ACTIVE.get(owner);
                if (list != null) {
                    for (var executor : new ArrayList<>(list)) {
                        executor.kill(executor.forcedDeath);
                    }
                }
                // Bone data is dropped only for owners absent from the level, not for owners who
                // are merely dead or dying.
                if (player == null) PlayerBoneTracker.forget(owner);
            }
        }
    }
}
