/*
 * Reads the entity's Race once, stops unless it is one of three known values, then, for a
 * server-side player only, opens a menu titled SkillTree whose menu class depends on that race.
 * The block position at the player's feet is written into the buffer that each menu constructor
 * receives.
 */
package net.mcreator.kimetsucombat.procedures;

import io.netty.buffer.Unpooled;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.world.inventory.DemonTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.HybridTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.SlayerTreeMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Opens the base tree of the player's race: Slayer, Demon or Hybrid.
 */
public class SkillTreeOpenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String race = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race;
		// A player without a race has no tree.
		if (!race.equals("Slayer") && !race.equals("Demon") && !race.equals("Hybrid"))
			return;
		// Client-side calls and non-player entities stop here, since only a ServerPlayer can open
		// the menu.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("SkillTree");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					FriendlyByteBuf _buf = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos);
					// The earlier check leaves only three values, so the default branch is reached
					// only for Slayer.
					return switch (race) {
						case "Demon" -> new DemonTreeMenu(id, inventory, _buf);
						case "Hybrid" -> new HybridTreeMenu(id, inventory, _buf);
						default -> new SlayerTreeMenu(id, inventory, _buf);
					};
				}
			}, _bpos);
		}
	}
}
