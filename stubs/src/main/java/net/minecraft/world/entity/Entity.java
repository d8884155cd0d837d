// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * An entity in a level with no blocks or fluids: nothing here collides, swims or rides as the
 * game's entities do.
 */
public abstract class Entity {
	private static int nextId = 1;

	private int id = nextId++;
	private final EntityType<?> type;
	private Level level;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	public double xo, yo, zo;
	private float yRot, xRot;
	public float yRotO, xRotO;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private boolean onGround = true;
	private RemovalReason removalReason;
	private boolean noGravity, sprinting, silent;
	private int remainingFireTicks;
	private Component customName;
	public int tickCount;
	public int invulnerableTime;
	public boolean hurtMarked;
	protected final SynchedEntityData entityData;
	private CompoundTag persistentData;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public MinecraftServer getServer() {
		return level == null ? null : level.getServer();
	}

	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	// names

	public Component getName() {
		if (customName != null)
			return customName;
		return getTypeName();
	}

	protected Component getTypeName() {
		return Component.literal(type == null ? getClass().getSimpleName() : type.getDescriptionName());
	}

	public Component getDisplayName() {
		return getName();
	}

	// position and rotation

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.xo = x;
		this.yo = y;
		this.zo = z;
		setYRot(yRot);
		setXRot(xRot);
		this.yRotO = yRot;
		this.xRotO = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		moveTo(x, y, z, yRot, xRot);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public void setYHeadRot(float rot) {
	}

	public Vec3 getLookAngle() {
		return getViewVector(1.0F);
	}

	/**
	 * The partial tick is ignored here, as in the partial-tick getEyePosition below; the game
	 * blends previous and current rotation by it.
	 */
	public Vec3 getViewVector(float partialTick) {
		return calculateViewVector(xRot, yRot);
	}

	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		double cosYaw = Math.cos(yaw);
		double sinYaw = Math.sin(yaw);
		double cosPitch = Math.cos(pitch);
		double sinPitch = Math.sin(pitch);
		return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double fromY = anchor == EntityAnchorArgument.Anchor.EYES ? y + getEyeHeight() : y;
		double dx = target.x - x;
		double dy = target.y - fromY;
		double dz = target.z - z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		setXRot(wrap((float) -Math.toDegrees(Math.atan2(dy, horizontal))));
		setYRot(wrap((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F));
		setYHeadRot(getYRot());
		this.xRotO = getXRot();
		this.yRotO = getYRot();
	}

	private static float wrap(float degrees) {
		float d = degrees % 360.0F;
		if (d >= 180.0F)
			d -= 360.0F;
		if (d < -180.0F)
			d += 360.0F;
		return d;
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, y + getEyeHeight(), z);
	}

	public Vec3 getEyePosition(float partialTick) {
		return getEyePosition();
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	/**
	 * Always 0.85 of the type's height here; the game takes eye height from the entity's
	 * dimensions, which a type can set otherwise.
	 */
	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}

	public float getBbWidth() {
		return type == null ? 0.6F : type.getWidth();
	}

	public float getBbHeight() {
		return type == null ? 1.8F : type.getHeight();
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Vec3 pos) {
		return distanceToSqr(pos.x, pos.y, pos.z);
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.x, other.y, other.z);
	}

	/** The box the entity fills: its width around its position, its height up from its feet. */
	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	// motion

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public boolean onGround() {
		return onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isInWater() {
		return false;
	}

	public boolean isPassenger() {
		return false;
	}

	public Entity getVehicle() {
		return null;
	}

	public void igniteForSeconds(float seconds) {
		this.remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
	}

	// ticking: motion is applied each tick and then slowed down (there are no blocks to collide with)

	public void tick() {
		// The game's Entity.tick only runs baseTick; here the entity also moves by its motion,
		// which then shrinks to 0.6 of itself with parts under 0.003 zeroed (1.0 gives 0.6, then
		// 0.36), and onGround just means no vertical motion.
		baseTick();
		if (deltaMovement.x != 0 || deltaMovement.y != 0 || deltaMovement.z != 0) {
			setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
			double mx = deltaMovement.x * 0.6, my = deltaMovement.y * 0.6, mz = deltaMovement.z * 0.6;
			if (Math.abs(mx) < 0.003)
				mx = 0;
			if (Math.abs(my) < 0.003)
				my = 0;
			if (Math.abs(mz) < 0.003)
				mz = 0;
			deltaMovement = new Vec3(mx, my, mz);
		}
		onGround = deltaMovement.y == 0;
	}

	public void baseTick() {
		xo = x;
		yo = y;
		zo = z;
		xRotO = xRot;
		yRotO = yRot;
		tickCount++;
		// Fire only counts down in this stub; the game also burns the entity while the count
		// lasts.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	// damage

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public boolean isInvulnerable() {
		return false;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	// removal

	public enum RemovalReason {
		KILLED, DISCARDED;
	}

	/**
	 * Only records the reason here, while the game also tells the entity's level that it was
	 * removed.
	 */
	public void remove(RemovalReason reason) {
		this.removalReason = reason;
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void kill() {
		remove(RemovalReason.KILLED);
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	// data

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public <T> T getData(AttachmentType<T> type) {
		@SuppressWarnings("unchecked")
		T value = (T) attachments.get(type);
		if (value == null) {
			value = type.createDefault(this);
			attachments.put(type, value);
		}
		return value;
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> T setData(AttachmentType<T> type, T value) {
		@SuppressWarnings("unchecked")
		T old = (T) attachments.put(type, value);
		return old;
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
		return setData(type.get(), value);
	}

	// saving (the mod's entities add their own fields)

	public void addAdditionalSaveData(CompoundTag tag) {
	}

	public void readAdditionalSaveData(CompoundTag tag) {
	}

	/**
	 * Writes position and rotation as single X, Y, Z, YRot and XRot values, where the game writes
	 * Pos and Rotation lists along with motion and other state.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.putFloat("YRot", yRot);
		tag.putFloat("XRot", xRot);
		tag.putUUID("UUID", uuid);
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		CompoundTag saved = new CompoundTag();
		for (Map.Entry<AttachmentType<?>, Object> e : attachments.entrySet())
			if (e.getValue() instanceof INBTSerializable<?> value)
				saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(e.getKey()).toString(), value.serializeNBT(registryAccess()));
		tag.put("neoforge:attachments", saved);
		addAdditionalSaveData(tag);
		return tag;
	}

	/** A player right-clicks this entity. */
	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	// tracking and commands

	public void startSeenByPlayer(ServerPlayer player) {
	}

	public void stopSeenByPlayer(ServerPlayer player) {
	}

	protected int getPermissionLevel() {
		return 2;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(CommandSource.NULL, position(), getRotationVector(), level instanceof ServerLevel sl ? sl : null, getPermissionLevel(),
				getName().getString(), getDisplayName(), getServer(), this);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getName().getString() + ", id=" + id + ", " + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
	}
}
