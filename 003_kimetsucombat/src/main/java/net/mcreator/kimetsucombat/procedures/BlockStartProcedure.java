/*
 * Starts a block for an entity by setting flags in its player variables, and separately sets
 * FloorBlock while it is ragdolled. The block flags are set at once, then two delayed server tasks
 * are queued: the shorter one plays a race-specific block animation, and the longer one ends the
 * perfect-block window but keeps the block up.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class BlockStartProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// ThanatoEquipped must be true, and any one of being stunned, AbilityActive at least 1,
		// BlockDebounce or already Blocking stops the block from starting.
		if (!((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1.0)
				|| (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1.0)
				|| (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce)
				|| (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking))
				&& ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.PerfectBlocking = true;
				_vars.Blocking = true;
				// At 11, AbilityActive makes the guard above reject a repeat start, and it
				// normally still passes the animation task's check.
				_vars.AbilityActive = 11;
				_vars.ShoulderBashCD = 20;
				_vars.markSyncDirty();
			}
			// After the delay of 10, a PerfectBlocking that is still set is cleared while Blocking
			// stays true; if other code already cleared it, nothing changes.
			KimetsuCombatMod.queueServerWork(10, () -> {
				if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Blocking = true;
						_vars.PerfectBlocking = false;
						_vars.markSyncDirty();
					}
				}
			});
			// This task is queued second but with a delay of 1, so it runs first; it animates only
			// if AbilityActive is still at least 1 by then.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1.0)) {
					// A Race of exactly "Slayer" gets kimetsu_combat:block and any other race gets
					// kimetsu_combat:demonblock; non-player entities get no animation.
					if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer"))) {
						if (entity instanceof Player) {
							// A client sets persistent-data keys on the entity; a server sends a
							// PlayPlayerAnimationMessage to all players in the entity's dimension.
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", ("kimetsu_combat:block"));
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:block", true, true),
										new CustomPacketPayload[0]);
							}
						}
					} else {
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonblock"));
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:demonblock", true, true),
										new CustomPacketPayload[0]);
							}
						}
					}
				}
			});
		}
		// This runs whether or not a block started: a ragdolled entity (Ragdoll at least 1) with
		// ThanatoEquipped, no BlockDebounce and FloorBlock not yet set gets FloorBlock set, so a
		// repeat call changes nothing.
		if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1.0)
				&& !(((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BlockDebounce)
				&& !(((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FloorBlock)
				&& ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.FloorBlock = true;
				_vars.markSyncDirty();
			}
		}
	}
}
