/*
 * Presses the mod's key mappings on the client and checks what their procedures change:
 * server-side player variables, the open client screen and the animation name in the client
 * player's persistent data. `ready` puts the player at x = 0, z = 0, facing yaw 0 and still, as a
 * Thunder Slayer with full breath and stamina. `clear` waits 60 ticks, closes any screen and
 * resets every variable the tests touch, so effects from one test do not carry into the next. A
 * short press is `press`; a held key is set down directly and released later.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.TestHost.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.client.gui.FamilyGUIScreen;
import net.mcreator.kimetsucombat.client.gui.InventoryScreen;
import net.mcreator.kimetsucombat.client.gui.SlayerTreeScreen;
import net.mcreator.kimetsucombat.init.KimetsuCombatModKeyMappings;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/** The player's keys, pressed as the host presses them: each reaches its procedure on the server. */
class KeyMappingsTest {
	/**
	 * Read through these fields after ticks; `vars` is the server player's copy of the variables.
	 */
	private Launcher launcher;
	private ServerPlayer player;
	private KimetsuCombatModVariables.PlayerVariables vars;

	@BeforeEach
	void ready() throws Exception {
		launcher = TestHost.launcher();
		player = launcher.world.player;
		vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Host.onServer(() -> {
			// Starting at the origin with yaw 0 lets the dash test read the direction from the
			// coordinates alone.
			player.setPos(0, player.getY(), 0);
			player.setYRot(0);
			player.setDeltaMovement(Vec3.ZERO);
			vars.Race = "Slayer";
			vars.Style = "Thunder";
			vars.BreathBar = 100;
			vars.Stamina = 100;
			vars.AbilityActive = 0;
			vars.Stunned = 0;
			// Marks the variables for sync so the client copy follows them on the next tick.
			vars.markSyncDirty();
		});
	}

	@AfterEach
	void clear() {
		// Sixty ticks lets cooldowns and delayed work from the test play out before the variables
		// are reset underneath them.
		tick(60);
		if (launcher.world.client.screen != null)
			launcher.world.client.screen.onClose();
		Host.onServer(() -> {
			vars.SkillThree = "";
			vars.SkillThreeCD = 0;
			vars.BreathLevel = 0;
			vars.CurrSkill = "";
			vars.DashCD = 0;
			vars.DashState = "";
			vars.Race = "";
			vars.Style = "";
			vars.ThanatoEquipped = false;
			vars.ThanatoType = "";
			vars.Blocking = false;
			vars.SwingCD = 0;
			vars.SwingCounter = 0;
			vars.XSlot = "";
			vars.MeatCount = 0;
			vars.Breathing = false;
			vars.Prestige = 0;
			vars.markActive = false;
			vars.markCD = 0;
			vars.crimsonThanatoActive = false;
			vars.crimsonThanatoCD = 0;
			vars.markSyncDirty();
		});
	}

	/**
	 * The key is held for exactly one tick and then released for one, so each press is seen once
	 * as down and once as up.
	 */
	private void press(KeyMapping key) {
		key.setDown(true);
		tick(1);
		key.setDown(false);
		tick(1);
	}

	@Test
	void aSkillKeyCastsTheSkillInItsSlotAndAnEmptySlotCastsNothing() {
		Host.onServer(() -> {
			vars.SkillThree = "ricespirit";
			vars.BreathLevel = 10;
		});
		tick(1);
		press(KimetsuCombatModKeyMappings.SKILL_THREE);
		tick(2);
		assertEquals("ricespirit", vars.CurrSkill);
		// A cooldown and spent breath show that the cast actually ran, not only that CurrSkill was
		// set.
		assertTrue(vars.SkillThreeCD > 0);
		assertTrue(vars.BreathBar < 100);

		// The fourth skill slot is never filled, so this press leaves CurrSkill empty.
		press(KimetsuCombatModKeyMappings.SKILL_FOUR);
		assertEquals("", vars.CurrSkill);
	}

	@Test
	void theDashGoesTowardsTheLastMovementKeyHeldAndWaitsForItsCooldown() {
		// Holding only the left movement key records "A" as the dash direction before the dash key
		// is pressed.
		KimetsuCombatModKeyMappings.DASH_LEFT.setDown(true);
		tick(1);
		assertEquals("A", vars.DashState);
		press(KimetsuCombatModKeyMappings.DASH);
		KimetsuCombatModKeyMappings.DASH_LEFT.setDown(false);
		tick(1);
		assertEquals("", vars.DashState);
		// At yaw 0 the player faces south, so left is +x: the dash must carry x past 1 while z
		// stays within 0.5 of 0.
		assertTrue(player.getX() > 1, "facing south, left is east: x " + player.getX());
		assertTrue(Math.abs(player.getZ()) < 0.5);
		assertTrue(vars.DashCD > 30);

		// Motion is zeroed so any drift left from the first dash cannot move the player during the
		// second press.
		Host.onServer(() -> player.setDeltaMovement(Vec3.ZERO));
		double x = player.getX();
		press(KimetsuCombatModKeyMappings.DASH);
		// The cooldown has fallen from above 30 but is still running, and the unchanged x shows
		// that a press during it does not dash.
		assertTrue(vars.DashCD < 40);
		assertEquals(x, player.getX(), 1e-9);
	}

	@Test
	void theBlockKeyBlocksWhileHeldAndItsReleaseUnblocks() {
		Host.onServer(() -> vars.ThanatoEquipped = true);
		KimetsuCombatModKeyMappings.BLOCK.setDown(true);
		tick(2);
		assertTrue(vars.Blocking);
		// The block animation name is read from the client player's persistent data, where the
		// animation code keeps the current clip.
		assertEquals("kimetsu_combat:block", launcher.world.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
		KimetsuCombatModKeyMappings.BLOCK.setDown(false);
		tick(2);
		assertFalse(vars.Blocking);
		assertEquals("kimetsu_combat:unblock", launcher.world.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
	}

	@Test
	void theAttackKeySwingsTheBladeAndTheHeavyKeyNeedsTheInsectBlade() {
		Host.onServer(() -> {
			vars.ThanatoEquipped = true;
			vars.ThanatoType = "Rusty";
		});
		// The heavy attack leaves stamina at exactly 100 with the "Rusty" blade, showing it does
		// nothing without the insect blade.
		press(KimetsuCombatModKeyMappings.HEAVY_ATTACK);
		assertEquals(100, vars.Stamina, 1e-9);
		press(KimetsuCombatModKeyMappings.ATTACK);
		assertTrue(vars.Stamina < 100);
		assertTrue(vars.SwingCD > 0);
	}

	@Test
	void aStunDuringTheWindUpOfTheFourthSwingStillLetsTheComboStartAgain() {
		Host.onServer(() -> {
			vars.ThanatoEquipped = true;
			vars.ThanatoType = "Rusty";
			// A counter of 3 makes the next attack the fourth swing; the counter reads -1 during
			// its wind-up.
			vars.SwingCounter = 3;
		});
		press(KimetsuCombatModKeyMappings.ATTACK);
		assertEquals(-1, vars.SwingCounter, 1e-9);
		// A 30-tick stun hits during the wind-up, and after 40 ticks the counter is back at 0, so
		// the combo can start again.
		Host.onServer(() -> vars.Stunned = 30);
		tick(40);
		assertEquals(0, vars.SwingCounter, 1e-9);
	}

	@Test
	void theMenuKeysOpenTheTreeOfThePlayersRaceTheInventoryAndTheClanList() {
		// The skill tree key opens the Slayer tree because `ready` made the player a Slayer. Each
		// following menu key replaces the screen that is open.
		press(KimetsuCombatModKeyMappings.SKILL_TREE);
		assertTrue(launcher.world.client.screen instanceof SlayerTreeScreen, "screen " + launcher.world.client.screen);
		press(KimetsuCombatModKeyMappings.INVENTORY);
		assertTrue(launcher.world.client.screen instanceof InventoryScreen, "screen " + launcher.world.client.screen);
		press(KimetsuCombatModKeyMappings.CLAN);
		assertTrue(launcher.world.client.screen instanceof FamilyGUIScreen, "screen " + launcher.world.client.screen);
	}

	@Test
	void theUseKeyEatsWhatTheQuickSlotHoldsAndAnEmptySlotDoesNothing() {
		// With an empty X slot, the use key leaves AbilityActive at 0.
		press(KimetsuCombatModKeyMappings.USE_X);
		assertEquals(0, vars.AbilityActive);
		Host.onServer(() -> {
			vars.XSlot = "meat";
			vars.MeatCount = 1;
		});
		press(KimetsuCombatModKeyMappings.USE_X);
		assertEquals(0, vars.MeatCount);
		assertEquals("", vars.XSlot);
		assertTrue(vars.AbilityActive > 0);
	}

	@Test
	void theBreatheKeyRefillsTheBarWhileHeldAndItsReleaseEndsTheBreath() {
		Host.onServer(() -> vars.BreathBar = 0);
		KimetsuCombatModKeyMappings.BREATHE.setDown(true);
		tick(10);
		assertTrue(vars.Breathing);
		// Starting from an empty bar, ten held ticks must refill at least 4 points.
		assertTrue(vars.BreathBar >= 4, "breath " + vars.BreathBar);
		KimetsuCombatModKeyMappings.BREATHE.setDown(false);
		tick(2);
		assertFalse(vars.Breathing);
	}

	@Test
	void theMarkWakesOnceAndRestsForItsCooldownAndTheCrimsonBladeNeedsAPrestige() {
		// The mark stays on for under 600 ticks; when it ends, its cooldown is already above 1000.
		press(KimetsuCombatModKeyMappings.MARK_AWAKENING);
		assertTrue(vars.markActive);
		tick(600);
		assertFalse(vars.markActive);
		assertTrue(vars.markCD > 1000);

		// With Prestige 0 from `clear`, the crimson blade key starts no cutscene. With Prestige 1,
		// it either activates the blade or starts the cutscene, and in both cases it plays the
		// crimson animation on the client.
		press(KimetsuCombatModKeyMappings.CRIMSON_NICHIRIN);
		assertFalse(vars.CutsceneActive);
		Host.onServer(() -> vars.Prestige = 1);
		press(KimetsuCombatModKeyMappings.CRIMSON_NICHIRIN);
		assertTrue(vars.crimsonThanatoActive || vars.CutsceneActive);
		assertEquals("kimetsu_combat:crimsonrednichirin", launcher.world.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
	}
}
