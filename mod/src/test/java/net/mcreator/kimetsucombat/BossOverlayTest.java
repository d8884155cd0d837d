package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;

class BossOverlayTest {
	private static List<String> hud(Launcher launcher) {
		return launcher.world.client.renderFrame().drawnText.stream().map(GuiGraphics.DrawnText::text).toList();
	}

	@Test
	void bossFiguresShowWithinTheCubeAroundThePlayerAndGoOutsideIt() throws Exception {
		Launcher launcher = TestHost.launcher();
		var player = launcher.world.player;
		// WorldFixerProcedure sends bosses away from 20 to 220 ticks after the level loads.
		while (Host.onServer(() -> player.level().getGameTime()) <= 220)
			launcher.world.tick();
		HandDemonEntity boss = Host.onServer(() -> {
			player.getPersistentData().putDouble("HandDemonDmg", 30);
			return KimetsuCombatModEntities.HAND_DEMON.get().spawn((ServerLevel) player.level(), BlockPos.containing(player.getX() + 90, player.getY(), player.getZ() + 90), MobSpawnType.SPAWN_EGG);
		});
		try {
			// 127 blocks away, but inside the 200-wide cube. The server's figures reach the client
			// a tick after it wrote them.
			launcher.world.tick();
			launcher.world.tick();
			List<String> text = hud(launcher);
			assertTrue(text.contains("Boss Health: 120"), text.toString());
			assertTrue(text.contains(player.getDisplayName().getString() + " 25%"), text.toString());
			Host.onServer(() -> boss.moveTo(player.getX() + 110, player.getY(), player.getZ(), 0, 0));
			launcher.world.tick();
			text = hud(launcher);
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
