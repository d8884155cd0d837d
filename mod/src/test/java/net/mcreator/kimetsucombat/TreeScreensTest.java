package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.HybridTreeButtonMessage;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.ThunderTreeButtonMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;

/** The tree screens' buttons, sent to the server as a click sends them. */
class TreeScreensTest {
	private static KimetsuCombatModVariables.PlayerVariables vars() throws Exception {
		return TestHost.launcher().world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
	}

	private static void click(CustomPacketPayload message) {
		PacketDistributor.sendToServer(message);
	}

	private static BlockPos pos() throws Exception {
		return BlockPos.containing(TestHost.launcher().world.player.getX(), TestHost.launcher().world.player.getY(), TestHost.launcher().world.player.getZ());
	}

	@AfterEach
	void reset() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.SkillPoints = 0;
			v.StyleLevel = 0;
			v.SkillCount = 0;
			v.SkillOne = "";
			v.BodyTraining = false;
			v.HealthLevel = 0;
			v.markSyncDirty();
		});
	}

	@Test
	void aStyleTreeButtonBuysItsSkill() throws Exception {
		Launcher launcher = TestHost.launcher();
		BlockPos p = pos();
		click(new ThunderTreeButtonMessage(2, p.getX(), p.getY(), p.getZ()));
		launcher.world.tick();
		assertEquals(1, vars().StyleLevel);
		assertEquals("thunderclap", vars().SkillOne);
		assertEquals("thunderclap", launcher.world.client.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne);
	}

	@Test
	void aPerkIsBoughtOnlyAfterItsPrerequisite() throws Exception {
		var v = vars();
		Host.onServer(() -> v.SkillPoints = 2);
		BlockPos p = pos();
		click(new HybridTreeButtonMessage(3, p.getX(), p.getY(), p.getZ()));
		assertEquals(0, v.HealthLevel);
		assertEquals(2, v.SkillPoints);
		click(new HybridTreeButtonMessage(0, p.getX(), p.getY(), p.getZ()));
		assertTrue(v.BodyTraining);
		click(new HybridTreeButtonMessage(3, p.getX(), p.getY(), p.getZ()));
		assertEquals(1, v.HealthLevel);
		assertEquals(0, v.SkillPoints);
	}
}
