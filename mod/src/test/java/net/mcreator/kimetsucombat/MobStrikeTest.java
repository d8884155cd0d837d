package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.TestHost.tick;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.init.KimetsuCombatModKeyMappings;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/** A demon near the player makes the player its target and strikes, again once its timers run down; against a player who blocks, the strike breaks the guard (DemonNormalAttackProcedure). */
class MobStrikeTest {
	private Launcher launcher;

	/** A demon two blocks from the player, of the "Normal" type (its spawn rolls Easy, Normal or Hard; Normal and Hard break guards). */
	private DemonNormalEntity demonBy(ServerPlayer player) {
		// Placed two blocks along +z, within the reach of a strike.
		DemonNormalEntity demon = EntityJobsTest.spawn(KimetsuCombatModEntities.DEMON_NORMAL.get(), player.getX(), player.getY(), player.getZ() + 2);
		// The type is forced after the spawn, so its random roll cannot make the demon Easy, which
		// does not break guards.
		Host.onServer(() -> demon.getPersistentData().putString("DemonType", "Normal"));
		return demon;
	}

	@Test
	void aDemonStrikesThePlayerAndBreaksTheGuardOfAPlayerWhoBlocks() throws Exception {
		launcher = EntityJobsTest.settled();
		// Work an earlier test queued (a boss's delayed lunge at the player) lands first.
		tick(20);
		ServerPlayer player = launcher.world.player;
		KimetsuCombatModVariables.PlayerVariables vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Vec3 home = player.position();
		// Run before each strike: the player is at full health, free of stun, ragdoll and ability,
		// and holds the blade.
		Runnable ready = () -> {
			player.setHealth(player.getMaxHealth());
			vars.Stunned = 0;
			vars.Ragdoll = 0;
			vars.AbilityActive = 0;
			vars.ThanatoEquipped = true;
			vars.markSyncDirty();
		};
		Host.onServer(ready);
		float health = player.getHealth();
		DemonNormalEntity first = demonBy(player);
		tick(20);
		assertTrue(player.getHealth() < health, "struck: " + player.getHealth());
		// An unguarded strike hurts but must not ragdoll.
		assertFalse(vars.Ragdoll > 0);
		// Its busy time runs down (EntityTimersProcedure), so it strikes again.
		Host.onServer(() -> player.setHealth(player.getMaxHealth()));
		// Waits at most 40 ticks and stops at the first damage.
		for (int i = 0; i < 40 && player.getHealth() == player.getMaxHealth(); i++)
			tick(1);
		assertTrue(player.getHealth() < player.getMaxHealth(), "struck again: " + player.getHealth());
		// The first demon is removed and 40 ticks pass, so it cannot strike during the guarded
		// half.
		Host.onServer(first::discard);
		tick(40);
		Host.onServer(ready);

		KimetsuCombatModKeyMappings.BLOCK.setDown(true);
		// After 12 ticks held the guard must be a plain block, not a perfect one; that is the case
		// under test.
		tick(12);
		assertTrue(vars.Blocking && !vars.PerfectBlocking);
		health = player.getHealth();
		DemonNormalEntity second = demonBy(player);
		tick(20);
		assertFalse(vars.Blocking);
		assertTrue(vars.Stunned > 0 && vars.Ragdoll > 0);
		assertTrue(player.getHealth() < health, "struck through the guard: " + player.getHealth());
		// The key is released and the player moved back so later tests find the usual start.
		KimetsuCombatModKeyMappings.BLOCK.setDown(false);
		Host.onServer(() -> {
			second.discard();
			player.setPos(home);
			player.setDeltaMovement(Vec3.ZERO);
			vars.ThanatoEquipped = false;
			vars.markSyncDirty();
		});
		tick(40);
	}
}
