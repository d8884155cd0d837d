/*
 * Checks forging through the forge menu. ForgeOpenProcedure opens ForgeMenuScreen, and a button
 * click spends the player's SunOre and archaniacEssence to change ThanatoType. Button 0 turns a
 * Rusty blade Normal for 20 ore, so 25 leaves 5. Button 1 with too little ore must change nothing.
 * After each test, reset clears the three fields and closes the screen.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.MenuTestSupport.click;
import static net.mcreator.kimetsucombat.MenuTestSupport.close;
import static net.mcreator.kimetsucombat.MenuTestSupport.open;
import static net.mcreator.kimetsucombat.MenuTestSupport.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.kimetsucombat.client.gui.ForgeMenuScreen;
import net.mcreator.kimetsucombat.procedures.ForgeOpenProcedure;

class ForgeScreenTest {
	@AfterEach
	void reset() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.ThanatoType = "";
			v.SunOre = 0;
			v.archaniacEssence = 0;
			v.markSyncDirty();
		});
		close();
	}

	@Test
	void theStandardBladeIsForgedFromTwentySunOre() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.ThanatoType = "Rusty";
			v.SunOre = 25;
		});
		assertInstanceOf(ForgeMenuScreen.class, open(ForgeOpenProcedure::execute));
		click(0);
		assertEquals("Normal", v.ThanatoType);
		assertEquals(5, v.SunOre);
	}

	@Test
	void theHashiraBladeWithoutEnoughOreForgesNothing() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.ThanatoType = "Normal";
			// 59 ore is not enough, so ore, essence and blade type must all be left as they were.
			v.SunOre = 59;
			v.archaniacEssence = 1;
		});
		open(ForgeOpenProcedure::execute);
		click(1);
		assertEquals("Normal", v.ThanatoType);
		assertEquals(59, v.SunOre);
		assertEquals(1, v.archaniacEssence);
	}
}
