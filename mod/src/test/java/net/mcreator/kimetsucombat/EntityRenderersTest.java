/*
 * Renders mod entities on the client through the real EntityRenderDispatcher. The render helper
 * passes a buffer source that records each requested render type as a string and returns
 * VertexConsumer.NONE, so no vertices are kept. One test walks every registered entity type in the
 * kimetsu_combat namespace and expects exactly one draw, with a texture under textures/entities.
 * The others check that animation time advances with each drawn frame, that a synced texture name
 * is drawn, and that a greeting clip stops on the client when it ends.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import host.Launcher;
import net.mcreator.kimetsucombat.entity.CarlosEntity;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

class EntityRenderersTest {
	@Test
	void everyEntityTypeOfTheModRendersAFrameWithItsModelAndTexture() throws Exception {
		Launcher launcher = TestHost.launcher();
		EntityRenderDispatcher dispatcher = launcher.world.client.getEntityRenderDispatcher();
		// Counts the mod's types so that a new or removed entity type changes the expected 62.
		int rendered = 0;
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
			if (!type.getId().getNamespace().equals("kimetsu_combat"))
				continue;
			// Created on the client level and never added to it; rendering only needs the
			// instance.
			Entity entity = type.create(launcher.world.client.level);
			assertNotNull(dispatcher.getRenderer(entity), type.getId().toString());
			List<String> drawn = render(dispatcher, entity);
			// Exactly one render type per entity: one model drawn with one texture.
			assertEquals(1, drawn.size(), type.getId() + " " + drawn);
			assertTrue(drawn.get(0).contains("kimetsu_combat:textures/entities/"), type.getId() + " " + drawn);
			rendered++;
		}
		assertEquals(62, rendered);
	}

	@Test
	void aStartedAnimationStateAdvancesWithEachFrameAndTheSyncedTextureIsDrawn() throws Exception {
		Launcher launcher = TestHost.launcher();
		EntityRenderDispatcher dispatcher = launcher.world.client.getEntityRenderDispatcher();
		CarlosEntity carlos = KimetsuCombatModEntities.CARLOS.get().create(launcher.world.client.level);
		carlos.tick();
		carlos.tickCount = 20;
		render(dispatcher, carlos);
		// 950 ms is 19 ticks of 50 ms counted up to tickCount 20.
		assertEquals(950, carlos.animationState0.getAccumulatedTime());

		DemonNormalEntity demon = KimetsuCombatModEntities.DEMON_NORMAL.get().create(launcher.world.client.level);
		// The synced texture name picks the file, and the recorded render type shows its full
		// path.
		demon.setTexture("demonnormal3");
		assertEquals(List.of("entity_cutout_no_cull kimetsu_combat:textures/entities/demonnormal3.png"), render(dispatcher, demon));
	}

	@Test
	void aGreetStopsOnTheClientWhenItsClipEnds() throws Exception {
		Launcher launcher = TestHost.launcher();
		EntityRenderDispatcher dispatcher = launcher.world.client.getEntityRenderDispatcher();
		CarlosEntity carlos = KimetsuCombatModEntities.CARLOS.get().create(launcher.world.client.level);
		// ANIM 1 starts the greeting, at tickCount 39.
		carlos.getEntityData().set(CarlosEntity.ANIM, 1);
		carlos.tickCount = 39;
		render(dispatcher, carlos);
		carlos.tick();
		// After the first tick the greeting still runs, and after the second it must have stopped.
		assertTrue(carlos.animationState1.isStarted());
		render(dispatcher, carlos);
		carlos.tick();
		assertFalse(carlos.animationState1.isStarted());
	}

	private static List<String> render(EntityRenderDispatcher dispatcher, Entity entity) {
		List<String> drawn = new ArrayList<>();
		// The light value, 15728880, equals the 0xF000F0 passed in GlowTest.
		dispatcher.render(entity, 0, 0, 0, 0, 0.0F, new PoseStack(), type -> {
			drawn.add(type.toString());
			return VertexConsumer.NONE;
		}, 15728880);
		return drawn;
	}
}
