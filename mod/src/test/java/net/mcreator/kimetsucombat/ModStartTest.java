/*
 * Checks what starting the host leaves in place: the mod instance, a registered sound, the
 * player-variable sync and bone effect payload ids, and a server player that is the host's own and
 * carries the player variables. The second test shows one round trip of a variable: changed on the
 * server, marked for sync, and present in the client copy after one tick.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.init.KimetsuCombatModSounds;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

class ModStartTest {
	@Test
	void startFillsRegistriesRegistersPayloadsAndLogsThePlayerIn() throws Exception {
		Launcher launcher = TestHost.launcher();
		assertTrue(launcher.mod instanceof KimetsuCombatMod);
		assertEquals(ResourceLocation.parse("kimetsu_combat:sheathe"), KimetsuCombatModSounds.SHEATHE.get().getLocation());
		// On failure, the message lists every registered id.
		assertTrue(NetworkRegistry.isRegistered(ResourceLocation.parse("kimetsu_combat:player_variables_sync")), NetworkRegistry.ids().toString());
		assertTrue(NetworkRegistry.isRegistered(ResourceLocation.parse("kimetsu_combat:bone_fx")), NetworkRegistry.ids().toString());
		var player = launcher.world.player;
		assertSame(Host.serverPlayer, player);
		assertNotNull(player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
	}

	@Test
	void aChangedVariableReachesTheClientsCopyOnTheNextTick() throws Exception {
		Launcher launcher = TestHost.launcher();
		var serverVars = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		var clientVars = launcher.world.client.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Host.onServer(() -> {
			serverVars.Race = "Demon";
			serverVars.markSyncDirty();
		});
		// One tick is enough for the marked change to reach the client copy.
		launcher.world.tick();
		assertEquals("Demon", clientVars.Race);
		// The reset is marked for sync but not ticked here, so the client copy follows at the next
		// tick a later test runs.
		Host.onServer(() -> {
			serverVars.Race = "";
			serverVars.markSyncDirty();
		});
	}
}
