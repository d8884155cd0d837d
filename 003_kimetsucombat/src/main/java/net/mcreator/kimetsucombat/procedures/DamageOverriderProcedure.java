/*
 * Rewrites incoming damage on living entities before it lands. It cancels hits on entities in the
 * idlenpcs tag, during invulnerability frames, or while fully ragdolled and neither carrying nor
 * gripping. It also ends breathing on non-fall damage, rescales fall damage with a stun and
 * animation for heavy falls, and zeroes damage while a counter is set. The event handler and the
 * public overload both feed one private execute that takes the event as nullable. Cancelling does
 * not return early, so later branches still run and may change the amount of an already cancelled
 * event.
 */
package net.mcreator.kimetsucombat.procedures;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class DamageOverriderProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// The amount is passed as received, and every later threshold compares a multiple of
			// this original value, not the amount after earlier setAmount calls.
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getAmount());
		}
	}

	/**
	 * With no event, every cancel and setAmount step becomes a no-op, and only the movement reset,
	 * variable updates and animation still take effect.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		execute(null, world, damagesource, entity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		if (damagesource == null || entity == null)
			return;
		// This runs before the isAlive check, so idle NPCs are frozen and their hit cancelled even
		// if they are not alive.
		if ((entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))) {
			entity.setDeltaMovement(new Vec3(0, 0, 0));
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		}
		if (entity.isAlive()) {
			// Either source counts: the synced player variable or the persistent-data double, and
			// any value of 1 or more blocks the hit.
			if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) || (entity.getPersistentData().getDouble("iFrames") >= 1))) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
			}
			// Ragdoll immunity applies only when both Carrying and Gripping are empty strings, so
			// an entity carrying or gripping something takes the hit even while ragdolled.
			if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals("")) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals(""))
					&& (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) || (entity.getPersistentData().getBoolean("FullRagdoll"))))) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
			}
			// Fall damage leaves breathing untouched; any other damage clears Breathing at once.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Breathing) && !damagesource.is(DamageTypes.FALL)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Breathing = false;
					_vars.markSyncDirty();
				}
				// Ten ticks later the queued task clears BreathDebounce; the lambda captures the
				// entity and reads its data only when it runs.
				KimetsuCombatMod.queueServerWork(10, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BreathDebounce = false;
						_vars.markSyncDirty();
					}
				});
			}
			// With FeatherFalling the fall damage is doubled before the checks. A raw 8 becomes
			// 16, which is at most 20, so it is cancelled. A raw 50 becomes 100, which triggers
			// the stun.
			if ((damagesource.is(DamageTypes.FALL)) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FeatherFalling)) {
				if (event instanceof LivingIncomingDamageEvent _event)
					_event.setAmount((float) (amount * 2));
				if ((amount * 2) <= 20) {
					if (event instanceof ICancellableEvent _cancellable)
						_cancellable.setCanceled(true);
				}
				if ((amount * 2) >= 100) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Stunned = 20;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation request is written into persistent data; on
						// the server it is broadcast to every player in the entity's dimension.
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:fallstun");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:fallstun", true, true), new CustomPacketPayload[0]);
						}
					}
				}
			} else if ((damagesource.is(DamageTypes.FALL)) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FeatherFalling)) {
				if (event instanceof LivingIncomingDamageEvent _event)
					_event.setAmount((float) (amount * 3));
				if ((amount * 3) <= 10) {
					if (event instanceof ICancellableEvent _cancellable)
						_cancellable.setCanceled(true);
				}
				if ((amount * 3) >= 60) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Stunned = 20;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:fallstun");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:fallstun", true, true), new CustomPacketPayload[0]);
						}
					}
				}
			}
			// This is the last step, so a non-empty Counter sets the amount to 0 and overrides any
			// fall scaling above.
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Counter.equals(""))) {
				if (event instanceof LivingIncomingDamageEvent _event)
					_event.setAmount(0);
			}
		}
	}
}
