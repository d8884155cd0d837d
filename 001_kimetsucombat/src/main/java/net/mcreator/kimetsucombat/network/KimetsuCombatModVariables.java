/*
 * Keeps the mod's per-player, per-dimension and server-wide state, saves it with the world and
 * mirrors it to clients. Player state lives in a PlayerVariables attachment on each player.
 * Per-dimension state lives in a WorldVariables saved-data record, and server-wide state in a
 * MapVariables record kept in the overworld's storage. Once markSyncDirty has been called on a
 * record, the player-tick and level-tick handlers send the whole record in a sync payload and
 * clear the flag. Login, respawn and dimension-change handlers push full snapshots without
 * checking any flag. The two handleData methods copy received snapshots into the client's copies.
 */
package net.mcreator.kimetsucombat.network;

import java.util.function.Supplier;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.minecraft.client.model.EntityModel;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class KimetsuCombatModVariables {
	/**
	 * Deferred register for attachment types under the kimetsu_combat namespace. Entries such as
	 * PLAYER_VARIABLES can be resolved only after this register has been attached to the mod event
	 * bus and registration has run.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "kimetsu_combat");
	/**
	 * Attachment holding one PlayerVariables per entity that asks for it. serializable() makes
	 * NeoForge save and load it through serializeNBT and deserializeNBT. getData creates a fresh
	 * default PlayerVariables the first time an entity without one is queried. Every
	 * getData(PLAYER_VARIABLES) call in this class returns that same live object, so writing its
	 * fields changes the player's state directly.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(() -> new PlayerVariables()).build());
	/**
	 * The public static model and texture holders from here on all start as null, and no method in
	 * this class assigns or reads them. Code that uses one must allow for null until something has
	 * set it.
	 */
	public static ResourceLocation RustyThanatoSheathedTexture = null;
	public static ResourceLocation RustyThanatoTexture = null;
	public static EntityModel ThanatoModel = null;
	public static EntityModel ThanatoSheathedModel = null;
	public static ResourceLocation ThanatoSheathedTexture = null;
	public static ResourceLocation ThanatoSheathedUnsheathed = null;
	public static ResourceLocation ThanatoTexture = null;
	public static ResourceLocation SoryuuBeadsTexture = null;
	public static EntityModel SoryuuBeadsModel = null;
	public static EntityModel hyperarmor = null;
	public static ResourceLocation AttackHyperArmor = null;
	public static ResourceLocation BlockHyperArmor = null;
	public static ResourceLocation CounterHyperArmor = null;
	public static ResourceLocation Boulder = null;
	public static EntityModel BoulderModel = null;
	public static ResourceLocation DarkThunderHyperArmor = null;
	public static ResourceLocation archangelWings = null;
	public static EntityModel archangelWingsModel = null;
	public static ResourceLocation crimsonGripTexture = null;
	public static EntityModel crimsonGripModel = null;
	public static ResourceLocation gourdTexture = null;
	public static EntityModel gourd = null;
	public static EntityModel slayerUniform = null;
	public static ResourceLocation slayerUniformTexture = null;
	public static EntityModel greatSword = null;
	public static ResourceLocation greatSwordTexture = null;
	public static EntityModel GreatSwordBack = null;
	public static ResourceLocation GreatSwordBackTexture = null;
	public static EntityModel aviatorShadesModel = null;
	public static EntityModel bandanaModel = null;
	public static EntityModel hermansCloakModel = null;
	public static EntityModel ogdolPiuModel = null;
	public static EntityModel vestmentModel = null;
	public static EntityModel fedoraModel = null;
	public static EntityModel karatedoBeltModel = null;
	public static ResourceLocation aviatorShadesTexture = null;
	public static ResourceLocation bandanaTexture = null;
	public static ResourceLocation hermansCloakTexture = null;
	public static ResourceLocation ogdolPiu = null;
	public static ResourceLocation vestmentTexture = null;
	public static ResourceLocation fedoraTexture = null;
	public static ResourceLocation karatedoBeltTexture = null;
	public static EntityModel apprenticeMaskModel = null;
	public static EntityModel gigaCollarModel = null;
	public static EntityModel kingsHatModel = null;
	public static ResourceLocation apprenticeMaskOneTexture = null;
	public static ResourceLocation apprenticeMaskTwoTexture = null;
	public static ResourceLocation gigaHornTexture = null;
	public static ResourceLocation kingsHatTexture = null;
	public static EntityModel pickaxeModel = null;
	public static ResourceLocation pickaxeTexture = null;
	public static EntityModel kamadoMarkModel = null;
	public static ResourceLocation kamadoMarkTexture = null;
	public static EntityModel insectThanatoModel = null;
	public static ResourceLocation insectThanatoTexture = null;
	public static EntityModel insectThanatoSheathedModel = null;
	public static ResourceLocation insectThanatoSheathedTexture = null;
	public static ResourceLocation insectThanatoSheathedUnsheathedTexture = null;
	public static EntityModel hashiraThanatoModel = null;
	public static ResourceLocation hashiraThanatoTexture = null;
	public static ResourceLocation hashiraThanatoSheathedTexture = null;
	public static EntityModel hashiraThanatoSheathedModel = null;
	public static EntityModel waterMark = null;
	public static EntityModel flameMark = null;
	public static EntityModel mistMark = null;
	public static EntityModel thunderMark = null;
	public static EntityModel sunMark = null;
	public static EntityModel windMark = null;
	public static EntityModel insectMark = null;
	public static ResourceLocation waterMarkTexture = null;
	public static ResourceLocation flameMarkTexture = null;
	public static ResourceLocation mistMarkTexture = null;
	public static ResourceLocation thunderMarkTexture = null;
	public static ResourceLocation sunMarkTexture = null;
	public static ResourceLocation insectMarkTexture = null;
	public static ResourceLocation windMarkTexture = null;
	public static EntityModel moonMark = null;
	public static ResourceLocation moonMarkTexture = null;
	public static ResourceLocation thanatoCrimsonTexture = null;
	public static ResourceLocation rustyThanatoCrimsonTexture = null;
	public static ResourceLocation insectThanatoCrimsonTexture = null;
	public static ResourceLocation hashiraThanatoCrimsonTexture = null;
	public static EntityModel ironGauntletModel = null;
	public static EntityModel goldenShadesModel = null;
	public static EntityModel tigerClawsModel = null;
	public static EntityModel infernoChainsModel = null;
	public static EntityModel shifterScarsModel = null;
	public static ResourceLocation ironGauntletTexture = null;
	public static ResourceLocation goldenShadesTexture = null;
	public static ResourceLocation tigerClawsTexture = null;
	public static ResourceLocation infernoChainsTexture = null;
	public static ResourceLocation shifterScarsTexture = null;
	public static EntityModel archaniacNecklaceModel = null;
	public static EntityModel cursedAegisMaskModel = null;
	public static EntityModel eliteAegisMaskModel = null;
	public static EntityModel mahoragaWheelModel = null;
	public static EntityModel vizardMaskModel = null;
	public static ResourceLocation archaniacNecklaceTexture = null;
	public static ResourceLocation cursedAegisMaskTexture = null;
	public static ResourceLocation eliteAegisMaskTexture = null;
	public static ResourceLocation mahoragaWheelTexture = null;
	public static ResourceLocation vizardMaskTexture = null;

	/**
	 * Registers both sync payloads at common setup, handing each its type id, stream codec and
	 * handleData method to KimetsuCombatMod.addNetworkMessage. These registrations need to exist
	 * before any handler below sends a payload.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
		KimetsuCombatMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * On login, the new player first receives a snapshot of every other player's state in the same
	 * level. Then everyone in that dimension, the new player included, receives the new player's
	 * own state. This brings each client's copies in line with the server without waiting for a
	 * dirty flag.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The pattern match skips anything that is not a ServerPlayer, so the body runs only on
		// the server side and the later cast of level() to ServerLevel holds.
		if (event.getEntity() instanceof ServerPlayer player) {
			// players() lists only players in the joining player's current level. The self check
			// keeps the player from receiving their own state here, because the broadcast below
			// already covers that. Example: with players A and B already in the level and C
			// joining, this loop sends C two packets, one for A and one for B.
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()), new CustomPacketPayload[0]);
			// Sends to every player in the dimension, the joining player included. In the example
			// above, A, B and C all receive C's state, keyed by C's entity id so each client can
			// find the right entity.
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()), new CustomPacketPayload[0]);
		}
	}

	/**
	 * Same two-step exchange as on login, run on respawn. Clients learn the state on the player's
	 * current entity, including the values clonePlayer carried over or reset to defaults.
	 */
	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()), new CustomPacketPayload[0]);
			// Without this broadcast, other clients would keep the state they held before the
			// respawn until the next dirty tick.
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()), new CustomPacketPayload[0]);
		}
	}

	/**
	 * Same exchange after a dimension change. By this event player.level() returns the destination
	 * level, so the loop gathers the players there and the broadcast reaches only that dimension.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()), new CustomPacketPayload[0]);
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()), new CustomPacketPayload[0]);
		}
	}

	/**
	 * Runs after every player tick on both sides, but only a server player whose state has been
	 * marked dirty sends anything. A player therefore sends at most one sync packet per tick:
	 * three markSyncDirty calls during one tick still produce a single packet carrying the final
	 * values.
	 */
	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// getData here and on the following lines returns the same attachment object each time, so
		// the flag that is read and the flag that is cleared are the same field.
		if (event.getEntity() instanceof ServerPlayer player && ((PlayerVariables) player.getData(PLAYER_VARIABLES))._syncDirty) {
			// Broadcasts to the player's current dimension only. Players in other dimensions
			// receive this state from the dimension-change handler when they arrive.
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()), new CustomPacketPayload[0]);
			((PlayerVariables) player.getData(PLAYER_VARIABLES))._syncDirty = false;
		}
	}

	/**
	 * Builds a new PlayerVariables for the replacement player entity. Fields listed before the
	 * death check are copied on every clone. Fields inside it are copied only when the clone is
	 * not a death; on a death they keep the defaults of a new PlayerVariables. A field added to
	 * PlayerVariables must be added to one of the two lists, or it resets to its default on every
	 * clone.
	 */
	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// Reads the attachment from the old entity. If that entity never had one, getData creates
		// a default, so the copy then carries defaults.
		PlayerVariables original = ((PlayerVariables) event.getOriginal().getData(PLAYER_VARIABLES));
		// Starts from constructor defaults, including a false _syncDirty, which is never copied.
		// The respawn and dimension-change handlers resend the state instead of relying on that
		// flag.
		PlayerVariables clone = new PlayerVariables();
		// This block is copied on every clone, death included. Example: a player with Level 12.0
		// and Yen 500.0 who dies has Level 12.0 and Yen 500.0 on the new entity.
		clone.BloodCount = original.BloodCount;
		clone.BodyTraining = original.BodyTraining;
		clone.Bravery = original.Bravery;
		clone.BreathLevel = original.BreathLevel;
		clone.Clan = original.Clan;
		clone.ClanSpins = original.ClanSpins;
		clone.CombatCount = original.CombatCount;
		clone.CrownCount = original.CrownCount;
		clone.DamageMultipliers = original.DamageMultipliers;
		clone.DashMastery = original.DashMastery;
		clone.DoubleJump = original.DoubleJump;
		clone.Experience = original.Experience;
		clone.FeatherFalling = original.FeatherFalling;
		clone.GobletCount = original.GobletCount;
		clone.GreenJewelCount = original.GreenJewelCount;
		clone.HealthLevel = original.HealthLevel;
		clone.HealthRegenRate = original.HealthRegenRate;
		clone.Hunger = original.Hunger;
		clone.IndictCount = original.IndictCount;
		clone.JarCount = original.JarCount;
		clone.KendoBasics = original.KendoBasics;
		clone.KendoEnduranceLevel = original.KendoEnduranceLevel;
		clone.KendoMastery = original.KendoMastery;
		clone.KendoStrengthLevel = original.KendoStrengthLevel;
		clone.Level = original.Level;
		clone.Lunge = original.Lunge;
		clone.MeatCount = original.MeatCount;
		clone.PerfectCount = original.PerfectCount;
		clone.Race = original.Race;
		clone.RedJewelCount = original.RedJewelCount;
		clone.Rush = original.Rush;
		clone.ShoulderBash = original.ShoulderBash;
		clone.SkillCount = original.SkillCount;
		clone.SkillEight = original.SkillEight;
		clone.SkillFive = original.SkillFive;
		clone.SkillFour = original.SkillFour;
		clone.SkillMultiplier = original.SkillMultiplier;
		clone.SkillNine = original.SkillNine;
		clone.SkillOne = original.SkillOne;
		clone.SkillPoints = original.SkillPoints;
		clone.SkillSeven = original.SkillSeven;
		clone.SkillSix = original.SkillSix;
		clone.SkillThree = original.SkillThree;
		clone.SkillTwo = original.SkillTwo;
		clone.SoupCount = original.SoupCount;
		clone.StaminaLevel = original.StaminaLevel;
		clone.StaminaRegenRate = original.StaminaRegenRate;
		clone.SteelStomach = original.SteelStomach;
		clone.STW = original.STW;
		clone.Style = original.Style;
		clone.StyleLevel = original.StyleLevel;
		clone.ThanatoDamage = original.ThanatoDamage;
		clone.ThanatoType = original.ThanatoType;
		clone.WipeCount = original.WipeCount;
		clone.XP = original.XP;
		clone.XSlot = original.XSlot;
		clone.ZSlot = original.ZSlot;
		clone.BodyAbsorption = original.BodyAbsorption;
		clone.SoryuuLevel = original.SoryuuLevel;
		clone.SophusQuest = original.SophusQuest;
		clone.LimitlessRegeneration = original.LimitlessRegeneration;
		clone.DemonChains = original.DemonChains;
		clone.Yen = original.Yen;
		clone.DemonHorns = original.DemonHorns;
		clone.AngelQuest = original.AngelQuest;
		clone.SiennaQuest = original.SiennaQuest;
		clone.MarkusQuest = original.MarkusQuest;
		clone.BasiliskQuest = original.BasiliskQuest;
		clone.KilobashHorn = original.KilobashHorn;
		clone.Administrator = original.Administrator;
		clone.SlayerQuest = original.SlayerQuest;
		clone.DemonQuest = original.DemonQuest;
		clone.SeveredHand = original.SeveredHand;
		clone.FirstTimeJoin = original.FirstTimeJoin;
		clone.QuestCDHayaka = original.QuestCDHayaka;
		clone.gourdCount = original.gourdCount;
		clone.SpawnLocation = original.SpawnLocation;
		clone.GSValue = original.GSValue;
		clone.brokenNichirinsCount = original.brokenNichirinsCount;
		clone.HatCosmetic = original.HatCosmetic;
		clone.BodyCosmetic = original.BodyCosmetic;
		clone.FaceCosmetic = original.FaceCosmetic;
		clone.AviatorShadesOwned = original.AviatorShadesOwned;
		clone.OgdolPiuOwned = original.OgdolPiuOwned;
		clone.BandanaOwned = original.BandanaOwned;
		clone.VestmentOwned = original.VestmentOwned;
		clone.HermansOwned = original.HermansOwned;
		clone.FedoraOwned = original.FedoraOwned;
		clone.KaratedoBelt = original.KaratedoBelt;
		clone.GigaCollarOwned = original.GigaCollarOwned;
		clone.KingsHatOwned = original.KingsHatOwned;
		clone.ApprenticeMaskOneOwned = original.ApprenticeMaskOneOwned;
		clone.ApprenticeMaskTwoOwned = original.ApprenticeMaskTwoOwned;
		clone.PickaxeOwned = original.PickaxeOwned;
		clone.Stone = original.Stone;
		clone.SunOre = original.SunOre;
		clone.archaniacEssence = original.archaniacEssence;
		clone.FabianQuest = original.FabianQuest;
		clone.HowardQuest = original.HowardQuest;
		clone.SteveQuest = original.SteveQuest;
		clone.FeltonQuest = original.FeltonQuest;
		clone.FabianQuestCD = original.FabianQuestCD;
		clone.HowardQuestCD = original.HowardQuestCD;
		clone.SteveQuestCD = original.SteveQuestCD;
		clone.FeltonQuestCD = original.FeltonQuestCD;
		clone.ShobuQuest = original.ShobuQuest;
		clone.HumanityPotionCount = original.HumanityPotionCount;
		clone.Prestige = original.Prestige;
		clone.KokuroQuest = original.KokuroQuest;
		clone.MichikiniQuest = original.MichikiniQuest;
		clone.demonCores = original.demonCores;
		clone.HoratioQuest = original.HoratioQuest;
		clone.HoratioQuestCD = original.HoratioQuestCD;
		// Only when the clone is not a death is this second block, with fields such as the
		// cooldowns and combat flags, copied as well. On a death it is skipped. Example: a SwingCD
		// of 8.0 and a true Blocking become 0.0 and false on the new entity.
		if (!event.isWasDeath()) {
			clone.AbilityActive = original.AbilityActive;
			clone.AliveDelay = original.AliveDelay;
			clone.BlockDebounce = original.BlockDebounce;
			clone.Blocking = original.Blocking;
			clone.BreathBar = original.BreathBar;
			clone.BreathDebounce = original.BreathDebounce;
			clone.Breathing = original.Breathing;
			clone.BreathRed = original.BreathRed;
			clone.BreathRed2 = original.BreathRed2;
			clone.BreathRetainer = original.BreathRetainer;
			clone.Carrying = original.Carrying;
			clone.DashCD = original.DashCD;
			clone.DashState = original.DashState;
			clone.DoubleJumpCD = original.DoubleJumpCD;
			clone.FakeClan = original.FakeClan;
			clone.FullRagdoll = original.FullRagdoll;
			clone.Gripping = original.Gripping;
			clone.HeavySwingCD = original.HeavySwingCD;
			clone.iFrames = original.iFrames;
			clone.Invisible = original.Invisible;
			clone.ItemUse = original.ItemUse;
			clone.LungeCD = original.LungeCD;
			clone.MotionState = original.MotionState;
			clone.PerfectBlocking = original.PerfectBlocking;
			clone.Ragdoll = original.Ragdoll;
			clone.RushCD = original.RushCD;
			clone.ShoulderBashCD = original.ShoulderBashCD;
			clone.SkillEightCD = original.SkillEightCD;
			clone.SkillFiveCD = original.SkillFiveCD;
			clone.SkillFourCD = original.SkillFourCD;
			clone.SkillNineCD = original.SkillNineCD;
			clone.SkillOneCD = original.SkillOneCD;
			clone.SkillSevenCD = original.SkillSevenCD;
			clone.SkillSixCD = original.SkillSixCD;
			clone.SkillThreeCD = original.SkillThreeCD;
			clone.SkillTwoCD = original.SkillTwoCD;
			clone.Stamina = original.Stamina;
			clone.Stunned = original.Stunned;
			clone.SwingCD = original.SwingCD;
			clone.SwingCounter = original.SwingCounter;
			clone.ThanatoEquipped = original.ThanatoEquipped;
			clone.GripDebounce = original.GripDebounce;
			clone.CarryDebounce = original.CarryDebounce;
			clone.Counter = original.Counter;
			clone.HyperArmor = original.HyperArmor;
			clone.CurrentRegion = original.CurrentRegion;
			clone.STWOn = original.STWOn;
			clone.MiscArmors = original.MiscArmors;
			clone.crimsonGrip = original.crimsonGrip;
			clone.CurrSkill = original.CurrSkill;
			clone.Mining = original.Mining;
			clone.skillOneProc = original.skillOneProc;
			clone.skillTwoProc = original.skillTwoProc;
			clone.skillThreeProc = original.skillThreeProc;
			clone.skillFourProc = original.skillFourProc;
			clone.skillFiveProc = original.skillFiveProc;
			clone.skillSixProc = original.skillSixProc;
			clone.skillSevenProc = original.skillSevenProc;
			clone.skillEightProc = original.skillEightProc;
			clone.skillNineProc = original.skillNineProc;
			clone.Killed = original.Killed;
			clone.FloorBlock = original.FloorBlock;
			clone.bossMaxHealth = original.bossMaxHealth;
			clone.bossPlyrOne = original.bossPlyrOne;
			clone.bossPlyrTwo = original.bossPlyrTwo;
			clone.bossPlyrThree = original.bossPlyrThree;
			clone.bossPlyrFour = original.bossPlyrFour;
			clone.bossPlyrFive = original.bossPlyrFive;
			clone.bossPlyrSix = original.bossPlyrSix;
			clone.bossPlyrOneDmg = original.bossPlyrOneDmg;
			clone.bossPlyrTwoDmg = original.bossPlyrTwoDmg;
			clone.bossPlyrThreeDmg = original.bossPlyrThreeDmg;
			clone.bossPlyrFourDmg = original.bossPlyrFourDmg;
			clone.bossPlyrFiveDmg = original.bossPlyrFiveDmg;
			clone.bossPlyrSixDmg = original.bossPlyrSixDmg;
			clone.bossRadius = original.bossRadius;
			clone.markActive = original.markActive;
			clone.markCD = original.markCD;
			clone.crimsonThanatoActive = original.crimsonThanatoActive;
			clone.crimsonThanatoCD = original.crimsonThanatoCD;
			clone.modelAnim = original.modelAnim;
			clone.modelAnimCD = original.modelAnimCD;
			clone.NisaelStart = original.NisaelStart;
		}
		// setData replaces any attachment the new entity already had with the clone, discarding
		// whatever the attachment's default factory produced for it.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * Sends both saved-data records to a player on login. Type 0 carries MapVariables and type 1
	 * WorldVariables, matching the choice made in SavedDataSyncMessage's decoder. Without this,
	 * the client would keep the defaults of its clientSide copies until a dirty tick sent
	 * something.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// MapVariables.get redirects this level to the overworld's shared record, while
			// WorldVariables.get uses the player's own level storage.
			SavedData mapdata = MapVariables.get(event.getEntity().level());
			SavedData worlddata = WorldVariables.get(event.getEntity().level());
			// The 0 here must stay in step with the decoder, which builds a MapVariables only for
			// type 0.
			if (mapdata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, mapdata), new CustomPacketPayload[0]);
			if (worlddata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, worlddata), new CustomPacketPayload[0]);
		}
	}

	/**
	 * Resends only the world variables. They are stored per level, while MapVariables is one
	 * overworld record that does not change with the player's dimension.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// level() here is already the destination, so the player receives the new dimension's
			// record.
			SavedData worlddata = WorldVariables.get(event.getEntity().level());
			if (worlddata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, worlddata), new CustomPacketPayload[0]);
		}
	}

	/**
	 * Runs after each level's tick on both sides; on the server it flushes dirty saved data. World
	 * variables go to players in the ticking dimension only. Map variables go to every player on
	 * the server.
	 */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		if (event.getLevel() instanceof ServerLevel level) {
			// Each server level has its own WorldVariables, loaded from storage or created on
			// first access.
			WorldVariables worldVariables = (WorldVariables.get(level));
			if (worldVariables._syncDirty) {
				// Only players in this level receive it, because other dimensions hold different
				// WorldVariables records.
				PacketDistributor.sendToPlayersInDimension(level, new SavedDataSyncMessage(1, worldVariables), new CustomPacketPayload[0]);
				worldVariables._syncDirty = false;
			}
			// MapVariables.get returns the overworld's record whatever level is ticking, so every
			// level checks the same object. Example: with the overworld, nether and end ticking
			// and the flag set, whichever level ticks first sends one broadcast and clears the
			// flag, and the other two see it false.
			MapVariables mapVariables = (MapVariables.get(level));
			if (mapVariables._syncDirty) {
				// sendToAllPlayers reaches players in every dimension, matching the record's
				// server-wide storage.
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, mapVariables), new CustomPacketPayload[0]);
				mapVariables._syncDirty = false;
			}
		}
	}

	/**
	 * Per-dimension saved data. It declares no values of its own, so read and save leave the tag
	 * untouched and a sync carries an empty compound.
	 */
	public static class WorldVariables extends SavedData {
		/**
		 * Name under which each level's data storage keeps this record. Changing it makes existing
		 * worlds start with a fresh record.
		 */
		public static final String DATA_NAME = "kimetsu_combat_worldvars";
		/**
		 * Network-only flag, separate from SavedData's own dirty flag, which controls writing to
		 * disk. onWorldTick reads and clears this one.
		 */
		boolean _syncDirty = false;

		/**
		 * Factory used by computeIfAbsent when a saved record exists: it builds a fresh instance
		 * and lets read fill it from the stored tag.
		 */
		public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			WorldVariables data = new WorldVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Fills fields from a tag. handleData also uses it on the client to copy a received
		 * snapshot into clientSide, so anything added here affects both paths.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
		}

		/**
		 * Writes into the caller's tag and returns it. The sync codec calls this too to build the
		 * network payload, so save and read must use the same keys.
		 */
		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			return nbt;
		}

		/**
		 * setDirty queues the record for the next world save, and _syncDirty queues a network
		 * sync. Calling only setDirty would persist a change that clients do not see until they
		 * log in or change dimension.
		 */
		public void markSyncDirty() {
			setDirty();
			_syncDirty = true;
		}

		/**
		 * Client-side mirror returned to every non-server caller of get. handleData overwrites its
		 * contents in place rather than replacing it, so references to it stay current.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * On a ServerLevel this returns that level's record, loading it from storage or creating
		 * it with the no-argument constructor on first use. Any other accessor, such as a client
		 * level, gets the static clientSide copy.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load), DATA_NAME);
			else
				return clientSide;
		}
	}

	/**
	 * Server-wide saved data kept in the overworld's storage, so every dimension sees one shared
	 * set of values.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "kimetsu_combat_mapvars";
		/**
		 * Network sync flag that onWorldTick clears after broadcasting to all players; disk saving
		 * uses SavedData's own dirty flag.
		 */
		boolean _syncDirty = false;
		/**
		 * Persisted and synced values. Each one needs a matching key in read and save, and the key
		 * strings must stay the same for existing saves to load into them.
		 */
		public boolean GlobalRespawns = false;
		public boolean BasiliskGlobal = false;
		public double FinalSelectionDemonKills = 0;
		public boolean GlobalDelay = false;
		public boolean BurnActive = false;
		public boolean GlobalSpawnInitial = false;
		/**
		 * The three spawner coordinates are stored as separate doubles, each under its own key,
		 * rather than as one position value.
		 */
		public double WorldSpawnerX = 0;
		public double WorldSpawnerY = 0;
		public double WorldSpawnerZ = 0;
		public boolean WorldAir = false;
		public boolean GlobalDelay2 = false;

		/**
		 * Factory for computeIfAbsent when a saved record exists; the no-argument constructor
		 * covers the case where none does.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * CompoundTag getters return false or 0.0 for a missing key, so a tag that lacks one of
		 * these keys loads that value at its default instead of failing.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			GlobalRespawns = nbt.getBoolean("GlobalRespawns");
			BasiliskGlobal = nbt.getBoolean("BasiliskGlobal");
			FinalSelectionDemonKills = nbt.getDouble("FinalSelectionDemonKills");
			GlobalDelay = nbt.getBoolean("GlobalDelay");
			BurnActive = nbt.getBoolean("BurnActive");
			GlobalSpawnInitial = nbt.getBoolean("GlobalSpawnInitial");
			WorldSpawnerX = nbt.getDouble("WorldSpawnerX");
			WorldSpawnerY = nbt.getDouble("WorldSpawnerY");
			WorldSpawnerZ = nbt.getDouble("WorldSpawnerZ");
			WorldAir = nbt.getBoolean("WorldAir");
			GlobalDelay2 = nbt.getBoolean("GlobalDelay2");
		}

		/**
		 * The key strings here mirror read one for one. A key spelled differently in either method
		 * would make that value reset on every load and on every client sync.
		 */
		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putBoolean("GlobalRespawns", GlobalRespawns);
			nbt.putBoolean("BasiliskGlobal", BasiliskGlobal);
			nbt.putDouble("FinalSelectionDemonKills", FinalSelectionDemonKills);
			nbt.putBoolean("GlobalDelay", GlobalDelay);
			nbt.putBoolean("BurnActive", BurnActive);
			nbt.putBoolean("GlobalSpawnInitial", GlobalSpawnInitial);
			nbt.putDouble("WorldSpawnerX", WorldSpawnerX);
			nbt.putDouble("WorldSpawnerY", WorldSpawnerY);
			nbt.putDouble("WorldSpawnerZ", WorldSpawnerZ);
			nbt.putBoolean("WorldAir", WorldAir);
			nbt.putBoolean("GlobalDelay2", GlobalDelay2);
			return nbt;
		}

		/**
		 * Marks the record for both the next disk save and the next level-tick broadcast to all
		 * players.
		 */
		public void markSyncDirty() {
			setDirty();
			_syncDirty = true;
		}

		/**
		 * Client-side mirror filled in place by SavedDataSyncMessage.handleData for messages of
		 * type 0.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any ServerLevelAccessor, not only a ServerLevel, resolves through its server to the
		 * overworld. Calls made from the nether, the end or the overworld therefore all return the
		 * same instance. Other accessors get clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			else
				return clientSide;
		}
	}

	/**
	 * Per-player state stored as a NeoForge attachment. Every public field is persisted by
	 * serializeNBT and deserializeNBT under a key equal to its name, and the whole object is sent
	 * in each sync. Values are kept only as double, boolean or String, so counts and levels are
	 * doubles; a level of 3 is stored as 3.0.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Network sync flag only. Unlike the saved-data classes there is no separate disk flag,
		 * because the attachment is saved along with the player.
		 */
		boolean _syncDirty = false;
		/**
		 * These initializers are what a new player starts with, and what clonePlayer leaves in
		 * place for any field it does not copy.
		 */
		public double AbilityActive = 0.0;
		public boolean AliveDelay = false;
		public boolean BlockDebounce = false;
		public boolean Blocking = false;
		public double BloodCount = 0.0;
		public boolean BodyTraining = false;
		public boolean Bravery = false;
		public double BreathBar = 0.0;
		public boolean BreathDebounce = false;
		public boolean Breathing = false;
		public double BreathLevel = 0.0;
		public double BreathRed = 0.0;
		public double BreathRed2 = 0.0;
		public double BreathRetainer = 0.0;
		/**
		 * String fields start as empty strings rather than null in a new instance, so serializeNBT
		 * can write them straight away.
		 */
		public String Carrying = "";
		public String Clan = "";
		public double ClanSpins = 0.0;
		public double CombatCount = 0.0;
		public double CrownCount = 0.0;
		public double DamageMultipliers = 0.0;
		public double DashCD = 0.0;
		public boolean DashMastery = false;
		public String DashState = "";
		public boolean DoubleJump = false;
		public double DoubleJumpCD = 0.0;
		public double Experience = 0.0;
		public String FakeClan = "";
		public boolean FeatherFalling = false;
		public boolean FullRagdoll = false;
		public double GobletCount = 0.0;
		public double GreenJewelCount = 0.0;
		public String Gripping = "";
		public double HealthLevel = 0.0;
		public double HealthRegenRate = 0.0;
		public double HeavySwingCD = 0.0;
		public double Hunger = 0.0;
		public double iFrames = 0.0;
		public double IndictCount = 0.0;
		public boolean Invisible = false;
		public String ItemUse = "";
		public double JarCount = 0.0;
		public boolean KendoBasics = false;
		public double KendoEnduranceLevel = 0.0;
		public boolean KendoMastery = false;
		public double KendoStrengthLevel = 0.0;
		/**
		 * A field named Level sits alongside the imported Level type. Inside this class the
		 * expression Level means this double. MapVariables.get lies outside this class, so
		 * Level.OVERWORLD there still names the type.
		 */
		public double Level = 0.0;
		public boolean Lunge = false;
		public double LungeCD = 0.0;
		public double MeatCount = 0.0;
		public String MotionState = "";
		public boolean PerfectBlocking = false;
		public double PerfectCount = 0.0;
		public String Race = "";
		public double Ragdoll = 0.0;
		public double RedJewelCount = 0.0;
		public boolean Rush = false;
		public double RushCD = 0.0;
		public boolean ShoulderBash = false;
		public double ShoulderBashCD = 0.0;
		public double SkillCount = 0.0;
		public String SkillEight = "";
		public double SkillEightCD = 0.0;
		public String SkillFive = "";
		public double SkillFiveCD = 0.0;
		public String SkillFour = "";
		public double SkillFourCD = 0.0;
		public double SkillMultiplier = 0.0;
		public String SkillNine = "";
		public double SkillNineCD = 0.0;
		public String SkillOne = "";
		public double SkillOneCD = 0.0;
		public double SkillPoints = 0.0;
		public String SkillSeven = "";
		public double SkillSevenCD = 0.0;
		public String SkillSix = "";
		public double SkillSixCD = 0.0;
		public String SkillThree = "";
		public double SkillThreeCD = 0.0;
		public String SkillTwo = "";
		public double SkillTwoCD = 0.0;
		public double SoupCount = 0.0;
		public double Stamina = 0.0;
		public double StaminaLevel = 0.0;
		public double StaminaRegenRate = 0.0;
		public boolean SteelStomach = false;
		public double Stunned = 0.0;
		public boolean STW = false;
		public String Style = "";
		public double StyleLevel = 0.0;
		public double SwingCD = 0.0;
		public double SwingCounter = 0.0;
		public double ThanatoDamage = 0.0;
		public boolean ThanatoEquipped = false;
		public String ThanatoType = "";
		public double WipeCount = 0.0;
		public double XP = 0.0;
		public String XSlot = "";
		public String ZSlot = "";
		public boolean BodyAbsorption = false;
		public boolean GripDebounce = false;
		public boolean CarryDebounce = false;
		public double SoryuuLevel = 0.0;
		public String Counter = "";
		public String HyperArmor = "";
		public double SophusQuest = 0.0;
		public String CurrentRegion = "";
		public boolean LimitlessRegeneration = false;
		public boolean STWOn = false;
		/**
		 * Defaults to a two-character string of double-quote marks, unlike the empty defaults of
		 * the strings above. SpawnLocation, CurrSkill and the three cosmetic slots below use the
		 * same default.
		 */
		public String MiscArmors = "\"\"";
		public double DemonChains = 0.0;
		public double Yen = 0.0;
		public double DemonHorns = 0.0;
		public double AngelQuest = 0.0;
		public double SiennaQuest = 0.0;
		public double MarkusQuest = 0.0;
		public double BasiliskQuest = 0.0;
		public double KilobashHorn = 0.0;
		public boolean Administrator = false;
		public double SlayerQuest = 0.0;
		public double DemonQuest = 0.0;
		public double SeveredHand = 0.0;
		public double FirstTimeJoin = 0.0;
		public boolean crimsonGrip = false;
		public double QuestCDHayaka = 0.0;
		public double gourdCount = 0.0;
		public String SpawnLocation = "\"\"";
		public String CurrSkill = "\"\"";
		public double GSValue = 0.0;
		public double brokenNichirinsCount = 0.0;
		public String HatCosmetic = "\"\"";
		public String BodyCosmetic = "\"\"";
		public String FaceCosmetic = "\"\"";
		public boolean AviatorShadesOwned = false;
		public boolean OgdolPiuOwned = false;
		public boolean BandanaOwned = false;
		public boolean VestmentOwned = false;
		public boolean HermansOwned = false;
		public boolean FedoraOwned = false;
		public boolean KaratedoBelt = false;
		public boolean GigaCollarOwned = false;
		public boolean KingsHatOwned = false;
		public boolean ApprenticeMaskOneOwned = false;
		public boolean ApprenticeMaskTwoOwned = false;
		public boolean PickaxeOwned = false;
		public double Stone = 0.0;
		public double SunOre = 0.0;
		public boolean Mining = false;
		public boolean skillOneProc = false;
		public boolean skillTwoProc = false;
		public boolean skillThreeProc = false;
		public boolean skillFourProc = false;
		public boolean skillFiveProc = false;
		public boolean skillSixProc = false;
		public boolean skillSevenProc = false;
		public boolean skillEightProc = false;
		public boolean skillNineProc = false;
		public double archaniacEssence = 0.0;
		public boolean FabianQuest = false;
		public boolean HowardQuest = false;
		public boolean SteveQuest = false;
		public boolean FeltonQuest = false;
		public double FabianQuestCD = 0.0;
		public double HowardQuestCD = 0.0;
		public double SteveQuestCD = 0.0;
		public double FeltonQuestCD = 0.0;
		public boolean Killed = false;
		public boolean FloorBlock = false;
		public double ShobuQuest = 0.0;
		public double bossMaxHealth = 0.0;
		public String bossPlyrOne = "";
		public String bossPlyrTwo = "";
		public String bossPlyrThree = "";
		public String bossPlyrFour = "";
		public String bossPlyrFive = "";
		public String bossPlyrSix = "";
		public double bossPlyrOneDmg = 0.0;
		public double bossPlyrTwoDmg = 0.0;
		public double bossPlyrThreeDmg = 0.0;
		public double bossPlyrFourDmg = 0.0;
		public double bossPlyrFiveDmg = 0.0;
		public double bossPlyrSixDmg = 0.0;
		public boolean bossRadius = false;
		public boolean markActive = false;
		public double markCD = 0.0;
		public double HumanityPotionCount = 0.0;
		public double Prestige = 0.0;
		public double KokuroQuest = 0.0;
		public double MichikiniQuest = 0.0;
		public boolean crimsonThanatoActive = false;
		public double crimsonThanatoCD = 0.0;
		public double demonCores = 0.0;
		public boolean modelAnim = false;
		public boolean modelAnimCD = false;
		public boolean HoratioQuest = false;
		public double HoratioQuestCD = 0.0;
		public boolean NisaelStart = false;

		/**
		 * Builds a new tag with one entry per field, keyed by the field name and typed like the
		 * field. It is used when the attachment is saved, for every PlayerVariablesSyncMessage,
		 * and by the client handler to copy a received snapshot. A field left out here is
		 * therefore lost on all three paths.
		 */
		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			// A fresh tag per call means two syncs never share or reuse a tag.
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("AbilityActive", AbilityActive);
			nbt.putBoolean("AliveDelay", AliveDelay);
			nbt.putBoolean("BlockDebounce", BlockDebounce);
			nbt.putBoolean("Blocking", Blocking);
			nbt.putDouble("BloodCount", BloodCount);
			nbt.putBoolean("BodyTraining", BodyTraining);
			nbt.putBoolean("Bravery", Bravery);
			nbt.putDouble("BreathBar", BreathBar);
			nbt.putBoolean("BreathDebounce", BreathDebounce);
			nbt.putBoolean("Breathing", Breathing);
			nbt.putDouble("BreathLevel", BreathLevel);
			nbt.putDouble("BreathRed", BreathRed);
			nbt.putDouble("BreathRed2", BreathRed2);
			nbt.putDouble("BreathRetainer", BreathRetainer);
			nbt.putString("Carrying", Carrying);
			nbt.putString("Clan", Clan);
			nbt.putDouble("ClanSpins", ClanSpins);
			nbt.putDouble("CombatCount", CombatCount);
			nbt.putDouble("CrownCount", CrownCount);
			nbt.putDouble("DamageMultipliers", DamageMultipliers);
			nbt.putDouble("DashCD", DashCD);
			nbt.putBoolean("DashMastery", DashMastery);
			nbt.putString("DashState", DashState);
			nbt.putBoolean("DoubleJump", DoubleJump);
			nbt.putDouble("DoubleJumpCD", DoubleJumpCD);
			nbt.putDouble("Experience", Experience);
			nbt.putString("FakeClan", FakeClan);
			nbt.putBoolean("FeatherFalling", FeatherFalling);
			nbt.putBoolean("FullRagdoll", FullRagdoll);
			nbt.putDouble("GobletCount", GobletCount);
			nbt.putDouble("GreenJewelCount", GreenJewelCount);
			nbt.putString("Gripping", Gripping);
			nbt.putDouble("HealthLevel", HealthLevel);
			nbt.putDouble("HealthRegenRate", HealthRegenRate);
			nbt.putDouble("HeavySwingCD", HeavySwingCD);
			nbt.putDouble("Hunger", Hunger);
			nbt.putDouble("iFrames", iFrames);
			nbt.putDouble("IndictCount", IndictCount);
			nbt.putBoolean("Invisible", Invisible);
			nbt.putString("ItemUse", ItemUse);
			nbt.putDouble("JarCount", JarCount);
			nbt.putBoolean("KendoBasics", KendoBasics);
			nbt.putDouble("KendoEnduranceLevel", KendoEnduranceLevel);
			nbt.putBoolean("KendoMastery", KendoMastery);
			nbt.putDouble("KendoStrengthLevel", KendoStrengthLevel);
			nbt.putDouble("Level", Level);
			nbt.putBoolean("Lunge", Lunge);
			nbt.putDouble("LungeCD", LungeCD);
			nbt.putDouble("MeatCount", MeatCount);
			nbt.putString("MotionState", MotionState);
			nbt.putBoolean("PerfectBlocking", PerfectBlocking);
			nbt.putDouble("PerfectCount", PerfectCount);
			nbt.putString("Race", Race);
			nbt.putDouble("Ragdoll", Ragdoll);
			nbt.putDouble("RedJewelCount", RedJewelCount);
			nbt.putBoolean("Rush", Rush);
			nbt.putDouble("RushCD", RushCD);
			nbt.putBoolean("ShoulderBash", ShoulderBash);
			nbt.putDouble("ShoulderBashCD", ShoulderBashCD);
			nbt.putDouble("SkillCount", SkillCount);
			nbt.putString("SkillEight", SkillEight);
			nbt.putDouble("SkillEightCD", SkillEightCD);
			nbt.putString("SkillFive", SkillFive);
			nbt.putDouble("SkillFiveCD", SkillFiveCD);
			nbt.putString("SkillFour", SkillFour);
			nbt.putDouble("SkillFourCD", SkillFourCD);
			nbt.putDouble("SkillMultiplier", SkillMultiplier);
			nbt.putString("SkillNine", SkillNine);
			nbt.putDouble("SkillNineCD", SkillNineCD);
			nbt.putString("SkillOne", SkillOne);
			nbt.putDouble("SkillOneCD", SkillOneCD);
			nbt.putDouble("SkillPoints", SkillPoints);
			nbt.putString("SkillSeven", SkillSeven);
			nbt.putDouble("SkillSevenCD", SkillSevenCD);
			nbt.putString("SkillSix", SkillSix);
			nbt.putDouble("SkillSixCD", SkillSixCD);
			nbt.putString("SkillThree", SkillThree);
			nbt.putDouble("SkillThreeCD", SkillThreeCD);
			nbt.putString("SkillTwo", SkillTwo);
			nbt.putDouble("SkillTwoCD", SkillTwoCD);
			nbt.putDouble("SoupCount", SoupCount);
			nbt.putDouble("Stamina", Stamina);
			nbt.putDouble("StaminaLevel", StaminaLevel);
			nbt.putDouble("StaminaRegenRate", StaminaRegenRate);
			nbt.putBoolean("SteelStomach", SteelStomach);
			nbt.putDouble("Stunned", Stunned);
			nbt.putBoolean("STW", STW);
			nbt.putString("Style", Style);
			nbt.putDouble("StyleLevel", StyleLevel);
			nbt.putDouble("SwingCD", SwingCD);
			nbt.putDouble("SwingCounter", SwingCounter);
			nbt.putDouble("ThanatoDamage", ThanatoDamage);
			nbt.putBoolean("ThanatoEquipped", ThanatoEquipped);
			nbt.putString("ThanatoType", ThanatoType);
			nbt.putDouble("WipeCount", WipeCount);
			nbt.putDouble("XP", XP);
			nbt.putString("XSlot", XSlot);
			nbt.putString("ZSlot", ZSlot);
			nbt.putBoolean("BodyAbsorption", BodyAbsorption);
			nbt.putBoolean("GripDebounce", GripDebounce);
			nbt.putBoolean("CarryDebounce", CarryDebounce);
			nbt.putDouble("SoryuuLevel", SoryuuLevel);
			nbt.putString("Counter", Counter);
			nbt.putString("HyperArmor", HyperArmor);
			nbt.putDouble("SophusQuest", SophusQuest);
			nbt.putString("CurrentRegion", CurrentRegion);
			nbt.putBoolean("LimitlessRegeneration", LimitlessRegeneration);
			nbt.putBoolean("STWOn", STWOn);
			nbt.putString("MiscArmors", MiscArmors);
			nbt.putDouble("DemonChains", DemonChains);
			nbt.putDouble("Yen", Yen);
			nbt.putDouble("DemonHorns", DemonHorns);
			nbt.putDouble("AngelQuest", AngelQuest);
			nbt.putDouble("SiennaQuest", SiennaQuest);
			nbt.putDouble("MarkusQuest", MarkusQuest);
			nbt.putDouble("BasiliskQuest", BasiliskQuest);
			nbt.putDouble("KilobashHorn", KilobashHorn);
			nbt.putBoolean("Administrator", Administrator);
			nbt.putDouble("SlayerQuest", SlayerQuest);
			nbt.putDouble("DemonQuest", DemonQuest);
			nbt.putDouble("SeveredHand", SeveredHand);
			nbt.putDouble("FirstTimeJoin", FirstTimeJoin);
			nbt.putBoolean("crimsonGrip", crimsonGrip);
			nbt.putDouble("QuestCDHayaka", QuestCDHayaka);
			nbt.putDouble("gourdCount", gourdCount);
			nbt.putString("SpawnLocation", SpawnLocation);
			nbt.putString("CurrSkill", CurrSkill);
			nbt.putDouble("GSValue", GSValue);
			nbt.putDouble("brokenNichirinsCount", brokenNichirinsCount);
			nbt.putString("HatCosmetic", HatCosmetic);
			nbt.putString("BodyCosmetic", BodyCosmetic);
			nbt.putString("FaceCosmetic", FaceCosmetic);
			nbt.putBoolean("AviatorShadesOwned", AviatorShadesOwned);
			nbt.putBoolean("OgdolPiuOwned", OgdolPiuOwned);
			nbt.putBoolean("BandanaOwned", BandanaOwned);
			nbt.putBoolean("VestmentOwned", VestmentOwned);
			nbt.putBoolean("HermansOwned", HermansOwned);
			nbt.putBoolean("FedoraOwned", FedoraOwned);
			nbt.putBoolean("KaratedoBelt", KaratedoBelt);
			nbt.putBoolean("GigaCollarOwned", GigaCollarOwned);
			nbt.putBoolean("KingsHatOwned", KingsHatOwned);
			nbt.putBoolean("ApprenticeMaskOneOwned", ApprenticeMaskOneOwned);
			nbt.putBoolean("ApprenticeMaskTwoOwned", ApprenticeMaskTwoOwned);
			nbt.putBoolean("PickaxeOwned", PickaxeOwned);
			nbt.putDouble("Stone", Stone);
			nbt.putDouble("SunOre", SunOre);
			nbt.putBoolean("Mining", Mining);
			nbt.putBoolean("skillOneProc", skillOneProc);
			nbt.putBoolean("skillTwoProc", skillTwoProc);
			nbt.putBoolean("skillThreeProc", skillThreeProc);
			nbt.putBoolean("skillFourProc", skillFourProc);
			nbt.putBoolean("skillFiveProc", skillFiveProc);
			nbt.putBoolean("skillSixProc", skillSixProc);
			nbt.putBoolean("skillSevenProc", skillSevenProc);
			nbt.putBoolean("skillEightProc", skillEightProc);
			nbt.putBoolean("skillNineProc", skillNineProc);
			nbt.putDouble("archaniacEssence", archaniacEssence);
			nbt.putBoolean("FabianQuest", FabianQuest);
			nbt.putBoolean("HowardQuest", HowardQuest);
			nbt.putBoolean("SteveQuest", SteveQuest);
			nbt.putBoolean("FeltonQuest", FeltonQuest);
			nbt.putDouble("FabianQuestCD", FabianQuestCD);
			nbt.putDouble("HowardQuestCD", HowardQuestCD);
			nbt.putDouble("SteveQuestCD", SteveQuestCD);
			nbt.putDouble("FeltonQuestCD", FeltonQuestCD);
			nbt.putBoolean("Killed", Killed);
			nbt.putBoolean("FloorBlock", FloorBlock);
			nbt.putDouble("ShobuQuest", ShobuQuest);
			nbt.putDouble("bossMaxHealth", bossMaxHealth);
			nbt.putString("bossPlyrOne", bossPlyrOne);
			nbt.putString("bossPlyrTwo", bossPlyrTwo);
			nbt.putString("bossPlyrThree", bossPlyrThree);
			nbt.putString("bossPlyrFour", bossPlyrFour);
			nbt.putString("bossPlyrFive", bossPlyrFive);
			nbt.putString("bossPlyrSix", bossPlyrSix);
			nbt.putDouble("bossPlyrOneDmg", bossPlyrOneDmg);
			nbt.putDouble("bossPlyrTwoDmg", bossPlyrTwoDmg);
			nbt.putDouble("bossPlyrThreeDmg", bossPlyrThreeDmg);
			nbt.putDouble("bossPlyrFourDmg", bossPlyrFourDmg);
			nbt.putDouble("bossPlyrFiveDmg", bossPlyrFiveDmg);
			nbt.putDouble("bossPlyrSixDmg", bossPlyrSixDmg);
			nbt.putBoolean("bossRadius", bossRadius);
			nbt.putBoolean("markActive", markActive);
			nbt.putDouble("markCD", markCD);
			nbt.putDouble("HumanityPotionCount", HumanityPotionCount);
			nbt.putDouble("Prestige", Prestige);
			nbt.putDouble("KokuroQuest", KokuroQuest);
			nbt.putDouble("MichikiniQuest", MichikiniQuest);
			nbt.putBoolean("crimsonThanatoActive", crimsonThanatoActive);
			nbt.putDouble("crimsonThanatoCD", crimsonThanatoCD);
			nbt.putDouble("demonCores", demonCores);
			nbt.putBoolean("modelAnim", modelAnim);
			nbt.putBoolean("modelAnimCD", modelAnimCD);
			nbt.putBoolean("HoratioQuest", HoratioQuest);
			nbt.putDouble("HoratioQuestCD", HoratioQuestCD);
			nbt.putBoolean("NisaelStart", NisaelStart);
			return nbt;
		}

		/**
		 * Overwrites every field from the tag, the reverse of serializeNBT. Keys missing from the
		 * tag give 0.0, false or an empty string rather than the field initializers. _syncDirty is
		 * left as it was, so loading or receiving data does not itself trigger a sync.
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// Reads must use exactly the keys serializeNBT wrote. A mismatch silently loads the
			// type's default instead of the saved value.
			AbilityActive = nbt.getDouble("AbilityActive");
			AliveDelay = nbt.getBoolean("AliveDelay");
			BlockDebounce = nbt.getBoolean("BlockDebounce");
			Blocking = nbt.getBoolean("Blocking");
			BloodCount = nbt.getDouble("BloodCount");
			BodyTraining = nbt.getBoolean("BodyTraining");
			Bravery = nbt.getBoolean("Bravery");
			BreathBar = nbt.getDouble("BreathBar");
			BreathDebounce = nbt.getBoolean("BreathDebounce");
			Breathing = nbt.getBoolean("Breathing");
			BreathLevel = nbt.getDouble("BreathLevel");
			BreathRed = nbt.getDouble("BreathRed");
			BreathRed2 = nbt.getDouble("BreathRed2");
			BreathRetainer = nbt.getDouble("BreathRetainer");
			Carrying = nbt.getString("Carrying");
			Clan = nbt.getString("Clan");
			ClanSpins = nbt.getDouble("ClanSpins");
			CombatCount = nbt.getDouble("CombatCount");
			CrownCount = nbt.getDouble("CrownCount");
			DamageMultipliers = nbt.getDouble("DamageMultipliers");
			DashCD = nbt.getDouble("DashCD");
			DashMastery = nbt.getBoolean("DashMastery");
			DashState = nbt.getString("DashState");
			DoubleJump = nbt.getBoolean("DoubleJump");
			DoubleJumpCD = nbt.getDouble("DoubleJumpCD");
			Experience = nbt.getDouble("Experience");
			FakeClan = nbt.getString("FakeClan");
			FeatherFalling = nbt.getBoolean("FeatherFalling");
			FullRagdoll = nbt.getBoolean("FullRagdoll");
			GobletCount = nbt.getDouble("GobletCount");
			GreenJewelCount = nbt.getDouble("GreenJewelCount");
			Gripping = nbt.getString("Gripping");
			HealthLevel = nbt.getDouble("HealthLevel");
			HealthRegenRate = nbt.getDouble("HealthRegenRate");
			HeavySwingCD = nbt.getDouble("HeavySwingCD");
			Hunger = nbt.getDouble("Hunger");
			iFrames = nbt.getDouble("iFrames");
			IndictCount = nbt.getDouble("IndictCount");
			Invisible = nbt.getBoolean("Invisible");
			ItemUse = nbt.getString("ItemUse");
			JarCount = nbt.getDouble("JarCount");
			KendoBasics = nbt.getBoolean("KendoBasics");
			KendoEnduranceLevel = nbt.getDouble("KendoEnduranceLevel");
			KendoMastery = nbt.getBoolean("KendoMastery");
			KendoStrengthLevel = nbt.getDouble("KendoStrengthLevel");
			Level = nbt.getDouble("Level");
			Lunge = nbt.getBoolean("Lunge");
			LungeCD = nbt.getDouble("LungeCD");
			MeatCount = nbt.getDouble("MeatCount");
			MotionState = nbt.getString("MotionState");
			PerfectBlocking = nbt.getBoolean("PerfectBlocking");
			PerfectCount = nbt.getDouble("PerfectCount");
			Race = nbt.getString("Race");
			Ragdoll = nbt.getDouble("Ragdoll");
			RedJewelCount = nbt.getDouble("RedJewelCount");
			Rush = nbt.getBoolean("Rush");
			RushCD = nbt.getDouble("RushCD");
			ShoulderBash = nbt.getBoolean("ShoulderBash");
			ShoulderBashCD = nbt.getDouble("ShoulderBashCD");
			SkillCount = nbt.getDouble("SkillCount");
			SkillEight = nbt.getString("SkillEight");
			SkillEightCD = nbt.getDouble("SkillEightCD");
			SkillFive = nbt.getString("SkillFive");
			SkillFiveCD = nbt.getDouble("SkillFiveCD");
			SkillFour = nbt.getString("SkillFour");
			SkillFourCD = nbt.getDouble("SkillFourCD");
			SkillMultiplier = nbt.getDouble("SkillMultiplier");
			SkillNine = nbt.getString("SkillNine");
			SkillNineCD = nbt.getDouble("SkillNineCD");
			SkillOne = nbt.getString("SkillOne");
			SkillOneCD = nbt.getDouble("SkillOneCD");
			SkillPoints = nbt.getDouble("SkillPoints");
			SkillSeven = nbt.getString("SkillSeven");
			SkillSevenCD = nbt.getDouble("SkillSevenCD");
			SkillSix = nbt.getString("SkillSix");
			SkillSixCD = nbt.getDouble("SkillSixCD");
			SkillThree = nbt.getString("SkillThree");
			SkillThreeCD = nbt.getDouble("SkillThreeCD");
			SkillTwo = nbt.getString("SkillTwo");
			SkillTwoCD = nbt.getDouble("SkillTwoCD");
			SoupCount = nbt.getDouble("SoupCount");
			Stamina = nbt.getDouble("Stamina");
			StaminaLevel = nbt.getDouble("StaminaLevel");
			StaminaRegenRate = nbt.getDouble("StaminaRegenRate");
			SteelStomach = nbt.getBoolean("SteelStomach");
			Stunned = nbt.getDouble("Stunned");
			STW = nbt.getBoolean("STW");
			Style = nbt.getString("Style");
			StyleLevel = nbt.getDouble("StyleLevel");
			SwingCD = nbt.getDouble("SwingCD");
			SwingCounter = nbt.getDouble("SwingCounter");
			ThanatoDamage = nbt.getDouble("ThanatoDamage");
			ThanatoEquipped = nbt.getBoolean("ThanatoEquipped");
			ThanatoType = nbt.getString("ThanatoType");
			WipeCount = nbt.getDouble("WipeCount");
			XP = nbt.getDouble("XP");
			XSlot = nbt.getString("XSlot");
			ZSlot = nbt.getString("ZSlot");
			BodyAbsorption = nbt.getBoolean("BodyAbsorption");
			GripDebounce = nbt.getBoolean("GripDebounce");
			CarryDebounce = nbt.getBoolean("CarryDebounce");
			SoryuuLevel = nbt.getDouble("SoryuuLevel");
			Counter = nbt.getString("Counter");
			HyperArmor = nbt.getString("HyperArmor");
			SophusQuest = nbt.getDouble("SophusQuest");
			CurrentRegion = nbt.getString("CurrentRegion");
			LimitlessRegeneration = nbt.getBoolean("LimitlessRegeneration");
			STWOn = nbt.getBoolean("STWOn");
			MiscArmors = nbt.getString("MiscArmors");
			DemonChains = nbt.getDouble("DemonChains");
			Yen = nbt.getDouble("Yen");
			DemonHorns = nbt.getDouble("DemonHorns");
			AngelQuest = nbt.getDouble("AngelQuest");
			SiennaQuest = nbt.getDouble("SiennaQuest");
			MarkusQuest = nbt.getDouble("MarkusQuest");
			BasiliskQuest = nbt.getDouble("BasiliskQuest");
			KilobashHorn = nbt.getDouble("KilobashHorn");
			Administrator = nbt.getBoolean("Administrator");
			SlayerQuest = nbt.getDouble("SlayerQuest");
			DemonQuest = nbt.getDouble("DemonQuest");
			SeveredHand = nbt.getDouble("SeveredHand");
			FirstTimeJoin = nbt.getDouble("FirstTimeJoin");
			crimsonGrip = nbt.getBoolean("crimsonGrip");
			QuestCDHayaka = nbt.getDouble("QuestCDHayaka");
			gourdCount = nbt.getDouble("gourdCount");
			SpawnLocation = nbt.getString("SpawnLocation");
			CurrSkill = nbt.getString("CurrSkill");
			GSValue = nbt.getDouble("GSValue");
			brokenNichirinsCount = nbt.getDouble("brokenNichirinsCount");
			HatCosmetic = nbt.getString("HatCosmetic");
			BodyCosmetic = nbt.getString("BodyCosmetic");
			FaceCosmetic = nbt.getString("FaceCosmetic");
			AviatorShadesOwned = nbt.getBoolean("AviatorShadesOwned");
			OgdolPiuOwned = nbt.getBoolean("OgdolPiuOwned");
			BandanaOwned = nbt.getBoolean("BandanaOwned");
			VestmentOwned = nbt.getBoolean("VestmentOwned");
			HermansOwned = nbt.getBoolean("HermansOwned");
			FedoraOwned = nbt.getBoolean("FedoraOwned");
			KaratedoBelt = nbt.getBoolean("KaratedoBelt");
			GigaCollarOwned = nbt.getBoolean("GigaCollarOwned");
			KingsHatOwned = nbt.getBoolean("KingsHatOwned");
			ApprenticeMaskOneOwned = nbt.getBoolean("ApprenticeMaskOneOwned");
			ApprenticeMaskTwoOwned = nbt.getBoolean("ApprenticeMaskTwoOwned");
			PickaxeOwned = nbt.getBoolean("PickaxeOwned");
			Stone = nbt.getDouble("Stone");
			SunOre = nbt.getDouble("SunOre");
			Mining = nbt.getBoolean("Mining");
			skillOneProc = nbt.getBoolean("skillOneProc");
			skillTwoProc = nbt.getBoolean("skillTwoProc");
			skillThreeProc = nbt.getBoolean("skillThreeProc");
			skillFourProc = nbt.getBoolean("skillFourProc");
			skillFiveProc = nbt.getBoolean("skillFiveProc");
			skillSixProc = nbt.getBoolean("skillSixProc");
			skillSevenProc = nbt.getBoolean("skillSevenProc");
			skillEightProc = nbt.getBoolean("skillEightProc");
			skillNineProc = nbt.getBoolean("skillNineProc");
			archaniacEssence = nbt.getDouble("archaniacEssence");
			FabianQuest = nbt.getBoolean("FabianQuest");
			HowardQuest = nbt.getBoolean("HowardQuest");
			SteveQuest = nbt.getBoolean("SteveQuest");
			FeltonQuest = nbt.getBoolean("FeltonQuest");
			FabianQuestCD = nbt.getDouble("FabianQuestCD");
			HowardQuestCD = nbt.getDouble("HowardQuestCD");
			SteveQuestCD = nbt.getDouble("SteveQuestCD");
			FeltonQuestCD = nbt.getDouble("FeltonQuestCD");
			Killed = nbt.getBoolean("Killed");
			FloorBlock = nbt.getBoolean("FloorBlock");
			ShobuQuest = nbt.getDouble("ShobuQuest");
			bossMaxHealth = nbt.getDouble("bossMaxHealth");
			bossPlyrOne = nbt.getString("bossPlyrOne");
			bossPlyrTwo = nbt.getString("bossPlyrTwo");
			bossPlyrThree = nbt.getString("bossPlyrThree");
			bossPlyrFour = nbt.getString("bossPlyrFour");
			bossPlyrFive = nbt.getString("bossPlyrFive");
			bossPlyrSix = nbt.getString("bossPlyrSix");
			bossPlyrOneDmg = nbt.getDouble("bossPlyrOneDmg");
			bossPlyrTwoDmg = nbt.getDouble("bossPlyrTwoDmg");
			bossPlyrThreeDmg = nbt.getDouble("bossPlyrThreeDmg");
			bossPlyrFourDmg = nbt.getDouble("bossPlyrFourDmg");
			bossPlyrFiveDmg = nbt.getDouble("bossPlyrFiveDmg");
			bossPlyrSixDmg = nbt.getDouble("bossPlyrSixDmg");
			bossRadius = nbt.getBoolean("bossRadius");
			markActive = nbt.getBoolean("markActive");
			markCD = nbt.getDouble("markCD");
			HumanityPotionCount = nbt.getDouble("HumanityPotionCount");
			Prestige = nbt.getDouble("Prestige");
			KokuroQuest = nbt.getDouble("KokuroQuest");
			MichikiniQuest = nbt.getDouble("MichikiniQuest");
			crimsonThanatoActive = nbt.getBoolean("crimsonThanatoActive");
			crimsonThanatoCD = nbt.getDouble("crimsonThanatoCD");
			demonCores = nbt.getDouble("demonCores");
			modelAnim = nbt.getBoolean("modelAnim");
			modelAnimCD = nbt.getBoolean("modelAnimCD");
			HoratioQuest = nbt.getBoolean("HoratioQuest");
			HoratioQuestCD = nbt.getDouble("HoratioQuestCD");
			NisaelStart = nbt.getBoolean("NisaelStart");
		}

		/**
		 * Only flags a network sync; the attachment is written whenever the player is saved, so no
		 * disk flag is needed. onPlayerTickUpdateSyncPlayerVariables sends the data at the end of
		 * the player's next server tick.
		 */
		public void markSyncDirty() {
			this._syncDirty = true;
		}
	}

	/**
	 * Payload carrying one saved-data record to a client. dataType 0 means MapVariables and any
	 * other value means WorldVariables; the codec and handleData both rely on this.
	 */
	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {
		/**
		 * Payload id under the mod namespace. Both sides must register the same id for the packet
		 * to be routed to this codec and handler.
		 */
		public static final CustomPacketPayload.Type<SavedDataSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "saved_data_sync"));
		/**
		 * Serializes the record by calling its save method into a fresh tag, so the wire format is
		 * the same NBT that goes to disk.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
					buffer.writeInt(message.dataType);
					// The tag is written only when data is present. Every sender in this class
					// passes a record obtained from get.
					if (message.data != null)
						buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
				}, (RegistryFriendlyByteBuf buffer) -> {
					// Reads in the order the encoder wrote: the type first, then the tag.
					int dataType = buffer.readInt();
					CompoundTag nbt = buffer.readNbt();
					SavedData data = null;
					if (nbt != null) {
						// Any dataType other than 0 builds a WorldVariables, so type 1 and, say,
						// type 7 decode the same way.
						data = dataType == 0 ? new MapVariables() : new WorldVariables();
						// The pattern checks call the read method of the concrete class just
						// built, and the payload then carries that filled instance.
						if (data instanceof MapVariables mapVariables)
							mapVariables.read(nbt, buffer.registryAccess());
						else if (data instanceof WorldVariables worldVariables)
							worldVariables.read(nbt, buffer.registryAccess());
					}
					return new SavedDataSyncMessage(dataType, data);
				});

		@Override
		public CustomPacketPayload.Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Client-side receive. Copies the snapshot into the matching clientSide instance instead
		 * of replacing that instance. Messages arriving on the server, or carrying no data, are
		 * ignored. enqueueWork schedules the copy on the main game thread.
		 */
		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null)
				context.enqueueWork(() -> {
					// The received data is saved back to a tag and read into the static copy. This
					// reuses read and leaves existing references to clientSide valid. Type 0
					// updates MapVariables.clientSide and every other type updates
					// WorldVariables.clientSide.
					if (message.dataType == 0)
						MapVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess());
					else
						WorldVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess());
				}).exceptionally(e -> {
					// An exception thrown by the queued work disconnects this client, with the
					// exception's message as the reason shown.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
		}
	}

	/**
	 * Payload carrying one player's full PlayerVariables together with that player's entity id. A
	 * client can therefore update the attachment on any player entity it has loaded, not only its
	 * own.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data, int player) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
					// Wire order is entity id first, then the tag, the reverse of the record's
					// component order. The decoder must read in this same order.
					buffer.writeInt(message.player);
					buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess()));
				}, (RegistryFriendlyByteBuf buffer) -> {
					// Java evaluates constructor arguments left to right, so the empty
					// PlayerVariables is created before the id is read. The tag is then read and
					// deserialized into that instance.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables(), buffer.readInt());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public CustomPacketPayload.Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Client-side receive. Finds the entity with the given id in the client's current level
		 * and overwrites its attachment with the received values.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null)
				context.enqueueWork(() -> {
					// The id is looked up only in the receiving player's level, so a player in
					// another dimension or outside loading range is not found.
					Entity player = context.player().level().getEntity(message.player);
					// Unknown entities are skipped. Their state arrives when a login, respawn or
					// dimension-change handler, or a dirty tick, sends a new snapshot.
					if (player == null)
						return;
					// Copies by serializing the received instance and deserializing it into the
					// entity's attachment, so the existing attachment object is kept. If the
					// entity had none, getData creates a default first.
					player.getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()));
				}).exceptionally(e -> {
					// A failure while applying the snapshot ends the connection, with the
					// exception's message as the reason.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
		}
	}
}
