/*
 * Connects each menu type of the mod to the client screen that draws it, so that opening a menu on
 * the client shows the matching GUI. NeoForge calls clientLoad once on the physical client while
 * it collects menu screen factories. Each call reads a menu type from KimetsuCombatModMenus and
 * pairs it with a screen constructor. When a menu of that type opens, that constructor builds the
 * screen. The nested ScreenAccessor interface gives a typed entry point for pushing element state
 * into a screen.
 */
package net.mcreator.kimetsucombat.init;

import net.mcreator.kimetsucombat.client.gui.ArrowTreeScreen;
import net.mcreator.kimetsucombat.client.gui.BiwaTreeScreen;
import net.mcreator.kimetsucombat.client.gui.BlankTreeScreen;
import net.mcreator.kimetsucombat.client.gui.DarkThunderTreeScreen;
import net.mcreator.kimetsucombat.client.gui.DemonTreeScreen;
import net.mcreator.kimetsucombat.client.gui.FamilyGUIScreen;
import net.mcreator.kimetsucombat.client.gui.FamilySpinGUIScreen;
import net.mcreator.kimetsucombat.client.gui.FamilyStorageScreen;
import net.mcreator.kimetsucombat.client.gui.FlameTreeScreen;
import net.mcreator.kimetsucombat.client.gui.ForgeMenuScreen;
import net.mcreator.kimetsucombat.client.gui.GSTreeScreen;
import net.mcreator.kimetsucombat.client.gui.HybridTreeScreen;
import net.mcreator.kimetsucombat.client.gui.InsectTreeScreen;
import net.mcreator.kimetsucombat.client.gui.Inventory2Screen;
import net.mcreator.kimetsucombat.client.gui.Inventory3Screen;
import net.mcreator.kimetsucombat.client.gui.Inventory4Screen;
import net.mcreator.kimetsucombat.client.gui.InventoryScreen;
import net.mcreator.kimetsucombat.client.gui.KendoTreeScreen;
import net.mcreator.kimetsucombat.client.gui.MistTreeScreen;
import net.mcreator.kimetsucombat.client.gui.MoonTreeHybridScreen;
import net.mcreator.kimetsucombat.client.gui.MoonTreeScreen;
import net.mcreator.kimetsucombat.client.gui.ShadowScreen;
import net.mcreator.kimetsucombat.client.gui.ShockwaveTreeScreen;
import net.mcreator.kimetsucombat.client.gui.SlayerTreeScreen;
import net.mcreator.kimetsucombat.client.gui.SoryuuTreeScreen;
import net.mcreator.kimetsucombat.client.gui.StoneTreeScreen;
import net.mcreator.kimetsucombat.client.gui.StringTreeScreen;
import net.mcreator.kimetsucombat.client.gui.SunTreeScreen;
import net.mcreator.kimetsucombat.client.gui.TemariTreeScreen;
import net.mcreator.kimetsucombat.client.gui.ThunderTreeScreen;
import net.mcreator.kimetsucombat.client.gui.WaterTreeScreen;
import net.mcreator.kimetsucombat.client.gui.WindTreeScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the screen classes
 * cannot exist. The MOD bus is the bus that carries RegisterMenuScreensEvent.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KimetsuCombatModScreens {
	/**
	 * The annotation and the event parameter type are what route RegisterMenuScreensEvent here. No
	 * manual listener registration is needed.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Each .get() resolves a menu type that must already be registered by the time this event
		// fires. The constructor reference must match the screen factory signature that takes the
		// menu, player inventory and title.
		event.register(KimetsuCombatModMenus.SLAYER_TREE.get(), SlayerTreeScreen::new);
		event.register(KimetsuCombatModMenus.KENDO_TREE.get(), KendoTreeScreen::new);
		event.register(KimetsuCombatModMenus.THUNDER_TREE.get(), ThunderTreeScreen::new);
		event.register(KimetsuCombatModMenus.BLANK_TREE.get(), BlankTreeScreen::new);
		event.register(KimetsuCombatModMenus.INVENTORY.get(), InventoryScreen::new);
		event.register(KimetsuCombatModMenus.INVENTORY_2.get(), Inventory2Screen::new);
		event.register(KimetsuCombatModMenus.FAMILY_GUI.get(), FamilyGUIScreen::new);
		event.register(KimetsuCombatModMenus.FAMILY_SPIN_GUI.get(), FamilySpinGUIScreen::new);
		event.register(KimetsuCombatModMenus.DEMON_TREE.get(), DemonTreeScreen::new);
		event.register(KimetsuCombatModMenus.WIND_TREE.get(), WindTreeScreen::new);
		event.register(KimetsuCombatModMenus.MIST_TREE.get(), MistTreeScreen::new);
		event.register(KimetsuCombatModMenus.FLAME_TREE.get(), FlameTreeScreen::new);
		event.register(KimetsuCombatModMenus.WATER_TREE.get(), WaterTreeScreen::new);
		event.register(KimetsuCombatModMenus.DARK_THUNDER_TREE.get(), DarkThunderTreeScreen::new);
		event.register(KimetsuCombatModMenus.SHOCKWAVE_TREE.get(), ShockwaveTreeScreen::new);
		event.register(KimetsuCombatModMenus.SHADOW.get(), ShadowScreen::new);
		event.register(KimetsuCombatModMenus.STRING_TREE.get(), StringTreeScreen::new);
		event.register(KimetsuCombatModMenus.SUN_TREE.get(), SunTreeScreen::new);
		event.register(KimetsuCombatModMenus.SORYUU_TREE.get(), SoryuuTreeScreen::new);
		event.register(KimetsuCombatModMenus.GS_TREE.get(), GSTreeScreen::new);
		event.register(KimetsuCombatModMenus.INSECT_TREE.get(), InsectTreeScreen::new);
		// A menu type with no entry here has no screen to open on the client. Any new menu added
		// to KimetsuCombatModMenus needs its own register call in this method.
		event.register(KimetsuCombatModMenus.FORGE_MENU.get(), ForgeMenuScreen::new);
		event.register(KimetsuCombatModMenus.TEMARI_TREE.get(), TemariTreeScreen::new);
		event.register(KimetsuCombatModMenus.ARROW_TREE.get(), ArrowTreeScreen::new);
		event.register(KimetsuCombatModMenus.BIWA_TREE.get(), BiwaTreeScreen::new);
		event.register(KimetsuCombatModMenus.HYBRID_TREE.get(), HybridTreeScreen::new);
		event.register(KimetsuCombatModMenus.MOON_TREE.get(), MoonTreeScreen::new);
		event.register(KimetsuCombatModMenus.MOON_TREE_HYBRID.get(), MoonTreeHybridScreen::new);
		event.register(KimetsuCombatModMenus.STONE_TREE.get(), StoneTreeScreen::new);
		// Registration order does not matter, because each call is keyed by its own menu type.
		// That is why INVENTORY_4 can be listed before INVENTORY_3.
		event.register(KimetsuCombatModMenus.INVENTORY_4.get(), Inventory4Screen::new);
		event.register(KimetsuCombatModMenus.INVENTORY_3.get(), Inventory3Screen::new);
		event.register(KimetsuCombatModMenus.FAMILY_STORAGE.get(), FamilyStorageScreen::new);
	}

	/**
	 * A screen that implements this can take updates to one of its elements from outside without
	 * the caller knowing the concrete screen class.
	 */
	public interface ScreenAccessor {
		/**
		 * elementType and name together pick the element. elementState is an untyped Object, so
		 * the caller and the implementing screen must agree on its runtime type for each
		 * elementType.
		 */
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
