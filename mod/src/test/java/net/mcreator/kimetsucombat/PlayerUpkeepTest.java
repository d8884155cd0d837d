/*
 * Checks the per-player upkeep done each world tick. In one tick, SkillOneCD goes from 5 to 4,
 * Stamina from 50 to 51 at regen rate 1, and a Ragdoll of 10 drops straight to 0 under the "Block"
 * hyper armor. The quest cooldown goes 2, 1, 0 and stays at 0. A player at 0 health gains none
 * back when OnPlayerEventsProcedure runs.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.procedures.OnPlayerEventsProcedure;

class PlayerUpkeepTest {
	@Test
	void aTickCountsDownCooldownsRegeneratesStaminaAndLetsHyperArmorBreakARagdoll() throws Exception {
		Launcher launcher = TestHost.launcher();
		// The variables object is returned from the server thread so the test can read it after
		// ticks.
		var vars = Host.onServer(() -> {
			var v = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			v.SkillOneCD = 5;
			v.StaminaRegenRate = 1;
			v.Stamina = 50;
			v.Ragdoll = 10;
			v.HyperArmor = "Block";
			return v;
		});
		launcher.world.tick();
		try {
			assertEquals(4, vars.SkillOneCD);
			assertEquals(51, vars.Stamina);
			assertEquals(0, vars.Ragdoll);
		} finally {
			Host.onServer(() -> {
				vars.SkillOneCD = 0;
				vars.StaminaRegenRate = 0;
				vars.Stamina = 0;
				vars.HyperArmor = "";
			});
		}
	}

	@Test
	void horatiosQuestCooldownCountsDownToZeroAndStops() throws Exception {
		Launcher launcher = TestHost.launcher();
		var vars = Host.onServer(() -> {
			var v = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			v.HoratioQuestCD = 2;
			return v;
		});
		launcher.world.tick();
		assertEquals(1, vars.HoratioQuestCD);
		launcher.world.tick();
		launcher.world.tick();
		// Two ticks from 1 still end at 0, so the countdown stops at zero instead of going
		// negative.
		assertEquals(0, vars.HoratioQuestCD);
	}

	@Test
	void aDeadPlayerDoesNotRegenerate() throws Exception {
		var player = TestHost.launcher().world.player;
		float health = Host.onServer(() -> {
			player.setHealth(0);
			OnPlayerEventsProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
			float after = player.getHealth();
			// Health is restored before leaving the server thread so later tests start with a
			// living player.
			player.setHealth(player.getMaxHealth());
			return after;
		});
		assertEquals(0, health);
	}
}
