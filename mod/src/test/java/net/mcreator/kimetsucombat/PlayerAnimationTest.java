/*
 * Checks player animation playback on the client and keyframe interpolation. `play` sends a
 * PlayPlayerAnimationMessage from the server to every player in the player's dimension, ticks once
 * and returns the client player's persistent data. That data holds the clip name under
 * PlayerCurrentAnimation and its position under PlayerAnimationProgress. Because the same tag
 * object is returned, later ticks can be read from it directly. Progress advances 0.05 per tick:
 * an override starts the clip at 0, and after 10 ticks it reads 0.5.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.TestHost.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.KimetsuCombatModPlayerAnimationAPI.Keyframe;
import net.mcreator.kimetsucombat.KimetsuCombatModPlayerAnimationAPI.PlayerBone;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

class PlayerAnimationTest {
	private Launcher launcher;

	/**
	 * The override flag decides whether a clip that is already playing restarts; the single tick
	 * delivers the message before the data is read.
	 */
	private CompoundTag play(String animation, boolean override) throws Exception {
		launcher = TestHost.launcher();
		var player = launcher.world.player;
		Host.onServer(() -> PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayPlayerAnimationMessage(player.getId(), animation, override, true)));
		launcher.world.tick();
		return launcher.world.client.player.getPersistentData();
	}

	@AfterEach
	void stop() throws Exception {
		// Sending an empty name after each test clears any clip still playing.
		play("", false);
	}

	@Test
	void aClipSentByTheServerPlaysOnTheClientEndsAtItsLengthAndAnEmptyNameClearsIt() throws Exception {
		CompoundTag data = play("kimetsu_combat:dodge1", true);
		assertEquals("kimetsu_combat:dodge1", data.getString("PlayerCurrentAnimation"));
		tick(10);
		assertEquals(0.5f, data.getFloat("PlayerAnimationProgress"), 1e-4);
		tick(12);
		// Twelve more ticks run the clip past its length: the name is cleared and the progress key
		// is removed, not left at its last value.
		assertEquals("", data.getString("PlayerCurrentAnimation"));
		assertTrue(!data.contains("PlayerAnimationProgress"));

		play("kimetsu_combat:dodge1", true);
		tick(3);
		// An empty name sent partway through the clip ends it at once, in the same way as reaching
		// its end.
		play("", false);
		assertEquals("", data.getString("PlayerCurrentAnimation"));
		assertTrue(!data.contains("PlayerAnimationProgress"));
	}

	@Test
	void aChannelIsInterpolatedBetweenTwoKeyframesAndUnanimatedBeforeTheFirst() {
		List<Keyframe> keys = List.of(new Keyframe(0.2f, new Vec3(0, 0, 0), new Vec3(0, 0, 0), false), new Keyframe(0.6f, new Vec3(90, -40, 8), new Vec3(90, -40, 8), false));
		// At 0.1 the time comes before the first keyframe at 0.2, so the channel has no value
		// (null), not the first frame's value.
		assertNull(PlayerBone.interpolate(keys, 0.1f, null));
		Vec3 mid = PlayerBone.interpolate(keys, 0.3f, null);
		// At 0.3 the time is a quarter of the way from 0.2 to 0.6, so each axis is a quarter of 0
		// to (90, -40, 8), which gives (22.5, -10, 2).
		assertEquals(22.5, mid.x, 1e-4);
		assertEquals(-10, mid.y, 1e-4);
		assertEquals(2, mid.z, 1e-4);
		// Past the last keyframe, the channel holds that keyframe's value.
		assertEquals(new Vec3(90, -40, 8), PlayerBone.interpolate(keys, 2f, null));
	}

	@Test
	void aLoopingClipWrapsAtItsLengthInsteadOfEnding() throws Exception {
		var vars = TestHost.launcher().world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Host.onServer(() -> {
			// The block clip plays with Blocking set; the finally block clears the flag even if an
			// assertion fails.
			vars.Blocking = true;
			vars.markSyncDirty();
		});
		try {
			CompoundTag data = play("kimetsu_combat:block", true);
			tick(24);
			assertEquals("kimetsu_combat:block", data.getString("PlayerCurrentAnimation"));
			// Twenty-four ticks at 0.05 make 1.2, which reads as 0.2 because the looping clip
			// wraps instead of ending.
			assertEquals(0.2f, data.getFloat("PlayerAnimationProgress"), 1e-3);
		} finally {
			Host.onServer(() -> {
				vars.Blocking = false;
				vars.markSyncDirty();
			});
		}
	}

	@Test
	void anOverrideRestartsTheClipAndTheSameClipWithoutOneGoesOn() throws Exception {
		CompoundTag data = play("kimetsu_combat:shoulderbash", true);
		tick(10);
		play("kimetsu_combat:shoulderbash", false);
		// The 10 ticks plus the tick inside this `play` make 11 × 0.05 = 0.55; without an
		// override, the same clip keeps its progress.
		assertEquals(0.55f, data.getFloat("PlayerAnimationProgress"), 1e-4);
		play("kimetsu_combat:shoulderbash", true);
		// With an override, the same clip restarts at 0, and two ticks later reads 0.1.
		assertEquals(0f, data.getFloat("PlayerAnimationProgress"));
		tick(2);
		assertEquals(0.1f, data.getFloat("PlayerAnimationProgress"), 1e-4);
	}
}
