/*
 * Checks the dark-thunder damage over time. A player hit by an attacker whose MiscArmors2 is
 * "DarkThunder" gets DTDoTDuration 301 and DTDoTDmg equal to the attacker's SkillMultiplier in
 * persistent data. The test then shortens the duration to watch one burn of 2 health, the run-out
 * to 0 and health rising again, and the finally block removes the keys and restores full health.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

class DamageOverTimeTest {
	@Test
	void aDarkThunderHitBurnsEveryTenTicksAndRunsOutSoHealingResumes() throws Exception {
		Launcher launcher = TestHost.launcher();
		ServerPlayer victim = launcher.world.player;
		var data = victim.getPersistentData();
		Host.onServer(() -> {
			// The attacker is built on the server and only serves as the source of the hit; it is
			// never added to the world.
			ServerPlayer attacker = new ServerPlayer(victim.getServer(), victim.getServer().overworld(), "Attacker");
			var vars = attacker.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			vars.MiscArmors2 = "DarkThunder";
			vars.SkillMultiplier = 2;
			// Clears the hit cooldown so that a 1-point attack is not ignored.
			victim.invulnerableTime = 0;
			victim.hurt(new DamageSource(victim.level().holderOrThrow(DamageTypes.PLAYER_ATTACK), attacker), 1);
		});
		try {
			assertEquals(301, data.getDouble("DTDoTDuration"));
			assertEquals(2, data.getDouble("DTDoTDmg"));
			float health = Host.onServer(() -> {
				// With 11 left, the next tick burns DTDoTDmg, which is 2, and ten more ticks run
				// the duration out to 0, by which time regeneration lifts health above the burned
				// value.
				data.putDouble("DTDoTDuration", 11);
				return victim.getHealth();
			});
			launcher.world.tick();
			assertEquals(health - 2, victim.getHealth(), 1e-4);
			TestHost.tick(10);
			assertEquals(0, data.getDouble("DTDoTDuration"));
			assertTrue(victim.getHealth() > health - 2);
			// One tick past the end, the duration must stay at 0 and not go below it.
			launcher.world.tick();
			assertEquals(0, data.getDouble("DTDoTDuration"));
		} finally {
			Host.onServer(() -> {
				data.remove("DTDoTDuration");
				data.remove("DTDoTDmg");
				data.remove("DTDoTTracker");
				victim.setHealth(victim.getMaxHealth());
			});
		}
	}
}
