/*
 * Renders whole client frames and reads the text the HUD drew; the hud helper is shared with other
 * tests. Values are written through MenuTestSupport.set, and each test then draws frames and
 * asserts on the text or camera. One test checks that health, a skill cooldown and a quest stage
 * are drawn and then follow new values. The other checks that server-set cutscene variables switch
 * the perspective, turn and zoom the camera, and end back in first person with the default field
 * of view.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;

class HudFrameTest {
	static List<String> hud(Launcher launcher) {
		// Draws one frame and returns only the strings the GUI drew in it, in draw order.
		return launcher.world.client.renderFrame().drawnText.stream().map(GuiGraphics.DrawnText::text).toList();
	}

	@Test
	void hudDrawsTheSyncedBarsCooldownsAndQuestsAndTheirNewValues() throws Exception {
		Launcher launcher = TestHost.launcher();
		MenuTestSupport.set(vars -> {
			launcher.world.player.setHealth(15);
			vars.SkillTwo = "WindGale";
			vars.SkillTwoCD = 40;
			vars.SophusQuest = 3;
		});
		List<String> text = hud(launcher);
		assertTrue(text.contains("Health: 15/20"), text.toString());
		// The cooldown may already have ticked once before the frame, so 39 or 40 is accepted.
		assertTrue(text.stream().anyMatch(t -> t.matches("2 WindGale (39|40)")), text.toString());
		assertTrue(text.contains("Sophus Quest: 3"), text.toString());
		MenuTestSupport.set(vars -> {
			vars.SkillTwo = "";
			vars.SkillTwoCD = 0;
			vars.SophusQuest = 4;
		});
		text = hud(launcher);
		assertTrue(text.contains("Sophus Quest: 4"), text.toString());
		// An empty SkillTwo removes its cooldown line altogether.
		assertTrue(text.stream().noneMatch(t -> t.contains("WindGale")), text.toString());
		MenuTestSupport.set(vars -> {
			launcher.world.player.setHealth(launcher.world.player.getMaxHealth());
			// Restores full health and the quest, so other tests read default HUD values.
			vars.SophusQuest = 0;
		});
	}

	@Test
	void aCutsceneSetOnTheServerTurnsAndZoomsTheCameraAndEndsBackInFirstPerson() throws Exception {
		Launcher launcher = TestHost.launcher();
		Camera camera = launcher.world.client.gameRenderer.getMainCamera();
		MenuTestSupport.set(vars -> {
			vars.CutsceneActive = true;
			vars.CutsceneLocked = true;
			vars.CutsceneYaw = 90;
			vars.CutscenePitch = 10;
			vars.CutsceneSpeed = 1;
			vars.CutsceneZoom = 2;
			vars.CutscenePerspective = "Third";
		});
		// The first frame switches the perspective; the camera is placed by it from the next.
		hud(launcher);
		hud(launcher);
		assertEquals(CameraType.THIRD_PERSON_BACK, launcher.world.client.options.getCameraType());
		assertEquals(90.0F, camera.getYRot(), 0.01F);
		assertEquals(10.0F, camera.getXRot(), 0.01F);
		// A zoom of 2 halves the default 70 field of view to 35.
		assertEquals(35.0, launcher.world.client.gameRenderer.fov, 0.01);
		assertEquals(4.0F, camera.getDetachedDistance(), 0.01F);
		MenuTestSupport.set(vars -> {
			vars.CutsceneActive = false;
			vars.CutsceneLocked = false;
			vars.CutsceneYaw = 0;
			vars.CutscenePitch = 0;
			vars.CutsceneSpeed = 0;
			vars.CutsceneZoom = 0;
			vars.CutscenePerspective = "\"\"";
		});
		// A single frame after the cutscene ends brings back first person and a field of view of
		// 70.
		hud(launcher);
		assertEquals(CameraType.FIRST_PERSON, launcher.world.client.options.getCameraType());
		assertEquals(70.0, launcher.world.client.gameRenderer.fov, 0.01);
	}
}
