/*
 * Adds this mod's spawn eggs to the vanilla spawn egg creative tab when that tab's contents are
 * built, and declares a deferred register for creative tabs under the "kimetsu_combat" namespace.
 * The class annotation subscribes the static handler on the mod event bus, so the game calls it
 * once for each tab it fills, and every call for another tab does nothing. Each egg is fetched
 * through its deferred holder's get(), so the items in KimetsuCombatModItems must already be
 * registered when tab contents are built.
 */
package net.mcreator.kimetsucombat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registered on the mod event bus; the tab contents event is handled here to
 * add spawn eggs to the vanilla spawn egg tab rather than to a tab of this mod.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class KimetsuCombatModTabs {
	/**
	 * Deferred register for creative mode tabs in the "kimetsu_combat" namespace; this class adds
	 * no tab to it, and the register only takes effect once it is registered on the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "kimetsu_combat");

	/**
	 * The class-level subscriber annotation finds this static method, and the event fires once for
	 * each creative tab being filled.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event's tab key is compared by identity with the vanilla spawn egg constant; for any
		// other tab the body is skipped and nothing is added.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// The order of these accept calls sets the order in which the eggs show in the tab, so
			// inserting an egg here moves every egg listed after it.
			tabData.accept(KimetsuCombatModItems.SOPHUS_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.DEMON_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.DEMON_NORMAL_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.CHAINED_DEMON_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.ANGEL_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.SIENNA_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MARKUS_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.BASILISK_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.KILABASH_DEMON_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.BASILISK_FIGHT_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.HAND_DEMON_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.HAYAKA_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.DEMON_NORMAL_FS_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MAN_1_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MAN_2_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MAN_3_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.INN_KEEPER_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.GRIFFIN_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.FABIAN_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.HOWARD_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.STEVE_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.FELTON_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.JOHNNY_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.KARMEN_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.TERRANT_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.BOLAR_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MELINDA_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.NULLS_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.TYRELL_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.ESNOR_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.ROKRUS_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.CARLOS_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.RED_JOHN_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.RONNY_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.SLAYER_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.SCYLER_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.SPORE_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MARICHI_DEMON_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.SHOBU_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.SLAYER_TWO_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MAN_4_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.WOMAN_1_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.SHOGA_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.ROGU_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.KOKURO_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.ROBERT_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.MICHIKINI_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.YVETTE_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.NISAEL_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.HORATIO_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.RONALDO_SPAWN_EGG.get());
			tabData.accept(KimetsuCombatModItems.TYLER_SPAWN_EGG.get());
			// Last egg in the list; a new spawn egg item only appears in this tab if a matching
			// accept call is added inside this block.
			tabData.accept(KimetsuCombatModItems.SWAMP_CLONE_SPAWN_EGG.get());
		}
	}
}
