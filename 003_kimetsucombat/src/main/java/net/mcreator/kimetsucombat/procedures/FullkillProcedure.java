/*
 * Force-kills every entity matched by the command's "killtarget" argument. It clears ragdoll and
 * grip state in both the synced attachment and persistent data, then applies huge generic damage
 * twice, the second time one tick later.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class FullkillProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		try {
			// Resolves the selector; if it throws CommandSyntaxException, the trace is printed and
			// no entity is touched.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "killtarget")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.FullRagdoll = false;
					_vars.markSyncDirty();
				}
				{
					// Persistent data keeps a copy next to the attachment, so both copies are set
					// to the same value.
					boolean _setval = false;
					entityiterator.getPersistentData().putBoolean("FullRagdoll", _setval);
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Killed = true;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Gripping = "UrFuckedUncle";
					_vars.markSyncDirty();
				}
				{
					String _setval = "UrFuckedUncle";
					entityiterator.getPersistentData().putString("Gripping", _setval);
				}
				// Switching to survival lets the damage apply to a player who was in creative or
				// spectator mode.
				if (entityiterator instanceof ServerPlayer _player)
					_player.setGameMode(GameType.SURVIVAL);
				// Clearing the hurt cooldown lets this hit land even if the entity was just
				// damaged.
				entityiterator.invulnerableTime = 0;
				entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 100000);
				// The first hit sets invulnerableTime again, so the follow-up one tick later
				// resets it before hitting.
				KimetsuCombatMod.queueServerWork(1, () -> {
					entityiterator.invulnerableTime = 0;
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 100000);
				});
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
