/*
 * Opens a menu for a server-side player, choosing the menu class from the ThanatoType string. The
 * player's block position is packed into a buffer for the chosen menu and is also passed to
 * openMenu.
 */
package net.mcreator.kimetsucombat.procedures;

import io.netty.buffer.Unpooled;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.world.inventory.GSTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.KendoTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.SoryuuTreeMenu;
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
 * Opens the combat tree of the player's weapon (ThanatoType): Soryuu, GreatSword, or else Kendo.
 */
public class CombatTreeOpenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Read once here and captured by the anonymous provider, so createMenu switches on this
		// value.
		String weapon = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoType;
		// Only a ServerPlayer opens a menu this way; for other entities, or on the client, nothing
		// happens.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("CombatTree");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The buffer carries the player's block position into the menu constructor.
					FriendlyByteBuf _buf = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos);
					// Matching is exact and case-sensitive; any other value, including an empty
					// string, opens the Kendo menu.
					return switch (weapon) {
						case "Soryuu" -> new SoryuuTreeMenu(id, inventory, _buf);
						case "GreatSword" -> new GSTreeMenu(id, inventory, _buf);
						default -> new KendoTreeMenu(id, inventory, _buf);
					};
				}
			}, _bpos);
		}
	}
}
