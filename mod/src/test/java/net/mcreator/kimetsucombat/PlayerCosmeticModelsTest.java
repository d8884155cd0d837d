/*
 * Equips hat, face and body cosmetic ids through MenuTestSupport.set, then checks two things.
 * First, which humanoid models PlayerCosmeticModels.collect resolves from the client copy of the
 * variables. Second, which render types the entity render dispatcher requests when it renders the
 * client player. The render call gets a buffer source that only records each render type's name
 * and draws nothing. The ids worn before the test are saved and put back in finally.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import host.Launcher;
import net.mcreator.kimetsucombat.client.cosmetic.PlayerCosmeticModels;
import net.mcreator.kimetsucombat.init.KimetsuCombatModHumanoidModels;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.model.PlayerModel;

class PlayerCosmeticModelsTest {
	@Test
	void equippedCosmeticsResolveToTheirModelsAndThePlayerLayerDrawsThem() throws Exception {
		Launcher launcher = TestHost.launcher();
		var serverVars = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		var clientPlayer = launcher.world.client.player;
		var clientVars = clientPlayer.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		String[] saved = {serverVars.HatCosmetic, serverVars.FaceCosmetic, serverVars.BodyCosmetic};
		try {
			// Exact stem, longest prefix, and a cosmetic id renamed through the resolver's overrides.
			equip("kingshat", "apprenticemasktwo", "infernochains");
			assertModels(List.of(KimetsuCombatModHumanoidModels.KINGS_HAT_BIND, KimetsuCombatModHumanoidModels.APPRENTICE_MASK_BIND, KimetsuCombatModHumanoidModels.INFERNO_CHAINS_BIND),
					PlayerCosmeticModels.collect(clientVars));
			// The hat id here adds no model, so collect returns only the face and body models, in
			// that order.
			equip("mahoragawheel", "goldenshades", "archaniacnecklace");
			assertModels(List.of(KimetsuCombatModHumanoidModels.GOLDEN_GLASSES_BIND, KimetsuCombatModHumanoidModels.ARCHANIAC_ESSENCE_BIND), PlayerCosmeticModels.collect(clientVars));

			List<String> drawn = new ArrayList<>();
			// Returning VertexConsumer.NONE discards the geometry, so the only output is the
			// recorded list of render types.
			launcher.world.client.getEntityRenderDispatcher().render(clientPlayer, 0, 0, 0, 0, 1.0F, new PoseStack(), type -> {
				drawn.add(type.toString());
				return VertexConsumer.NONE;
			}, 15728880);
			// The texture path follows the equipped cosmetic id ("goldenshades"), not the model's
			// name.
			assertTrue(drawn.contains("entity_translucent kimetsu_combat:textures/entities/goldenshades.png"), drawn.toString());
			assertTrue(drawn.contains("entity_translucent kimetsu_combat:textures/entities/archaniacnecklace.png"), drawn.toString());
		} finally {
			equip(saved[0], saved[1], saved[2]);
		}
	}

	private static void equip(String hat, String face, String body) throws Exception {
		MenuTestSupport.set(vars -> {
			vars.HatCosmetic = hat;
			vars.FaceCosmetic = face;
			vars.BodyCosmetic = body;
		});
	}

	private static void assertModels(List<PlayerModel<?>> expected, List<PlayerModel<?>> collected) {
		expected.forEach(model -> assertNotNull(model));
		// The list comparison depends on order, so the models must come in the order hat, face,
		// body.
		assertEquals(expected, collected);
	}
}
