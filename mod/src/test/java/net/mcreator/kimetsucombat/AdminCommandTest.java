/*
 * Runs kimetsu admin command lines through the launcher's world, captures what they print, and
 * checks the player's variables afterwards. Changes made directly to those variables go through
 * Host.onServer and then markSyncDirty. The reset hook clears Style and ArrowMastery after every
 * test, and the wipe test restores a full saved snapshot.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;

class AdminCommandTest {
	@AfterEach
	void reset() throws Exception {
		Launcher launcher = TestHost.launcher();
		Host.onServer(() -> {
			var vars = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			vars.Style = "";
			vars.ArrowMastery = 0;
			vars.markSyncDirty();
		});
	}

	@Test
	void aCommandSetsWhatItNamesOnTheTarget() throws Exception {
		Launcher launcher = TestHost.launcher();
		run(launcher, "/kimetsu set breath @s Flame");
		run(launcher, "/kimetsu set bdamastery @s Arrow 1200");
		// The assertions read the client's copy, so one tick lets the server-side values sync
		// across first.
		launcher.world.tick();
		var clientVars = launcher.world.client.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		assertEquals("Flame", clientVars.Style);
		assertEquals(1200, clientVars.ArrowMastery);
	}

	@Test
	void aBadWordGetsTheProceduresAnswerAndChangesNothing() throws Exception {
		Launcher launcher = TestHost.launcher();
		String out = run(launcher, "/kimetsu set breath @s Fire");
		assertTrue(out.contains("Failed to set Breath/BDA"), out);
		// Style is still empty from reset, which shows that the rejected word "Fire" wrote
		// nothing.
		assertEquals("", launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style);
		out = run(launcher, "/kimetsu set yen @s lots");
		// "lots" fails argument parsing as a double, so this message comes from the command parser
		// rather than the procedure.
		assertTrue(out.contains("Expected double"), out);
	}

	@Test
	void aWipeAlsoEmptiesTheDemonHornsAndChainsTheYenAndTheHoratioQuest() throws Exception {
		Launcher launcher = TestHost.launcher();
		var vars = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		// Snapshots every variable, not just the two that reset clears, so the finally block can
		// put them all back even when an assertion fails.
		var saved = vars.serializeNBT(null);
		try {
			run(launcher, "/kimetsu set item @s demonhorn 3");
			run(launcher, "/kimetsu set item @s demonchains 2");
			run(launcher, "/kimetsu set yen @s 500");
			Host.onServer(() -> vars.HoratioQuest = true);
			run(launcher, "/kimetsu reset breath @s");
			assertEquals(0, vars.DemonHorns);
			assertEquals(0, vars.DemonChains);
			assertEquals(0, vars.Yen);
			assertEquals(false, vars.HoratioQuest);
		} finally {
			Host.onServer(() -> {
				vars.deserializeNBT(null, saved);
				vars.markSyncDirty();
			});
		}
	}

	/**
	 * The PrintStream flushes automatically, so all of the command's output is in the buffer
	 * before it is turned into a string.
	 */
	static String run(Launcher launcher, String line) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		launcher.world.run(line, new PrintStream(bytes, true));
		return bytes.toString();
	}
}
