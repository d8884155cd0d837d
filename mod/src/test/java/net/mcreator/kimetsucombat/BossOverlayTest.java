/*
 * Checks that the client HUD shows a boss's health and each player's damage share only while the
 * boss lies inside a cube 200 blocks wide centred on the player. It waits for the world-load
 * sequence through EntityJobsTest.settled, seeds HandDemonDmg on the player, and spawns a hand
 * demon at +90, +90. It then reads the drawn HUD text once, moves the boss out and reads it again.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;

class BossOverlayTest {
	@Test
	void bossFiguresShowWithinTheCubeAroundThePlayerAndGoOutsideIt() throws Exception {
		// WorldFixerProcedure sends bosses away from 20 to 220 ticks after the level loads.
		Launcher launcher = EntityJobsTest.settled();
		var player = launcher.world.player;
		HandDemonEntity boss = Host.onServer(() -> {
			// 30 damage against the boss's 120 health is what makes the "25%" share line below.
			player.getPersistentData().putDouble("HandDemonDmg", 30);
			return KimetsuCombatModEntities.HAND_DEMON.get().spawn((ServerLevel) player.level(), BlockPos.containing(player.getX() + 90, player.getY(), player.getZ() + 90), MobSpawnType.SPAWN_EGG);
		});
		try {
			// 127 blocks away, but inside the 200-wide cube. The server's figures reach the client
			// a tick after it wrote them.
			launcher.world.tick();
			launcher.world.tick();
			List<String> text = HudFrameTest.hud(launcher);
			assertTrue(text.contains("Boss Health: 120"), text.toString());
			assertTrue(text.contains(player.getDisplayName().getString() + " 25%"), text.toString());
			// Moves the boss to +110 on x only; that is past the cube's half-width of 100, so the
			// boss is outside even though it is on the player's row.
			Host.onServer(() -> boss.moveTo(player.getX() + 110, player.getY(), player.getZ(), 0, 0));
			// One tick is enough here for the cleared figures to leave the HUD.
			launcher.world.tick();
			text = HudFrameTest.hud(launcher);
			// Once the boss is out of range, no health line and no line ending in a percent sign
			// may be drawn.
			assertFalse(text.stream().anyMatch(t -> t.startsWith("Boss Health")), text.toString());
			assertFalse(text.stream().anyMatch(t -> t.endsWith("%")), text.toString());
		} finally {
			Host.onServer(() -> {
				boss.discard();
				player.getPersistentData().remove("HandDemonDmg");
			});
			launcher.world.tick();
		}
	}
}
