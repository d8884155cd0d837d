// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.CalculateDetachedCameraDistanceEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The view point: placed at the entity's eyes by setup. */
public class Camera {
	private boolean initialized;
	private BlockGetter level;
	private Entity entity;
	private Vec3 position = Vec3.ZERO;
	private final BlockPos.MutableBlockPos blockPosition = new BlockPos.MutableBlockPos();
	private float xRot;
	private float yRot;
	private boolean detached;
	private float detachedDistance;

	/** At the entity's eyes, or behind them (in front if mirrored) at the distance CalculateDetachedCameraDistanceEvent gives. */
	public void setup(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
		this.initialized = true;
		this.level = level;
		this.entity = entity;
		this.detached = detached;
		this.detachedDistance = 0.0F;
		setRotation(entity.getYRot() + (mirrored ? 180.0F : 0.0F), mirrored ? -entity.getXRot() : entity.getXRot());
		setPosition(entity.getEyePosition());
		if (detached) {
			float distance = NeoForge.EVENT_BUS.post(new CalculateDetachedCameraDistanceEvent(this, mirrored, 1.0F, 4.0F)).getDistance();
			this.detachedDistance = distance;
			double pitch = Math.toRadians(xRot);
			double yaw = Math.toRadians(yRot);
			double lookX = -Math.sin(yaw) * Math.cos(pitch);
			double lookY = -Math.sin(pitch);
			double lookZ = Math.cos(yaw) * Math.cos(pitch);
			setPosition(new Vec3(position.x - lookX * distance, position.y - lookY * distance, position.z - lookZ * distance));
		}
	}

	protected void setRotation(float yRot, float xRot) {
		this.xRot = xRot;
		this.yRot = yRot;
	}

	/** The angles ViewportEvent.ComputeCameraAngles settled on. */
	public void setAnglesInternal(float yRot, float xRot) {
		setRotation(yRot, xRot);
	}

	public boolean isDetached() {
		return detached;
	}

	/** How far behind the eyes the detached camera sits (0 in first person); read by the host. */
	public float getDetachedDistance() {
		return detachedDistance;
	}

	protected void setPosition(Vec3 pos) {
		this.position = pos;
		this.blockPosition.set(pos.x, pos.y, pos.z);
	}

	/**
	 * Does nothing in this stub; the game's Camera.move shifts the position along the view axes.
	 */
	protected void move(float forward, float up, float right) {
	}

	public Vec3 getPosition() {
		return position;
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot() {
		return yRot;
	}

	public void reset() {
		level = null;
		entity = null;
		initialized = false;
	}
}
