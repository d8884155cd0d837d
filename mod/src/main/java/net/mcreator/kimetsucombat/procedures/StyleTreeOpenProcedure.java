/*
 * Opens a skill tree menu for a server-side player and chooses the menu class from the stored
 * Style and, for Moon, the Race. Both values are read once before the menu opens and are captured
 * by the anonymous MenuProvider. Its createMenu builds a buffer holding the player's block
 * position and passes it to whichever menu is chosen. Clients and entities that are not players
 * get no menu.
 */
package net.mcreator.kimetsucombat.procedures;

import io.netty.buffer.Unpooled;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.world.inventory.ArrowTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.BiwaTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.BlankTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.DarkThunderTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.FlameTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.InsectTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.MistTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.MoonTreeHybridMenu;
import net.mcreator.kimetsucombat.world.inventory.MoonTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.ShadowMenu;
import net.mcreator.kimetsucombat.world.inventory.ShockwaveTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.StoneTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.StringTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.SunTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.TemariTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.ThunderTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.WaterTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.WindTreeMenu;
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
 * Opens the tree of the player's breathing style or blood demon art. Moon has its own tree for
 * Hybrids; a player without a style gets the blank tree.
 */
public class StyleTreeOpenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// These are read outside the provider so the anonymous class can capture them as
		// effectively final locals.
		String style = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style;
		String race = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race;
		if (entity instanceof ServerPlayer _ent) {
			// containing floors each coordinate, so y = 64.9 gives block y = 64. The same position
			// goes both to openMenu and into the buffer.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// A fixed literal title, the same for every style.
					return Component.literal("StyleTree");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// A new buffer is made for each call and holds only the position.
					FriendlyByteBuf _buf = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos);
					// Style is matched exactly and case-sensitively. A lowercase "thunder", an
					// empty string or an unknown style all reach the blank tree.
					return switch (style) {
						case "Thunder" -> new ThunderTreeMenu(id, inventory, _buf);
						case "Wind" -> new WindTreeMenu(id, inventory, _buf);
						case "Mist" -> new MistTreeMenu(id, inventory, _buf);
						case "Flame" -> new FlameTreeMenu(id, inventory, _buf);
						case "Water" -> new WaterTreeMenu(id, inventory, _buf);
						case "Sun" -> new SunTreeMenu(id, inventory, _buf);
						case "Insect" -> new InsectTreeMenu(id, inventory, _buf);
						case "Stone" -> new StoneTreeMenu(id, inventory, _buf);
						// Only a Race of exactly "Hybrid" gets the hybrid Moon tree; any other
						// race, including an empty one, gets the regular Moon tree.
						case "Moon" -> race.equals("Hybrid") ? new MoonTreeHybridMenu(id, inventory, _buf) : new MoonTreeMenu(id, inventory, _buf);
						case "Shockwave" -> new ShockwaveTreeMenu(id, inventory, _buf);
						case "String" -> new StringTreeMenu(id, inventory, _buf);
						case "Shadow" -> new ShadowMenu(id, inventory, _buf);
						case "DarkThunder" -> new DarkThunderTreeMenu(id, inventory, _buf);
						case "Temari" -> new TemariTreeMenu(id, inventory, _buf);
						case "Arrow" -> new ArrowTreeMenu(id, inventory, _buf);
						case "Biwa" -> new BiwaTreeMenu(id, inventory, _buf);
						// This catches every style without its own case, so a player with no style
						// still gets a menu.
						default -> new BlankTreeMenu(id, inventory, _buf);
					};
				}
			}, _bpos);
		}
	}
}
