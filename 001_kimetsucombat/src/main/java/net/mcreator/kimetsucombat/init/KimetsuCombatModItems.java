/*
 * Declares the mod's item register under the kimetsu_combat namespace and fills it with spawn
 * eggs, one per entity holder from KimetsuCombatModEntities, plus one block item for the SUN_ORE
 * block from KimetsuCombatModBlocks. Each entry is a supplier handed to a NeoForge
 * DeferredRegister, so no Item is built while this class initialises. The suppliers run only once
 * REGISTRY has been attached to the mod event bus and the item registry event fires. The
 * DeferredItem handles kept in the static fields are how the items can be reached afterwards, and
 * calling get() on one before that event has run fails.
 */
package net.mcreator.kimetsucombat.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KimetsuCombatModItems {
	/**
	 * Must stay above every field that uses it, because Java initialises static fields in source
	 * order; moving it below them would fail to compile as a forward reference, and a qualified
	 * reference would see null. The string is the namespace, so the next entry is registered as
	 * kimetsu_combat:sophus_spawn_egg. Each path must be unique within this register, and
	 * DeferredRegister rejects a second registration under the same name.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("kimetsu_combat");
	/**
	 * The lambda defers construction, so the DeferredSpawnEggItem is created only when the
	 * register fires. It receives the entity holder itself rather than a resolved EntityType, so
	 * the type is looked up later. The two -1 arguments are the egg's primary and secondary
	 * colours, and every egg here passes the same pair, so changing one egg's look means editing
	 * only its own arguments. A fresh Item.Properties is built inside each supplier, so no egg
	 * shares a properties object with another.
	 */
	public static final DeferredItem<Item> SOPHUS_SPAWN_EGG = REGISTRY.register("sophus_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SOPHUS, -1, -1, new Item.Properties()));
	/**
	 * Every spawn egg entry has the same shape: the path is the entity field's name in lower case
	 * followed by _spawn_egg, and the holder passed in is the field of that name. Nothing here
	 * checks that the path and the holder agree, so a mismatch would register an egg whose name
	 * differs from the entity it spawns.
	 */
	public static final DeferredItem<Item> DEMON_SPAWN_EGG = REGISTRY.register("demon_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.DEMON, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> DEMON_NORMAL_SPAWN_EGG = REGISTRY.register("demon_normal_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.DEMON_NORMAL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> CHAINED_DEMON_SPAWN_EGG = REGISTRY.register("chained_demon_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.CHAINED_DEMON, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> ANGEL_SPAWN_EGG = REGISTRY.register("angel_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.ANGEL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SIENNA_SPAWN_EGG = REGISTRY.register("sienna_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SIENNA, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MARKUS_SPAWN_EGG = REGISTRY.register("markus_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MARKUS, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> BASILISK_SPAWN_EGG = REGISTRY.register("basilisk_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.BASILISK, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> KILABASH_DEMON_SPAWN_EGG = REGISTRY.register("kilabash_demon_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.KILABASH_DEMON, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> BASILISK_FIGHT_SPAWN_EGG = REGISTRY.register("basilisk_fight_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.BASILISK_FIGHT, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> HAND_DEMON_SPAWN_EGG = REGISTRY.register("hand_demon_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.HAND_DEMON, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> HAYAKA_SPAWN_EGG = REGISTRY.register("hayaka_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.HAYAKA, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> DEMON_NORMAL_FS_SPAWN_EGG = REGISTRY.register("demon_normal_fs_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.DEMON_NORMAL_FS, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MAN_1_SPAWN_EGG = REGISTRY.register("man_1_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MAN_1, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MAN_2_SPAWN_EGG = REGISTRY.register("man_2_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MAN_2, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MAN_3_SPAWN_EGG = REGISTRY.register("man_3_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MAN_3, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> INN_KEEPER_SPAWN_EGG = REGISTRY.register("inn_keeper_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.INN_KEEPER, -1, -1, new Item.Properties()));
	/**
	 * Unlike its neighbours, this is a block item, built through the block helper below. Its
	 * registry path is copied from the SUN_ORE block's id rather than written out. Its place among
	 * the eggs only sets its position in this register's registration order.
	 */
	public static final DeferredItem<Item> SUN_ORE = block(KimetsuCombatModBlocks.SUN_ORE);
	/**
	 * Adding another egg means appending a field in this form, with a new unique path and a
	 * matching holder from KimetsuCombatModEntities. The Java field name is only a handle; the
	 * item's identity comes from the string alone.
	 */
	public static final DeferredItem<Item> GRIFFIN_SPAWN_EGG = REGISTRY.register("griffin_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.GRIFFIN, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> FABIAN_SPAWN_EGG = REGISTRY.register("fabian_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.FABIAN, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> HOWARD_SPAWN_EGG = REGISTRY.register("howard_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.HOWARD, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> STEVE_SPAWN_EGG = REGISTRY.register("steve_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.STEVE, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> FELTON_SPAWN_EGG = REGISTRY.register("felton_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.FELTON, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> JOHNNY_SPAWN_EGG = REGISTRY.register("johnny_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.JOHNNY, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> KARMEN_SPAWN_EGG = REGISTRY.register("karmen_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.KARMEN, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> TERRANT_SPAWN_EGG = REGISTRY.register("terrant_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.TERRANT, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> BOLAR_SPAWN_EGG = REGISTRY.register("bolar_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.BOLAR, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MELINDA_SPAWN_EGG = REGISTRY.register("melinda_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MELINDA, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> NULLS_SPAWN_EGG = REGISTRY.register("nulls_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.NULLS, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> TYRELL_SPAWN_EGG = REGISTRY.register("tyrell_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.TYRELL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> ESNOR_SPAWN_EGG = REGISTRY.register("esnor_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.ESNOR, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> ROKRUS_SPAWN_EGG = REGISTRY.register("rokrus_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.ROKRUS, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> CARLOS_SPAWN_EGG = REGISTRY.register("carlos_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.CARLOS, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> RED_JOHN_SPAWN_EGG = REGISTRY.register("red_john_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.RED_JOHN, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> RONNY_SPAWN_EGG = REGISTRY.register("ronny_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.RONNY, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SLAYER_SPAWN_EGG = REGISTRY.register("slayer_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SLAYER, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SCYLER_SPAWN_EGG = REGISTRY.register("scyler_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SCYLER, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SPORE_SPAWN_EGG = REGISTRY.register("spore_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SPORE, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MARICHI_DEMON_SPAWN_EGG = REGISTRY.register("marichi_demon_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MARICHI_DEMON, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SHOBU_SPAWN_EGG = REGISTRY.register("shobu_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SHOBU, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SLAYER_TWO_SPAWN_EGG = REGISTRY.register("slayer_two_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SLAYER_TWO, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MAN_4_SPAWN_EGG = REGISTRY.register("man_4_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MAN_4, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> WOMAN_1_SPAWN_EGG = REGISTRY.register("woman_1_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.WOMAN_1, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SHOGA_SPAWN_EGG = REGISTRY.register("shoga_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SHOGA, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> ROGU_SPAWN_EGG = REGISTRY.register("rogu_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.ROGU, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> KOKURO_SPAWN_EGG = REGISTRY.register("kokuro_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.KOKURO, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> ROBERT_SPAWN_EGG = REGISTRY.register("robert_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.ROBERT, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> MICHIKINI_SPAWN_EGG = REGISTRY.register("michikini_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.MICHIKINI, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> YVETTE_SPAWN_EGG = REGISTRY.register("yvette_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.YVETTE, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> NISAEL_SPAWN_EGG = REGISTRY.register("nisael_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.NISAEL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> HORATIO_SPAWN_EGG = REGISTRY.register("horatio_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.HORATIO, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> RONALDO_SPAWN_EGG = REGISTRY.register("ronaldo_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.RONALDO, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> TYLER_SPAWN_EGG = REGISTRY.register("tyler_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.TYLER, -1, -1, new Item.Properties()));
	/**
	 * Last entry. Fields added after the helper methods below would still register correctly,
	 * since static field initialisers run in their own source order whatever methods sit between
	 * them.
	 */
	public static final DeferredItem<Item> SWAMP_CLONE_SPAWN_EGG = REGISTRY.register("swamp_clone_spawn_egg",
			() -> new DeferredSpawnEggItem(KimetsuCombatModEntities.SWAMP_CLONE, -1, -1, new Item.Properties()));

	/**
	 * Shortcut for a block item with default Item.Properties, used for SUN_ORE.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Registers a BlockItem whose path equals the block's path, so SUN_ORE's item and block share
	 * one name. getId() can be read while the class initialises because a DeferredHolder knows its
	 * key before registration. block.get() stays inside the supplier because the Block exists only
	 * once the block registry has been filled. Only the path is kept, so the item always lands in
	 * the kimetsu_combat namespace whatever namespace the block holder has. The properties object
	 * is captured by the supplier and handed to the BlockItem when it runs.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}
