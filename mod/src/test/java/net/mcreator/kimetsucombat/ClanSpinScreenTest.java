package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.ScreenClicks.click;
import static net.mcreator.kimetsucombat.ScreenClicks.open;
import static net.mcreator.kimetsucombat.ScreenClicks.player;
import static net.mcreator.kimetsucombat.ScreenClicks.vars;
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
import net.minecraft.client.Minecraft;

class ClanSpinScreenTest {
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
		ScreenClicks.close();
	}

	private static void openSpinScreen() throws Exception {
		open(() -> FamilyOpenProcedure.execute(player()));
		click(0);
		assertInstanceOf(FamilySpinGUIScreen.class, Minecraft.getInstance().screen);
	}

	@Test
	void theClanListLeadsToASpinThatRollsAClanOverFortyTicksThenToStorage() throws Exception {
		var v = vars();
		Host.onServer(() -> v.ClanSpins = 3);
		openSpinScreen();
		click(0);
		assertEquals(2, v.ClanSpins);
		assertFalse(v.FakeClan.isEmpty());
		assertTrue(CLANS.contains(v.Clan), v.Clan);
		for (int i = 0; i < 40; i++)
			TestHost.launcher().world.tick();
		assertEquals("", v.FakeClan);
		TestHost.launcher().world.tick();
		assertTrue(ScreenClicks.texts().contains(v.Clan), ScreenClicks.texts().toString());
		click(2);
		assertInstanceOf(FamilyStorageScreen.class, Minecraft.getInstance().screen);
	}

	@Test
	void aSpinWithNoneLeftDoesNothing() throws Exception {
		var v = vars();
		Host.onServer(() -> v.Clan = "Takada");
		openSpinScreen();
		click(0);
		assertEquals(0, v.ClanSpins);
		assertEquals("", v.FakeClan);
		assertEquals("Takada", v.Clan);
	}
}
