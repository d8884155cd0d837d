/*
 * Drives NPC trades and chat formatting through the admin command "chat", which
 * AdminCommandTest.run sends and whose output it returns. Each test sets the player's variables on
 * the server and spawns traders with "spawn" commands. It runs a trade by sending a keyword and
 * then, where one is asked for, a numbered choice, and asserts the resulting item counts and Yen.
 * The finally blocks discard traders within 8 blocks and reset the changed variables, calling
 * markSyncDirty after the reset.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.CarlosEntity;
import net.mcreator.kimetsucombat.entity.RonaldoEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.phys.AABB;

class ChatTradeTest {
	@Test
	void chatNearAnNpcTradesAndOtherChatIsBroadcastWithTheClanTag() throws Exception {
		Launcher launcher = TestHost.launcher();
		var player = launcher.world.player;
		var vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Host.onServer(() -> {
			vars.GobletCount = 3;
			vars.Yen = 0;
			vars.Clan = "Rengoku";
		});
		// Trading only answers when an NPC is near the player, so Ronaldo is spawned beside them
		// first.
		AdminCommandTest.run(launcher, "spawn ronaldo");
		try {
			// "goblet" opens Ronaldo's offer and "2" picks it: 3 goblets and 0 Yen become 1 goblet
			// and 200 Yen.
			AdminCommandTest.run(launcher, "chat goblet");
			String out = AdminCommandTest.run(launcher, "chat 2");
			assertTrue(out.contains("[Ronaldo]"), out);
			assertEquals(200, vars.Yen);
			assertEquals(1, vars.GobletCount);
		} finally {
			// Ronaldo is discarded before the next block so that no NPC is near and the next chat
			// is broadcast instead of answered.
			Host.onServer(() -> player.level().getEntitiesOfClass(RonaldoEntity.class, new AABB(player.position(), player.position()).inflate(8)).forEach(RonaldoEntity::discard));
		}
		try {
			String out = AdminCommandTest.run(launcher, "chat hello");
			assertTrue(out.contains("[Player Rengoku]:\u00A7f hello"), out);
			assertFalse(out.contains("<Player>"), out);
		} finally {
			Host.onServer(() -> {
				vars.GobletCount = 0;
				vars.Yen = 0;
				vars.Clan = "";
				vars.markSyncDirty();
			});
		}
	}

	@Test
	void ronaldoBuysTheCrownAndCarlosSellsTheHumanityPotion() throws Exception {
		Launcher launcher = TestHost.launcher();
		var player = launcher.world.player;
		var vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Host.onServer(() -> {
			vars.CrownCount = 2;
			vars.Yen = 0;
		});
		AdminCommandTest.run(launcher, "spawn ronaldo");
		AdminCommandTest.run(launcher, "spawn carlos");
		try {
			// "crown" then choice 1 sells a single crown: 2 crowns and 0 Yen become 1 crown and
			// 500 Yen.
			AdminCommandTest.run(launcher, "chat crown");
			AdminCommandTest.run(launcher, "chat 1");
			assertEquals(500, vars.Yen);
			assertEquals(1, vars.CrownCount);
			// Exactly 10000 Yen is set, so the potion purchase must leave 0, and one message with
			// no numbered reply completes it.
			Host.onServer(() -> vars.Yen = 10000);
			AdminCommandTest.run(launcher, "chat humanity potion");
			assertEquals(1, vars.HumanityPotionCount);
			assertEquals(0, vars.Yen);
		} finally {
			Host.onServer(() -> {
				AABB near = new AABB(player.position(), player.position()).inflate(8);
				player.level().getEntitiesOfClass(RonaldoEntity.class, near).forEach(RonaldoEntity::discard);
				player.level().getEntitiesOfClass(CarlosEntity.class, near).forEach(CarlosEntity::discard);
				vars.CrownCount = 0;
				vars.HumanityPotionCount = 0;
				vars.Yen = 0;
				vars.markSyncDirty();
			});
		}
	}
}
