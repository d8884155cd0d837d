/*
 * Posts the login event on the server thread to check the clan skill: a Rengoku clan with the
 * Flame style puts "purgatory" in SkillOne with a SkillCount of 1. After the clan changes to
 * Kocho, another login empties the slot and drops the count to 0. The finally block resets the
 * clan, style and skill even if an assertion fails.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class PlayerLoginTest {
	@Test
	void loginGivesTheClanSkillAndTakesItBackWhenTheClanChanges() throws Exception {
		Launcher launcher = TestHost.launcher();
		var player = launcher.world.player;
		var vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Host.onServer(() -> {
			vars.Clan = "Rengoku";
			vars.Style = "Flame";
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		});
		try {
			assertEquals("purgatory", vars.SkillOne);
			assertEquals(1, vars.SkillCount);
			Host.onServer(() -> {
				vars.Clan = "Kocho";
				NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
			});
			assertEquals("", vars.SkillOne);
			assertEquals(0, vars.SkillCount);
		} finally {
			Host.onServer(() -> {
				vars.Clan = "";
				vars.Style = "";
				vars.SkillOne = "";
				vars.SkillCount = 0;
			});
		}
	}
}
