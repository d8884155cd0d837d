/*
 * Checks in a running game that a player's hit on a hand demon boss records aggro and tracking
 * keys in both entities' persistent data, and that later fall damage is credited to that player at
 * three times the health lost. It also checks that the boss's max health reaches the player's
 * synced variables after a tick. Work that touches entities runs inside Host.onServer, and the
 * finally block discards the boss and removes the player's keys.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.phys.AABB;

class BossDamageTest {
	@Test
	void aPlayersHitAggroesTheBossItsFallIsCreditedAndItsFiguresReachThePlayer() throws Exception {
		Launcher launcher = TestHost.launcher();
		var player = launcher.world.player;
		AdminCommandTest.run(launcher, "spawn hand_demon");
		// Takes the first hand demon within 8 blocks of the player, which relies on the spawn
		// command having placed it nearby.
		HandDemonEntity boss = Host.onServer(() -> player.level().getEntitiesOfClass(HandDemonEntity.class, new AABB(player.position(), player.position()).inflate(8)).get(0));
		try {
			float fallen = Host.onServer(() -> {
				// The player's hit comes first, so the fall that follows has a player to credit.
				boss.hurt(new DamageSource(player.level().holderOrThrow(DamageTypes.PLAYER_ATTACK), player), 1);
				float before = boss.getHealth();
				// A hit leaves the boss ignoring further damage for a short window, so clearing it
				// lets the fall land in the same server task.
				boss.invulnerableTime = 0;
				boss.hurt(new DamageSource(player.level().holderOrThrow(DamageTypes.FALL)), 5);
				// Measures only the fall, so the 1 point from the player's hit is not counted in
				// the assertion below.
				return before - boss.getHealth();
			});
			assertTrue(fallen > 0);
			assertEquals(player.getStringUUID(), boss.getPersistentData().getString("AggroPlyr"));
			assertEquals(boss.getStringUUID(), player.getPersistentData().getString("FallDmgTracker"));
			// For example, a fall that takes 5 health must leave 15 recorded against the player.
			assertEquals(3 * fallen, player.getPersistentData().getDouble("HandDemonDmg"), 1e-4);
			// The boss's max health is copied into the player's variables during a tick, not
			// during the hurt call.
			launcher.world.tick();
			assertEquals(boss.getMaxHealth(), player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth);
		} finally {
			Host.onServer(() -> {
				boss.discard();
				player.getPersistentData().remove("FallDmgTracker");
				player.getPersistentData().remove("HandDemonDmg");
			});
			launcher.world.tick();
		}
	}
}
