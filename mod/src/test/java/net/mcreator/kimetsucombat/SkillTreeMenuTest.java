/*
 * Opens the skill tree menus through MenuTestSupport and clicks their nodes. The tests check which
 * screen each open procedure picks, and what a buy changes in points, style level, skill count and
 * skill slots. reset closes the menu and clears the fields the tests set, because the host's
 * variables last from test to test.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.MenuTestSupport.click;
import static net.mcreator.kimetsucombat.MenuTestSupport.close;
import static net.mcreator.kimetsucombat.MenuTestSupport.open;
import static net.mcreator.kimetsucombat.MenuTestSupport.set;
import static net.mcreator.kimetsucombat.MenuTestSupport.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.mcreator.kimetsucombat.client.gui.BlankTreeScreen;
import net.mcreator.kimetsucombat.client.gui.DemonTreeScreen;
import net.mcreator.kimetsucombat.client.gui.GSTreeScreen;
import net.mcreator.kimetsucombat.client.gui.MoonTreeHybridScreen;
import net.mcreator.kimetsucombat.client.gui.MoonTreeScreen;
import net.mcreator.kimetsucombat.client.gui.StoneTreeScreen;
import net.mcreator.kimetsucombat.procedures.CombatTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.StyleTreeOpenProcedure;

class SkillTreeMenuTest {
	/**
	 * Sets up a Stone-style Demon with the given points and style level, no skills bought and
	 * empty first and second slots.
	 */
	private static void stoneDemon(double skillPoints, double styleLevel) throws Exception {
		set(v -> {
			v.Race = "Demon";
			v.Style = "Stone";
			v.SkillPoints = skillPoints;
			v.StyleLevel = styleLevel;
			v.SkillCount = 0;
			v.SkillOne = "";
			v.SkillTwo = "";
		});
	}

	@AfterEach
	void reset() throws Exception {
		close();
		set(v -> {
			v.Race = "";
			v.Style = "";
			v.ThanatoType = "";
			v.SkillPoints = 0;
			v.StyleLevel = 0;
			v.SkillCount = 0;
			v.SkillOne = "";
		});
	}

	@Test
	void theRaceTreeOpensTheStyleTreeWhoseFirstSkillIsBought() throws Exception {
		stoneDemon(5, 0);
		// From the Demon race tree, button 51 leads to the Stone tree, and button 2 there buys its
		// first skill.
		assertInstanceOf(DemonTreeScreen.class, open(SkillTreeOpenProcedure::execute));
		assertInstanceOf(StoneTreeScreen.class, click(51));
		click(2);
		assertEquals(1, vars().StyleLevel);
		assertEquals("serpentinitebipolar", vars().SkillOne);
		// 5 points become 2, so the first Stone node costs 3; it also raises StyleLevel and
		// SkillCount to 1 and fills SkillOne.
		assertEquals(2, vars().SkillPoints);
		assertEquals(1, vars().SkillCount);
	}

	@Test
	void aBuyWithoutEnoughPointsChangesNothing() throws Exception {
		// 2 points are one short of the 3 the first node costs, so the click must leave level,
		// slot and points as they were.
		stoneDemon(2, 0);
		open(StyleTreeOpenProcedure::execute);
		click(2);
		assertEquals(0, vars().StyleLevel);
		assertEquals("", vars().SkillOne);
		assertEquals(2, vars().SkillPoints);
	}

	@Test
	void aBuyOutOfOrderChangesNothing() throws Exception {
		stoneDemon(20, 0);
		open(StyleTreeOpenProcedure::execute);
		// 20 points would cover the cost, but button 5 is not the first node, so nothing is bought
		// while StyleLevel is 0.
		click(5);
		assertEquals(0, vars().StyleLevel);
		assertEquals("", vars().SkillOne);
		assertEquals(20, vars().SkillPoints);
	}

	@Test
	void theTreeFollowsRaceStyleAndWeapon() throws Exception {
		set(v -> {
			v.Race = "Hybrid";
			v.Style = "Moon";
		});
		assertInstanceOf(MoonTreeHybridScreen.class, open(StyleTreeOpenProcedure::execute));
		set(v -> v.Race = "Slayer");
		assertInstanceOf(MoonTreeScreen.class, open(StyleTreeOpenProcedure::execute));
		set(v -> v.Style = "");
		// With Style empty the style tree falls back to BlankTreeScreen, and a GreatSword
		// ThanatoType makes the combat tree open GSTreeScreen.
		assertInstanceOf(BlankTreeScreen.class, open(StyleTreeOpenProcedure::execute));
		set(v -> v.ThanatoType = "GreatSword");
		assertInstanceOf(GSTreeScreen.class, open(CombatTreeOpenProcedure::execute));
		// The open screen is closed before the race is cleared; with no race, the skill tree opens
		// no screen, so open returns null.
		close();
		set(v -> v.Race = "");
		assertNull(open(SkillTreeOpenProcedure::execute));
	}
}
