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

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.kimetsucombat.client.gui.SlayerTreeScreen;
import net.mcreator.kimetsucombat.client.gui.ThunderTreeScreen;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.StyleTreeOpenProcedure;

class TreeScreensTest {
	@AfterEach
	void reset() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.Race = "";
			v.Style = "";
			v.SkillPoints = 0;
			v.StyleLevel = 0;
			v.SkillCount = 0;
			v.SkillOne = "";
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
		click(3);
		assertEquals(0, v.HealthLevel);
		assertEquals(2, v.SkillPoints);
		click(0);
		assertTrue(v.BodyTraining);
		click(3);
		assertEquals(1, v.HealthLevel);
		assertEquals(0, v.SkillPoints);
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
		click(9);
		assertTrue(v.STW);
		assertEquals("stw", v.SkillOne);
		assertEquals(1, v.SkillCount);
	}
}
