package net.mcreator.kimetsucombat.client.anim;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.kimetsucombat.KimetsuCombatModPlayerAnimationAPI;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * A computed per-bone pose (rotation + position + scale) for one frame, decoupled from the
 * live model so locomotion can be blended with combat animations. Rotation is degrees and
 * position is VOXELS (Blockbench units) - same frame as PlayerAnimationAPI. Bone keys match
 * the API: torso, head, right_arm, left_arm, right_leg, left_leg. Missing bones are skipped.
 */
public class AnimPose {

	/**
	 * Fixed order that apply walks; any bone key outside this list is stored but never written to
	 * the model.
	 */
	public static final String[] BONES = { "torso", "head", "right_arm", "left_arm", "right_leg", "left_leg" };

	private final Map<String, Vec3> rot = new HashMap<>();
	private final Map<String, Vec3> pos = new HashMap<>();
	private final Map<String, Vec3> scale = new HashMap<>();

	public boolean isEmpty() {
		return rot.isEmpty() && pos.isEmpty() && scale.isEmpty();
	}

	/** Set a bone's rotation (deg, may be null), position (voxels, may be null), and scale (null = unscaled). */
	public void putBone(String bone, Vec3 rotation, Vec3 position, Vec3 scale) {
		// A null channel removes the bone's existing value, so callers replace all three channels
		// at once.
		if (rotation != null) {
			rot.put(bone, rotation);
		} else {
			rot.remove(bone);
		}
		if (position != null) {
			pos.put(bone, position);
		} else {
			pos.remove(bone);
		}
		if (scale != null) {
			this.scale.put(bone, scale);
		} else {
			this.scale.remove(bone);
		}
	}

	public Vec3 rotationOf(String bone) {
		return rot.get(bone);
	}

	public Vec3 positionOf(String bone) {
		return pos.get(bone);
	}

	public Vec3 scaleOf(String bone) {
		return scale.get(bone);
	}

	/** Evaluate a parsed animation at a given time into a pose (all triples animated). */
	public static AnimPose evaluate(KimetsuCombatModPlayerAnimationAPI.PlayerAnimation animation, float time, Player player) {
		AnimPose pose = new AnimPose();
		if (animation == null)
			return pose;
		for (Map.Entry<String, KimetsuCombatModPlayerAnimationAPI.PlayerBone> entry : animation.bones.entrySet()) {
			String bone = entry.getKey();
			KimetsuCombatModPlayerAnimationAPI.PlayerBone playerBone = entry.getValue();
			Vec3 r = KimetsuCombatModPlayerAnimationAPI.PlayerBone.interpolate(playerBone.rotations, time, player);
			if (r != null)
				pose.rot.put(bone, r);
			Vec3 p = KimetsuCombatModPlayerAnimationAPI.PlayerBone.interpolate(playerBone.positions, time, player);
			if (p != null)
				pose.pos.put(bone, p);
			Vec3 s = KimetsuCombatModPlayerAnimationAPI.PlayerBone.interpolate(playerBone.scales, time, player);
			if (s != null)
				pose.scale.put(bone, s);
		}
		return pose;
	}

	/** Blend two poses independently per channel. Rotation/position use 0 rest, scale uses 1. */
	public static AnimPose blend(AnimPose a, AnimPose b, float t) {
		// Out-of-range weights return an input as is rather than a copy, so the result may alias a
		// stored pose.
		if (t <= 0f)
			return a;
		if (t >= 1f)
			return b;
		AnimPose out = new AnimPose();
		blendChannel(out.rot, a.rot, b.rot, t, Vec3.ZERO);
		blendChannel(out.pos, a.pos, b.pos, t, Vec3.ZERO);
		blendChannel(out.scale, a.scale, b.scale, t, ONE);
		return out;
	}

	private static void blendChannel(Map<String, Vec3> out, Map<String, Vec3> a, Map<String, Vec3> b, float t, Vec3 rest) {
		// The union of keys means a bone present on only one side blends against the rest value
		// instead of snapping.
		Set<String> keys = new HashSet<>(a.keySet());
		keys.addAll(b.keySet());
		for (String bone : keys) {
			Vec3 va = a.getOrDefault(bone, rest);
			Vec3 vb = b.getOrDefault(bone, rest);
			out.put(bone, lerp(va, vb, t));
		}
	}

	/** Copy of the channel maps (so a base pose can be layered without aliasing stored poses). */
	public AnimPose copy() {
		AnimPose c = new AnimPose();
		c.rot.putAll(rot);
		c.pos.putAll(pos);
		c.scale.putAll(scale);
		return c;
	}

	/**
	 * Overlay {@code over} on top of {@code base} by {@code weight}: only bones present in
	 * {@code over} are affected, blended FROM the value in {@code base} toward
	 * {@code over} (rest fallback if a value is missing). Weight 0 = unchanged, 1 = full.
	 * Returns a new pose (does not mutate either input).
	 */
	public static AnimPose overlay(AnimPose base, AnimPose over, float weight) {
		// Returns base itself, not a copy, when there is nothing to add.
		if (weight <= 0f || over.isEmpty())
			return base;
		// Bones absent from over keep base's values through this copy.
		AnimPose out = base.copy();
		overlayChannel(out.rot, base.rot, over.rot, weight, Vec3.ZERO);
		overlayChannel(out.pos, base.pos, over.pos, weight, Vec3.ZERO);
		overlayChannel(out.scale, base.scale, over.scale, weight, ONE);
		return out;
	}

	private static void overlayChannel(Map<String, Vec3> out, Map<String, Vec3> base, Map<String, Vec3> over, float weight, Vec3 rest) {
		for (Map.Entry<String, Vec3> e : over.entrySet()) {
			// Example: base rotation missing, over (90,0,0), weight 0.5 gives (45,0,0).
			Vec3 b = base.getOrDefault(e.getKey(), rest);
			out.put(e.getKey(), lerp(b, e.getValue(), weight));
		}
	}

	/** Write this pose onto the model. */
	public <T extends LivingEntity> void apply(PlayerModel<T> model) {
		for (String bone : BONES) {
			ModelPart modelPart = part(model, bone);
			if (modelPart == null)
				continue;

			Vec3 r = rot.get(bone);
			if (r != null) {
				// Rotations replace the model's angles outright, converting degrees to radians.
				modelPart.xRot = (float) Math.toRadians(r.x);
				modelPart.yRot = (float) Math.toRadians(r.y);
				modelPart.zRot = (float) Math.toRadians(r.z);
			}

			Vec3 p = pos.get(bone);
			if (p != null) {
				// Positions add to the part's current offset; y is subtracted because the pose's y
				// axis points the opposite way to the model's.
				modelPart.x = modelPart.x + (float) p.x;
				modelPart.y = modelPart.y - (float) p.y;
				modelPart.z = modelPart.z + (float) p.z;
			}

			Vec3 s = scale.get(bone);
			if (s != null) {
				// Scale overwrites rather than multiplies the model's current scale.
				modelPart.xScale = (float) s.x;
				modelPart.yScale = (float) s.y;
				modelPart.zScale = (float) s.z;
			}
		}
	}

	private static final Vec3 ONE = new Vec3(1, 1, 1);

	private static Vec3 lerp(Vec3 a, Vec3 b, float t) {
		return new Vec3(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t);
	}

	private static <T extends LivingEntity> ModelPart part(PlayerModel<T> model, String bone) {
		return switch (bone) {
			case "torso" -> model.body;
			case "head" -> model.head;
			case "right_arm" -> model.rightArm;
			case "left_arm" -> model.leftArm;
			case "right_leg" -> model.rightLeg;
			case "left_leg" -> model.leftLeg;
			default -> null;
		};
	}
}
