/*
 * Checks the /glow command from end to end on the client. The command, run through
 * AdminCommandTest.run, registers an outline for an entity in GlowManager, and drawing the player
 * through the entity render dispatcher leaves that colour in the outline buffer source.
 * renderPlayer first resets that colour to white, so white afterwards means no outline was
 * applied. After each test GlowManager.clear drops every glow.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Launcher;
import net.mcreator.kimetsucombat.client.glow.GlowManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OutlineBufferSource;

class GlowTest {
	/** Draws the client's player once, as a frame draws the entities, and returns the outline color it left. */
	private static int renderPlayer(Minecraft client) {
		OutlineBufferSource outline = client.renderBuffers().outlineBufferSource();
		// Presets white, so a render that sets no outline leaves 0xFFFFFFFF.
		outline.setColor(255, 255, 255, 255);
		client.getEntityRenderDispatcher().render(client.player, 0, 0, 0, 0, 1.0F, new PoseStack(), client.renderBuffers().bufferSource(), 0xF000F0);
		return outline.color();
	}

	@AfterEach
	void clear() {
		GlowManager.clear();
	}

	@Test
	void glowCommandLeavesItsOutlineWhichTheLivingRenderDraws() throws Exception {
		Launcher launcher = TestHost.launcher();
		UUID id = launcher.world.player.getUUID();
		// Colour arguments 255 128 0 make 0xFF8000.
		AdminCommandTest.run(launcher, "/glow @s test 1 true 0 255 128 0 0 0 255 0.5");
		assertEquals(0xFF8000, GlowManager.outlineColor(id));
		// The buffer holds the same colour with a full 0xFF alpha in front.
		assertEquals(0xFFFF8000, renderPlayer(launcher.world.client));
	}

	@Test
	void aGlowExpiresAfterItsDurationInClientTicks() throws Exception {
		Launcher launcher = TestHost.launcher();
		UUID id = launcher.world.player.getUUID();
		// A duration of 40: the outline must still be there after 39 client ticks and gone after
		// the 40th.
		AdminCommandTest.run(launcher, "/glow @s test 1 true 40 255 0 0 0 0 255 0.5");
		TestHost.tick(39);
		assertTrue(GlowManager.hasOutline(id));
		launcher.world.tick();
		assertFalse(GlowManager.hasOutline(id));
		// Once the glow has expired, the player is drawn with the white preset left untouched.
		assertEquals(0xFFFFFFFF, renderPlayer(launcher.world.client));
	}
}
