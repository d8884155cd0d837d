/*
 * Clicks through the Thunder, Slayer, Shadow and Temari trees via MenuTestSupport. The tests check
 * which screen opens, what each node buys and which nodes must be bought before others. reset
 * clears every field the tests set, on the server, and flags the variables for sync before it
 * closes the menu.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.MenuTestSupport.click;
import static net.mcreator.kimetsucombat.MenuTestSupport.close;
import static net.mcreator.kimetsucombat.MenuTestSupport.open;
import static net.mcreator.kimetsucombat.MenuTestSupport.set;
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
import net.mcreator.kimetsucombat.client.gui.ShadowScreen;
import net.mcreator.kimetsucombat.client.gui.SlayerTreeScreen;
import net.mcreator.kimetsucombat.client.gui.ThunderTreeScreen;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.StyleTreeOpenProcedure;

class TreeScreensTest {
	@AfterEach
	void reset() throws Exception {
		var v = vars();
		// reset's field changes go through Host.onServer and close runs after them, so each test
		// starts with empty slots and levels.
		Host.onServer(() -> {
			v.Race = "";
			v.Style = "";
			v.SkillPoints = 0;
			v.StyleLevel = 0;
			v.SkillCount = 0;
			v.SkillOne = "";
			v.SkillTwo = "";
			v.SkillThree = "";
			v.SkillFour = "";
			v.SkillFive = "";
			v.BodyTraining = false;
			v.HealthLevel = 0;
			v.StaminaLevel = 0;
			v.STW = false;
			v.markSyncDirty();
		});
		close();
	}

	@Test
	void aStyleTreeOpensForTheStyleAndItsFirstNodeBuysTheSkill() throws Exception {
		set(v -> {
			v.Style = "Thunder";
			v.SkillPoints = 4;
		});
		assertInstanceOf(ThunderTreeScreen.class, open(StyleTreeOpenProcedure::execute));
		// The screen's texts must show the 4 points; the whole text list is printed if the check
		// fails.
		assertTrue(texts().contains("4"), texts().toString());
		click(2);
		assertEquals(1, vars().StyleLevel);
		assertEquals("thunderclap", vars().SkillOne);
	}

	@Test
	void aPerkIsBoughtOnlyAfterTheOneItHangsFrom() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.Race = "Slayer";
			v.SkillPoints = 2;
		});
		assertInstanceOf(SlayerTreeScreen.class, open(SkillTreeOpenProcedure::execute));
		// Node 3 is refused while BodyTraining is not bought, so HealthLevel stays 0 and both
		// points are kept.
		click(3);
		assertEquals(0, v.HealthLevel);
		assertEquals(2, v.SkillPoints);
		// Node 0 buys BodyTraining, and node 3 then raises HealthLevel to 1; the 2 points are
		// spent over the two buys.
		click(0);
		assertTrue(v.BodyTraining);
		click(3);
		assertEquals(1, v.HealthLevel);
		assertEquals(0, v.SkillPoints);
		// Neither buy gives STW, which is left to node 9.
		assertFalse(v.STW);
	}

	@Test
	void seeThroughTheWorldTakesTheNextSkillSlotSoItCanBeCast() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.Race = "Slayer";
			v.HealthLevel = 4;
			v.StaminaLevel = 4;
			v.SkillPoints = 8;
		});
		open(SkillTreeOpenProcedure::execute);
		// With HealthLevel and StaminaLevel at 4 and 8 points, node 9 buys STW and puts stw into
		// the first free slot, here SkillOne, which raises SkillCount to 1.
		click(9);
		assertTrue(v.STW);
		assertEquals("stw", v.SkillOne);
		assertEquals(1, v.SkillCount);
	}

	@Test
	void theShadowTreeIsBoughtFromItsFirstNodeToItsLast() throws Exception {
		set(v -> {
			v.Style = "Shadow";
			v.SkillPoints = 15;
		});
		assertInstanceOf(ShadowScreen.class, open(StyleTreeOpenProcedure::execute));
		// The nodes are clicked in tree order 4, 0, 2, 1, 3; each buy fills the next slot, and the
		// five buys spend all 15 points and raise StyleLevel to 5.
		for (int node : new int[] { 4, 0, 2, 1, 3 })
			click(node);
		var v = vars();
		assertEquals(List.of("shadowblade", "shadowrage", "shadowconsume", "shadowdismiss", "blackhole"), List.of(v.SkillOne, v.SkillTwo, v.SkillThree, v.SkillFour, v.SkillFive));
		assertEquals(5, v.StyleLevel);
		assertEquals(0, v.SkillPoints);
	}

	@Test
	void temarisSecondNodeBuysBounding() throws Exception {
		set(v -> {
			v.Style = "Temari";
			v.SkillPoints = 6;
		});
		open(StyleTreeOpenProcedure::execute);
		// Node 4 is bought first, so that node 2, the second node, is allowed; the 6 points pay
		// for both buys.
		click(4);
		click(2);
		assertEquals("bounding", vars().SkillTwo);
	}
}
