/*
 * Opens a menu only for a server-side player. The anonymous MenuProvider titles it "Inventory3"
 * and builds an Inventory3Menu. The menu is built from a buffer holding the player's block
 * position, and the same position is handed to openMenu.
 */
package net.mcreator.kimetsucombat.procedures;

import io.netty.buffer.Unpooled;
import net.mcreator.kimetsucombat.world.inventory.Inventory3Menu;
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
 * Opens the third inventory page (materials) at the player's position.
 */
public class Inventory3OpenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// On the client, or for any entity that is not a ServerPlayer, the method does nothing.
		if (entity instanceof ServerPlayer _ent) {
			// Each coordinate is floored, so y = 64.9 gives block y 64.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Inventory3");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new Inventory3Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
