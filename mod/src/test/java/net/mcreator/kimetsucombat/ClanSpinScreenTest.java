/*
 * Exercises the clan spin menus through MenuTestSupport. In it, open runs a procedure that opens a
 * screen, click presses a button by index and returns the screen shown afterwards, texts reads the
 * drawn strings, and vars gives the player's variables. A spin spends one of ClanSpins, sets Clan
 * to one of the listed names, and sets a FakeClan that is cleared after 40 ticks. A spin with none
 * left changes nothing, and after each test reset zeroes the spin and clan fields and closes the
 * screen.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.MenuTestSupport.click;
import static net.mcreator.kimetsucombat.MenuTestSupport.close;
import static net.mcreator.kimetsucombat.MenuTestSupport.open;
import static net.mcreator.kimetsucombat.MenuTestSupport.texts;
import static net.mcreator.kimetsucombat.MenuTestSupport.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.kimetsucombat.client.gui.FamilySpinGUIScreen;
import net.mcreator.kimetsucombat.client.gui.FamilyStorageScreen;
import net.mcreator.kimetsucombat.procedures.FamilyOpenProcedure;

class ClanSpinScreenTest {
	/**
	 * The 19 clans a spin may land on; a rolled Clan outside this list fails the test.
	 */
	private static final List<String> CLANS = List.of("Kanzaki", "Terauchi", "Urokodaki", "Kuwajima", "Takada", "Tomioka", "Rengoku", "Uzui", "Kocho", "Kanroji", "Shinazugawa", "Iguro", "Tokito",
			"Himejima", "Kamado", "Agatsuma", "Hashibira", "Murata", "Tsugikuni");

	@AfterEach
	void reset() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.ClanSpins = 0;
			v.Clan = "";
			v.FakeClan = "";
			v.markSyncDirty();
		});
		// Closes the screen after the fields are reset, so the next test opens from a clean state.
		close();
	}

	private static void openSpinScreen() throws Exception {
		open(FamilyOpenProcedure::execute);
		// Button 0 of the family menu must lead to the spin screen.
		assertInstanceOf(FamilySpinGUIScreen.class, click(0));
	}

	@Test
	void theClanListLeadsToASpinThatRollsAClanOverFortyTicksThenToStorage() throws Exception {
		var v = vars();
		Host.onServer(() -> v.ClanSpins = 3);
		openSpinScreen();
		// Button 0 on the spin screen spins, taking 3 spins down to 2.
		click(0);
		assertEquals(2, v.ClanSpins);
		assertFalse(v.FakeClan.isEmpty());
		assertTrue(CLANS.contains(v.Clan), v.Clan);
		// FakeClan is cleared only after 40 ticks.
		TestHost.tick(40);
		assertEquals("", v.FakeClan);
		// One more tick lets the client receive the final clan before its text is read.
		TestHost.launcher().world.tick();
		assertTrue(texts().contains(v.Clan), texts().toString());
		// Button 2 on the spin screen leads on to storage.
		assertInstanceOf(FamilyStorageScreen.class, click(2));
	}

	@Test
	void aSpinWithNoneLeftDoesNothing() throws Exception {
		var v = vars();
		// ClanSpins stays 0 from reset, and a preset Clan shows whether a spin would have
		// overwritten it.
		Host.onServer(() -> v.Clan = "Takada");
		openSpinScreen();
		click(0);
		assertEquals(0, v.ClanSpins);
		assertEquals("", v.FakeClan);
		assertEquals("Takada", v.Clan);
	}
}
