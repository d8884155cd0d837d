/*
 * Plays the generic armor-equip sound at the entity's position, server-side only, whenever its
 * FaceCosmetic variable is not the empty string.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FaceEffectsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// An empty FaceCosmetic plays nothing. On the client the level check below also skips the
		// sound, so the server is the only place it plays.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FaceCosmetic).equals("")) {
			if (world instanceof Level _level && !_level.isClientSide())
				_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.armor.equip_generic")), SoundSource.PLAYERS, 1, 1);
		}
	}
}
