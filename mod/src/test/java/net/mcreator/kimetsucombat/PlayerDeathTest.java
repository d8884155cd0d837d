/*
 * Checks which player variables survive a respawn or clone, and the default state of a new
 * player's clan storage. The death test kills the player with /kimetsukill, ticks once and expects
 * a new ServerPlayer. On it, Yen is kept, Stamina and SkillOneCD are reset, and the client copy
 * shows the kept Yen. Posting a Clone event with wasDeath false copies the combat state as well. A
 * freshly built player has an empty first storage slot, so storing into it gives the clan "Takada"
 * and 10 spins.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.procedures.FamilyStore1Procedure;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class PlayerDeathTest {
	@Test
	void kimetsukillKillsThePlayerWhoRespawnsWithWhatTheCloneRulesKeep() throws Exception {
		Launcher launcher = TestHost.launcher();
		ServerPlayer before = launcher.world.player;
		Host.onServer(() -> {
			var vars = before.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			// Each value is nonzero so that a reset to 0 and a kept value look different after
			// respawn.
			vars.Yen = 75;
			vars.Stamina = 40;
			vars.SkillOneCD = 100;
		});
		AdminCommandTest.run(launcher, "/kimetsukill @s");
		assertTrue(before.isDeadOrDying());
		// The single tick respawns the player, and the launcher's player then refers to the new
		// ServerPlayer.
		launcher.world.tick();
		ServerPlayer after = launcher.world.player;
		assertNotSame(before, after);
		assertTrue(after.isAlive());
		var vars = after.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		assertEquals(75, vars.Yen);
		assertEquals(0, vars.Stamina);
		assertEquals(0, vars.SkillOneCD);
		assertFalse(vars.Killed);
		assertEquals(75, launcher.world.client.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen);
		Host.onServer(() -> {
			vars.Yen = 0;
			vars.markSyncDirty();
		});
	}

	@Test
	void aCloneThatIsNoDeathKeepsTheCombatStateToo() throws Exception {
		Launcher launcher = TestHost.launcher();
		ServerPlayer player = launcher.world.player;
		ServerPlayer copy = Host.onServer(() -> {
			player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 40;
			ServerPlayer fresh = new ServerPlayer(player.getServer(), player.getServer().overworld(), "Player");
			// The third argument is false, so this clone is not a death, and the combat state is
			// copied along with the rest.
			NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, player, false));
			// Stamina on the old player is zeroed after the event; the copy still reading 40 shows
			// it holds its own value.
			player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = 0;
			return fresh;
		});
		assertEquals(40, copy.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina);
	}

	@Test
	void aNewPlayersFamilyStorageSlotIsEmptySoTheFirstStoreGrantsSpins() throws Exception {
		Launcher launcher = TestHost.launcher();
		ServerPlayer player = launcher.world.player;
		ServerPlayer fresh = Host.onServer(() -> new ServerPlayer(player.getServer(), player.getServer().overworld(), "Player"));
		// The first storage slot of a new player is empty, so this store grants the spins.
		Host.onServer(() -> FamilyStore1Procedure.execute(fresh));
		var vars = fresh.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		assertEquals("Takada", vars.Clan);
		assertEquals(10, vars.ClanSpins);
	}
}
