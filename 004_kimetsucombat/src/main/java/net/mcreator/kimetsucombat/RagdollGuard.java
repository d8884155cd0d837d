/*
 * Clears a player's ragdoll flags on the server at the end of each tick whenever that player is
 * also covered by i-frames or a hyper-armor state. It then sends the updated variables to every
 * player in the same dimension. isHyperArmor supplies the string match for hyper-armor states.
 */
package net.mcreator.kimetsucombat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "kimetsu_combat")
public class RagdollGuard {

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;

		KimetsuCombatModVariables.PlayerVariables vars = player
				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);

		boolean ragdollSet = vars.Ragdoll >= 1.0 || vars.FullRagdoll;
		boolean persist = vars.iFrames >= 1.0 || isHyperArmor(vars.HyperArmor);

		// Sync is sent only when flags are actually cleared: Ragdoll 1.0 with iFrames 2.0 clears
		// and syncs, while Ragdoll 0.5 with FullRagdoll false sends nothing.
		if (ragdollSet && persist) {
			vars.Ragdoll = 0.0;
			vars.FullRagdoll = false;
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(),
					new KimetsuCombatModVariables.PlayerVariablesSyncMessage(vars, player.getId()));
		}
	}

	private static boolean isHyperArmor(String hyperArmor) {
		return "Attack".equals(hyperArmor)
				|| "Block".equals(hyperArmor)
				|| "Counter".equals(hyperArmor);
	}
}
