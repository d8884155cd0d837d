package net.mcreator.kimetsucombat.client.photon;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Reads the animation pose of the {@link PlayerModel} right after it is
 * rendered and stores the world position/rotation of each tracked bone.
 *
 * <p>The capture happens in {@link RenderPlayerEvent.Post}: {@code setupRotations},
 * the 0.9375 scale and the model translation are applied here, and for every
 * tracked {@link ModelPart} its part transform is pushed onto the pose stack.
 * The resulting matrix is camera-relative and is translated back to absolute
 * coordinates via the camera position.
 *
 * <p>When no recent capture exists, {@link #get} falls back to an estimate
 * from the interpolated body/head yaw.
 */
@EventBusSubscriber(Dist.CLIENT)
public class PlayerBoneTracker {

    public record BonePose(Vector3f position, Quaternionf rotation, long stamp) {
    }

    /**
     * These names match the keys written by onPlayerRendered and the keys of PIVOTS.
     */
    public static final String[] BONES = {"head", "body", "left_arm", "right_arm", "left_leg", "right_leg"};

    /** Part pivots in model pixels, used by the fallback estimate. */
    private static final Map<String, float[]> PIVOTS = Map.of(
            "head", new float[]{0F, 0F, 0F},
            "body", new float[]{0F, 0F, 0F},
            "right_arm", new float[]{-5F, 2F, 0F},
            "left_arm", new float[]{5F, 2F, 0F},
            "right_leg", new float[]{-1.9F, 12F, 0F},
            "left_leg", new float[]{1.9F, 12F, 0F}
    );

    /** Captures older than this are considered stale and the fallback is used instead. */
    private static final long STALE_NANOS = 100_000_000L;

    private static final Map<UUID, Map<String, BonePose>> POSES = new ConcurrentHashMap<>();

    /**
     * Returns a fresh capture if there is one. Otherwise it returns an estimate while the player
     * is in the level, or the stale capture, which may be null. An unknown bone name yields null.
     */
    public static BonePose get(UUID playerId, String bone, float partialTicks) {
        var bones = POSES.get(playerId);
        var captured = bones == null ? null : bones.get(bone);
        boolean fresh = captured != null && (System.nanoTime() - captured.stamp()) <= STALE_NANOS;
        if (fresh) return captured;
        // With no level, or when the player cannot be found, the stale capture is returned as it
        // is rather than null.
        if (Minecraft.getInstance().level == null) return captured;
        var player = Minecraft.getInstance().level.getPlayerByUUID(playerId);
        return player == null ? captured : fallback(player, bone, partialTicks);
    }

    private static BonePose fallback(Player player, String bone, float partialTicks) {
        float[] pivot = PIVOTS.get(bone);
        if (pivot == null) return null;

        float bodyYaw = Mth.rotLerp(partialTicks, player.yBodyRotO, player.yBodyRot);
        double x = Mth.lerp(partialTicks, player.xo, player.getX());
        double y = Mth.lerp(partialTicks, player.yo, player.getY());
        double z = Mth.lerp(partialTicks, player.zo, player.getZ());
        // Pivot mapped like the rendered model space, without animation.
        var local = new Vector3f(-0.9375F * (pivot[0] / 16F),
                -0.9375F * (pivot[1] / 16F - 1.501F),
                0.9375F * (pivot[2] / 16F));
        // A yaw of 180-bodyYaw matches the body rotation that setupRotations applies while
        // standing.
        new Quaternionf().rotationY((float) Math.toRadians(180F - bodyYaw)).transform(local);

        var position = new Vector3f((float) x + local.x, (float) y + local.y, (float) z + local.z);
        var rotation = new Quaternionf().rotationY((float) Math.toRadians(180F - bodyYaw));
        if ("head".equals(bone)) {
            float headYaw = Mth.rotLerp(partialTicks, player.yHeadRotO, player.yHeadRot);
            float headPitch = Mth.lerp(partialTicks, player.xRotO, player.getXRot());
            rotation = new Quaternionf().rotationY((float) Math.toRadians(180F - headYaw))
                    .rotateX((float) Math.toRadians(-headPitch));
        }
        // Estimates are stamped but never stored, so every call after a capture has gone stale
        // computes a new estimate.
        return new BonePose(position, rotation, System.nanoTime());
    }

    public static void forget(UUID playerId) {
        POSES.remove(playerId);
    }

    @SubscribeEvent
    public static void onPlayerRendered(RenderPlayerEvent.Post event) {
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) return;
        if (!(event.getRenderer().getModel() instanceof PlayerModel<?> model)) return;

        var poseStack = event.getPoseStack();
        float partialTicks = event.getPartialTick();
        float animationProgress = player.tickCount + partialTicks;
        float bodyRot = Mth.rotLerp(partialTicks, player.yBodyRotO, player.yBodyRot);
        // While riding a living vehicle, the body faces the vehicle's yaw, which follows how the
        // model itself is rendered.
        if (player.isPassenger() && player.getVehicle() instanceof LivingEntity vehicle) {
            bodyRot = Mth.rotLerp(partialTicks, vehicle.yBodyRotO, vehicle.yBodyRot);
        }

        Vec3 cameraPos = Minecraft.getInstance().gameRenderer.getMainCamera().getPosition();
        var bones = POSES.computeIfAbsent(player.getUUID(), id -> new ConcurrentHashMap<>());

        // This push is matched by the pop below, so the renderer's pose stack is left unchanged
        // for later listeners.
        poseStack.pushPose();
        // The order of the entity scale, setupRotations, then the flip and scale, then the
        // translate must match the renderer. Otherwise the captured positions will drift away from
        // where the model is drawn.
        poseStack.scale(player.getScale(), player.getScale(), player.getScale());
        event.getRenderer().setupRotations(player, poseStack, animationProgress, bodyRot, partialTicks, player.getScale());
        poseStack.scale(-0.9375F, -0.9375F, 0.9375F);
        poseStack.translate(0D, -1.501D, 0D);

        capture(poseStack, cameraPos, bones, "head", model.head);
        capture(poseStack, cameraPos, bones, "body", model.body);
        capture(poseStack, cameraPos, bones, "left_arm", model.leftArm);
        capture(poseStack, cameraPos, bones, "right_arm", model.rightArm);
        capture(poseStack, cameraPos, bones, "left_leg", model.leftLeg);
        capture(poseStack, cameraPos, bones, "right_leg", model.rightLeg);

        poseStack.popPose();
    }

    private static void capture(PoseStack poseStack, Vec3 cameraPos, Map<String, BonePose> bones,
                                String name, ModelPart part) {
        // Each part gets its own push and pop so that one part's transform does not carry over
        // into the next part.
        poseStack.pushPose();
        part.translateAndRotate(poseStack);
        // The part origin is camera-relative; adding the camera position gives world coordinates.
        Matrix4f matrix = poseStack.last().pose();
        var position = matrix.transformPosition(new Vector3f(0F, 0F, 0F));
        position.add((float) cameraPos.x, (float) cameraPos.y, (float) cameraPos.z);
        // Undo the model's axis flip before reading the rotation.
        poseStack.scale(-1F, -1F, 1F);
        // The scale of 0.9375 makes the matrix unnormalized, so the rotation is normalized after
        // it is extracted.
        var rotation = poseStack.last().pose().getUnnormalizedRotation(new Quaternionf()).normalize();
        bones.put(name, new BonePose(position, rotation, System.nanoTime()));
        poseStack.popPose();
    }
}
