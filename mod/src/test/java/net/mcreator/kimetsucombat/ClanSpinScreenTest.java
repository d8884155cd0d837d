package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.FamilySpinGUIButtonMessage;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.network.PacketDistributor;

/** The spin screen's buttons, sent to the server as a click sends them. */
class ClanSpinScreenTest {
	private static final List<String> CLANS = List.of("Kanzaki", "Terauchi", "Urokodaki", "Kuwajima", "Takada", "Tomioka", "Rengoku", "Uzui", "Kocho", "Kanroji", "Shinazugawa", "Iguro", "Tokito",
			"Himejima", "Kamado", "Agatsuma", "Hashibira", "Murata", "Tsugikuni");

	private static KimetsuCombatModVariables.PlayerVariables vars() throws Exception {
		return TestHost.launcher().world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
	}

	private static void click(int button) throws Exception {
		BlockPos p = BlockPos.containing(TestHost.launcher().world.player.getX(), TestHost.launcher().world.player.getY(), TestHost.launcher().world.player.getZ());
		PacketDistributor.sendToServer(new FamilySpinGUIButtonMessage(button, p.getX(), p.getY(), p.getZ()));
	}

	@AfterEach
	void reset() throws Exception {
		var v = vars();
		Host.onServer(() -> {
			v.ClanSpins = 0;
			v.Clan = "";
			v.FakeClan = "";
			v.markSyncDirty();
		});
	}

	@Test
	void spinningRollsAClanAndEndsAfterFortyTicks() throws Exception {
		Launcher launcher = TestHost.launcher();
		var v = vars();
		Host.onServer(() -> v.ClanSpins = 3);
		click(0);
		assertEquals(2, v.ClanSpins);
		assertFalse(v.FakeClan.isEmpty());
		assertTrue(CLANS.contains(v.Clan), v.Clan);
		for (int i = 0; i < 40; i++)
			launcher.world.tick();
		assertEquals("", v.FakeClan);
		assertEquals(2, launcher.world.client.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ClanSpins);
	}

	@Test
	void aSpinWithNoneLeftDoesNothing() throws Exception {
		var v = vars();
		Host.onServer(() -> v.Clan = "Takada");
		click(0);
		assertEquals(0, v.ClanSpins);
		assertEquals("", v.FakeClan);
		assertEquals("Takada", v.Clan);
	}
}
