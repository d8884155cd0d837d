/*
 * Registers the mod's menu types with NeoForge and defines the shared interface through which
 * those menus keep and sync per-element UI state. Each constant is a deferred holder whose
 * supplier wraps a menu constructor with IMenuTypeExtension.create, so the menu is built from a
 * window id, the player inventory and an extra-data buffer sent when it is opened. The holders
 * only resolve once REGISTRY itself has been registered on the mod event bus; calling get()
 * earlier fails. MenuAccessor writes a value into the menu's state map and forwards it to the
 * other logical side, and its getter reads the same map back with a fallback.
 */
package net.mcreator.kimetsucombat.init;

import java.util.Map;

import net.mcreator.kimetsucombat.network.MenuStateUpdateMessage;
import net.mcreator.kimetsucombat.world.inventory.ArrowTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.BiwaTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.BlankTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.DarkThunderTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.DemonTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.FamilyGUIMenu;
import net.mcreator.kimetsucombat.world.inventory.FamilySpinGUIMenu;
import net.mcreator.kimetsucombat.world.inventory.FamilyStorageMenu;
import net.mcreator.kimetsucombat.world.inventory.FlameTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.ForgeMenuMenu;
import net.mcreator.kimetsucombat.world.inventory.GSTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.HybridTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.InsectTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.Inventory2Menu;
import net.mcreator.kimetsucombat.world.inventory.Inventory3Menu;
import net.mcreator.kimetsucombat.world.inventory.Inventory4Menu;
import net.mcreator.kimetsucombat.world.inventory.InventoryMenu;
import net.mcreator.kimetsucombat.world.inventory.KendoTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.MistTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.MoonTreeHybridMenu;
import net.mcreator.kimetsucombat.world.inventory.MoonTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.ShadowMenu;
import net.mcreator.kimetsucombat.world.inventory.ShockwaveTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.SlayerTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.SoryuuTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.StoneTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.StringTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.SunTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.TemariTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.ThunderTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.WaterTreeMenu;
import net.mcreator.kimetsucombat.world.inventory.WindTreeMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Static holder class: it is never instantiated, and its fields are created when the class loads,
 * which queues every menu type on REGISTRY in declaration order.
 */
public class KimetsuCombatModMenus {
	/**
	 * The namespace string prefixes every id registered below, so "slayer_tree" becomes
	 * kimetsu_combat:slayer_tree; changing it changes every menu id.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU,
			"kimetsu_combat");
	/**
	 * The supplier runs only when NeoForge fires the menu registry event, so the MenuType does not
	 * exist until then even though the holder does.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<SlayerTreeMenu>> SLAYER_TREE = REGISTRY
			.register("slayer_tree", () -> IMenuTypeExtension.create(SlayerTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<KendoTreeMenu>> KENDO_TREE = REGISTRY
			.register("kendo_tree", () -> IMenuTypeExtension.create(KendoTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<ThunderTreeMenu>> THUNDER_TREE = REGISTRY
			.register("thunder_tree", () -> IMenuTypeExtension.create(ThunderTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<BlankTreeMenu>> BLANK_TREE = REGISTRY
			.register("blank_tree", () -> IMenuTypeExtension.create(BlankTreeMenu::new));

	/**
	 * Because ids are namespaced, "inventory" does not clash with any vanilla id; the path part
	 * must still be unique within this register.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<InventoryMenu>> INVENTORY = REGISTRY.register("inventory",
			() -> IMenuTypeExtension.create(InventoryMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<Inventory2Menu>> INVENTORY_2 = REGISTRY
			.register("inventory_2", () -> IMenuTypeExtension.create(Inventory2Menu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<FamilyGUIMenu>> FAMILY_GUI = REGISTRY
			.register("family_gui", () -> IMenuTypeExtension.create(FamilyGUIMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<FamilySpinGUIMenu>> FAMILY_SPIN_GUI = REGISTRY
			.register("family_spin_gui", () -> IMenuTypeExtension.create(FamilySpinGUIMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<DemonTreeMenu>> DEMON_TREE = REGISTRY.register("demon_tree",
			() -> IMenuTypeExtension.create(DemonTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<WindTreeMenu>> WIND_TREE = REGISTRY.register("wind_tree",
			() -> IMenuTypeExtension.create(WindTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MistTreeMenu>> MIST_TREE = REGISTRY.register("mist_tree",
			() -> IMenuTypeExtension.create(MistTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<FlameTreeMenu>> FLAME_TREE = REGISTRY
			.register("flame_tree", () -> IMenuTypeExtension.create(FlameTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<WaterTreeMenu>> WATER_TREE = REGISTRY
			.register("water_tree", () -> IMenuTypeExtension.create(WaterTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<DarkThunderTreeMenu>> DARK_THUNDER_TREE = REGISTRY
			.register("dark_thunder_tree", () -> IMenuTypeExtension.create(DarkThunderTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<ShockwaveTreeMenu>> SHOCKWAVE_TREE = REGISTRY
			.register("shockwave_tree", () -> IMenuTypeExtension.create(ShockwaveTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<ShadowMenu>> SHADOW = REGISTRY.register("shadow",
			() -> IMenuTypeExtension.create(ShadowMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<StringTreeMenu>> STRING_TREE = REGISTRY
			.register("string_tree", () -> IMenuTypeExtension.create(StringTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<SunTreeMenu>> SUN_TREE = REGISTRY.register("sun_tree",
			() -> IMenuTypeExtension.create(SunTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<SoryuuTreeMenu>> SORYUU_TREE = REGISTRY
			.register("soryuu_tree", () -> IMenuTypeExtension.create(SoryuuTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<GSTreeMenu>> GS_TREE = REGISTRY.register("gs_tree",
			() -> IMenuTypeExtension.create(GSTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<InsectTreeMenu>> INSECT_TREE = REGISTRY
			.register("insect_tree", () -> IMenuTypeExtension.create(InsectTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<ForgeMenuMenu>> FORGE_MENU = REGISTRY
			.register("forge_menu", () -> IMenuTypeExtension.create(ForgeMenuMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<TemariTreeMenu>> TEMARI_TREE = REGISTRY
			.register("temari_tree", () -> IMenuTypeExtension.create(TemariTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<ArrowTreeMenu>> ARROW_TREE = REGISTRY
			.register("arrow_tree", () -> IMenuTypeExtension.create(ArrowTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<BiwaTreeMenu>> BIWA_TREE = REGISTRY.register("biwa_tree",
			() -> IMenuTypeExtension.create(BiwaTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<HybridTreeMenu>> HYBRID_TREE = REGISTRY
			.register("hybrid_tree", () -> IMenuTypeExtension.create(HybridTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MoonTreeMenu>> MOON_TREE = REGISTRY.register("moon_tree",
			() -> IMenuTypeExtension.create(MoonTreeMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MoonTreeHybridMenu>> MOON_TREE_HYBRID = REGISTRY
			.register("moon_tree_hybrid", () -> IMenuTypeExtension.create(MoonTreeHybridMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<StoneTreeMenu>> STONE_TREE = REGISTRY.register("stone_tree",
			() -> IMenuTypeExtension.create(StoneTreeMenu::new));

	/**
	 * INVENTORY_4 is queued before INVENTORY_3; ids come from the name strings, so this order does
	 * not affect which menu answers to which id.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<Inventory4Menu>> INVENTORY_4 = REGISTRY
			.register("inventory_4", () -> IMenuTypeExtension.create(Inventory4Menu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<Inventory3Menu>> INVENTORY_3 = REGISTRY
			.register("inventory_3", () -> IMenuTypeExtension.create(Inventory3Menu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<FamilyStorageMenu>> FAMILY_STORAGE = REGISTRY
			.register("family_storage", () -> IMenuTypeExtension.create(FamilyStorageMenu::new));

	/**
	 * Contract for menus whose screens have named UI elements with state that must be mirrored
	 * between client and server.
	 */
	public interface MenuAccessor {
		/**
		 * Backing store for element state, keyed by "elementType:name" as built in the two default
		 * methods below.
		 */
		Map<String, Object> getMenuState();

		/**
		 * Slots keyed by integer index.
		 */
		Map<Integer, Slot> getSlots();

		/**
		 * Records one element's new state and propagates it; needClientUpdate only controls
		 * whether the open client screen is told to redraw.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState,
				boolean needClientUpdate) {
			// The value is stored before any message is sent, so a read on this side sees it
			// immediately. For elementType 2 and name "level" the key is "2:level", and a later
			// call with the same pair overwrites it.
			getMenuState().put(elementType + ":" + name, elementState);
			// On the server the update goes only to this player's client; no screen call happens
			// here because screens exist only on the client.
			if (player instanceof ServerPlayer serverPlayer) {
				PacketDistributor.sendToPlayer(serverPlayer,
						new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (player.level().isClientSide) {
				// The screen refresh needs both the flag and a current screen that implements
				// ScreenAccessor; otherwise the map still changes and the server is still told.
				if (Minecraft.getInstance().screen instanceof KimetsuCombatModScreens.ScreenAccessor accessor
						&& needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				// The message goes to the server whether or not the screen was refreshed, so the
				// server's copy of the state tracks client edits.
				PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}

		/**
		 * Reads a state value using the same key format as sendMenuStateUpdate, so both must be
		 * given the same elementType and name to meet.
		 */
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			try {
				// getOrDefault returns the stored value when the key exists and defaultValue
				// otherwise. For example, getMenuState(2, "level", 0) before any update returns 0.
				return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
			} catch (ClassCastException e) {
				return defaultValue;
			}
		}
	}
}
