/*
 * Applies a one-shot dash impulse in a direction chosen from DashState relative to the entity's
 * yaw. It then sets DashCD, plays the dash sound on the server and requests a random dodge
 * animation for players.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The dash key: a burst towards the last movement key held (DashState holds W, A, S and D in the order they were
 * pressed; none held dashes forward), with one of the three dodge animations. DashMastery halves the cooldown.
 */
public class DashProcedure {
	/**
	 * x, y and z are used only as the sound position; the direction comes from the entity's own
	 * yaw.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A running dash cooldown or any stun cancels the dash before any state changes.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashCD >= 1 || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
			return;
		String dashState = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashState;
		// Only the last character of DashState matters, and an empty state counts as "W".
		String direction = dashState.isEmpty() ? "W" : dashState.substring(dashState.length() - 1);
		double yaw = Math.toRadians(entity.getYRot());
		// This is the horizontal facing vector from yaw: yaw 0 gives (0, 0, 1) and yaw 90 gives
		// (-1, 0, 0); pitch is ignored.
		Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
		Vec3 dash = switch (direction) {
			case "S" -> forward.scale(-1);
			// A and D are the facing vector rotated a quarter turn each way; facing (0, 0, 1), A
			// gives (1, 0, 0) and D gives (-1, 0, 0).
			case "A" -> new Vec3(forward.z, 0, -forward.x);
			case "D" -> new Vec3(-forward.z, 0, forward.x);
			default -> forward;
		};
		// The velocity is replaced, not added: 1.5 along the chosen direction plus a 0.2 lift.
		entity.setDeltaMovement(dash.scale(1.5).add(0, 0.2, 0));
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			// DashCD is 20 with DashMastery and 40 without, and the gate above blocks dashing
			// until it is below 1.
			_vars.DashCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashMastery ? 20 : 40;
			_vars.markSyncDirty();
		}
		// The sound plays only on the server, at the passed coordinates.
		if (world instanceof Level _level && !_level.isClientSide())
			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:dash")), SoundSource.PLAYERS, 1, 1);
		// Mth.nextInt is inclusive at both ends, so the name ends in 1, 2 or 3.
		String animation = "kimetsu_combat:dodge" + Mth.nextInt(RandomSource.create(), 1, 3);
		if (entity instanceof Player _player) {
			// The client writes persistent data keys, while the server broadcasts a
			// PlayPlayerAnimationMessage to every player in the dimension.
			if (_player.level().isClientSide()) {
				CompoundTag _data = _player.getPersistentData();
				_data.putString("PlayerCurrentAnimation", animation);
				_data.putBoolean("OverrideCurrentAnimation", true);
				_data.putBoolean("FirstPersonAnimation", true);
			} else {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), animation, true, true));
			}
		}
	}
}
