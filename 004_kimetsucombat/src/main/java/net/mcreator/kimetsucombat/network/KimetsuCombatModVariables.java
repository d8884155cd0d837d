/*
 * Keeps the mod's per-player and server-wide game variables, stores them with the world, and
 * mirrors them onto clients. Per-player values live in a serializable entity attachment,
 * PlayerVariables. That attachment is saved with the player, carried to the replacement entity in
 * clonePlayer, and pushed to clients on login, respawn, dimension change and on any server tick
 * after markSyncDirty. Server-wide values live in two SavedData classes: MapVariables, one
 * instance in the overworld's storage for the whole server, and WorldVariables, one per level.
 * Clients copy received values into static clientSide instances or into the attachment of the
 * entity with the matching id.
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

/**
 * Holds no instance state; every member is static or nested. The annotation registers the static
 * handlers below on the game event bus, which is the default bus for EventBusSubscriber, while the
 * nested Registration class listens on the mod bus.
 */
@EventBusSubscriber
public class KimetsuCombatModVariables {
	/**
	 * Deferred register for attachment types under the kimetsu_combat namespace. PLAYER_VARIABLES
	 * only resolves to a real AttachmentType once this register has been hooked to the mod event
	 * bus and registration has run, so calling PLAYER_VARIABLES.get() before then fails.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "kimetsu_combat");
	/**
	 * Any entity asked for this attachment gets a fresh PlayerVariables on first access. Because
	 * the type is built with serializable, the attachment is written to and read from the entity's
	 * saved data through serializeNBT and deserializeNBT. It is built without copyOnDeath, so the
	 * value does not pass to a respawned player by itself; clonePlayer carries the chosen fields
	 * across.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());
	/**
	 * Public mutable static slots, all starting as null; whichever code fills them must do so
	 * before any reader dereferences one. EntityModel is used raw, without its entity type
	 * parameter.
	 */
	public static ResourceLocation RustyThanatoSheathedTexture = null;
	public static ResourceLocation RustyThanatoTexture = null;
	/**
	 * Being static, each model slot is one object shared by every player that is rendered with it,
	 * not a per-player copy.
	 */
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
	public static EntityModel HyperArmorBig = null;
	public static ResourceLocation HyperArmorBigTexture = null;
	/**
	 * Nested so that its handler listens on the mod event bus instead of the game bus that serves
	 * the rest of the class, since common setup is a mod-bus lifecycle event.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
	public static class Registration {
		/**
		 * Runs during common setup on both client and server, so both sides know the two payload
		 * types before any connection exchanges them.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Each call hands over the payload type, the stream codec that turns it into bytes and
			// back, and the handler that applies it on arrival; the ids in each TYPE must match on
			// client and server.
			KimetsuCombatMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
			KimetsuCombatMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
		}
	}

	/**
	 * Brings a newly joined player up to date in both directions: first the joiner learns every
	 * other player's variables in the same level, then every player in that level, the joiner
	 * included, receives the joiner's variables. For example, with three players already in the
	 * overworld, the joiner receives three packets about the others plus one about itself, and
	 * each of the three receives one.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The event can carry any player entity; only a ServerPlayer has a connection that packets
		// can be sent to, so other cases do nothing.
		if (event.getEntity() instanceof ServerPlayer player) {
			// On the server, level().players() lists only the players in the joiner's own level,
			// so players in other dimensions are not included here.
			for (Entity entityiterator : player.level().players()) {
				// Skips the joiner, whose own data goes out in the broadcast below, and narrows
				// each entry to ServerPlayer to read its attachment.
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage((PlayerVariables) playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			}
			// sendToPlayersInDimension reaches the joiner as well, which is how the joiner's
			// client receives its own values.
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage((PlayerVariables) player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	/**
	 * Same two-way exchange as on login, run after a respawn. By now the respawned entity holds
	 * the attachment built by clonePlayer, so clients receive the copied values, with the
	 * transient ones back at their defaults after a death. The loop uses the level the player
	 * respawned into, which can differ from the level of death.
	 */
	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players()) {
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage((PlayerVariables) playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			}
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage((PlayerVariables) player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	/**
	 * Repeats the exchange after a move between levels; player.level() is then the destination, so
	 * the loop pairs the player with the players already there.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players()) {
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage((PlayerVariables) playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			}
			// Players left behind in the old level are not told; only the destination level
			// receives this update.
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage((PlayerVariables) player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	/**
	 * Pushes per-player changes that happen outside the fixed events above: code that changes a
	 * field and calls markSyncDirty gets it broadcast at the end of that player's next server
	 * tick. A field changed without markSyncDirty stays server-only until the next login, respawn
	 * or dimension change sync.
	 */
	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// The event fires on both sides; the ServerPlayer test keeps the client from sending, and
		// the attachment is read only after that test passes.
		if (event.getEntity() instanceof ServerPlayer player && ((PlayerVariables) player.getData(PLAYER_VARIABLES))._syncDirty) {
			// The whole object goes out, so one packet per tick covers any number of changed
			// fields; the flag is then cleared so later ticks send nothing until markSyncDirty is
			// called again.
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage((PlayerVariables) player.getData(PLAYER_VARIABLES), player.getId()));
			((PlayerVariables) player.getData(PLAYER_VARIABLES))._syncDirty = false;
		}
	}

	/**
	 * Runs whenever the game replaces a player entity with a new one, both after death and on
	 * non-death transfers such as leaving the End. It builds a fresh PlayerVariables, copies
	 * fields from the old entity's attachment, and installs it on the new entity. Fields not
	 * copied keep the defaults from their declarations. For example, with Yen 500 and Stamina 80
	 * before dying, the new player has Yen 500 and Stamina 0; after a non-death clone it keeps
	 * both.
	 */
	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// The old entity still carries its attachment at this point, so reading it is how the
		// values reach the replacement.
		PlayerVariables original = ((PlayerVariables) event.getOriginal().getData(PLAYER_VARIABLES));
		// A new instance gives the new entity its own attachment object; values are copied field
		// by field, and String fields end up sharing the same immutable objects.
		PlayerVariables clone = new PlayerVariables();
		// The unconditional block below holds the values that carry over even on death, among them
		// stats, currencies, quest states, unlocks, cosmetics, masteries, the stored family
		// entries, most camera settings and the animation names.
		clone.BloodCount = original.BloodCount;
		clone.BodyTraining = original.BodyTraining;
		clone.Bravery = original.Bravery;
		clone.BreathLevel = original.BreathLevel;
		clone.Clan = original.Clan;
		clone.ClanSpins = original.ClanSpins;
		clone.CombatCount = original.CombatCount;
		clone.CrownCount = original.CrownCount;
		// Copied as stored; a default instance would reset it to 1.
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
		// FirstTimeJoin carries over, so after a death it holds the same value as before rather
		// than the default 0.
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
		clone.DarkThunderMastery = original.DarkThunderMastery;
		clone.ShockwaveMastery = original.ShockwaveMastery;
		clone.ShadowMastery = original.ShadowMastery;
		clone.StringMastery = original.StringMastery;
		clone.TemariMastery = original.TemariMastery;
		clone.ArrowMastery = original.ArrowMastery;
		clone.BiwaMastery = original.BiwaMastery;
		clone.StoredFamily1 = original.StoredFamily1;
		clone.StoredFamily2 = original.StoredFamily2;
		clone.StoredFamily3 = original.StoredFamily3;
		clone.StoredFamily4 = original.StoredFamily4;
		clone.StoredFamily5 = original.StoredFamily5;
		clone.StoredFamily6 = original.StoredFamily6;
		clone.StoredFamily7 = original.StoredFamily7;
		clone.StoredFamily8 = original.StoredFamily8;
		clone.StoredFamily9 = original.StoredFamily9;
		clone.StoredFamily10 = original.StoredFamily10;
		clone.StoredFamily11 = original.StoredFamily11;
		clone.StoredFamily12 = original.StoredFamily12;
		// CutsceneActive and CutsceneWorldEnabled carry over even on death, while CutsceneWorldX,
		// Y, Z and Speed are only in the non-death branch and fall back to 0 after a death.
		clone.CutsceneActive = original.CutsceneActive;
		clone.CutsceneYaw = original.CutsceneYaw;
		clone.CutscenePitch = original.CutscenePitch;
		clone.CutsceneSpeed = original.CutsceneSpeed;
		clone.CutscenePosX = original.CutscenePosX;
		clone.CutscenePosY = original.CutscenePosY;
		clone.CutscenePosZ = original.CutscenePosZ;
		clone.CutscenePerspective = original.CutscenePerspective;
		clone.CutsceneLocked = original.CutsceneLocked;
		clone.CutsceneZoom = original.CutsceneZoom;
		clone.CutsceneRoll = original.CutsceneRoll;
		clone.CutsceneShakeIntensity = original.CutsceneShakeIntensity;
		clone.CutsceneShakeSpeed = original.CutsceneShakeSpeed;
		clone.CutsceneDollyZoom = original.CutsceneDollyZoom;
		clone.CutsceneWorldEnabled = original.CutsceneWorldEnabled;
		clone.idleAnim = original.idleAnim;
		clone.walkAnim = original.walkAnim;
		clone.runAnim = original.runAnim;
		clone.fallAnim = original.fallAnim;
		clone.hurtAnim = original.hurtAnim;
		clone.SwampMastery = original.SwampMastery;
		// isWasDeath is false for non-death clones such as returning from the End; only then do
		// the transient values below carry over, so a death clears cooldowns, stamina, stun,
		// ragdoll, blocking, boss tracking, marks and screen effects back to their defaults.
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
			// CurrentRegion sits in the transient group, so a death leaves it as the empty string.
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
			// The boss fields, six name strings with six matching damage totals plus the maximum
			// health and radius flag, also go back to defaults on death.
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
			clone.MiscArmors2 = original.MiscArmors2;
			clone.CutsceneWorldX = original.CutsceneWorldX;
			clone.CutsceneWorldY = original.CutsceneWorldY;
			clone.CutsceneWorldZ = original.CutsceneWorldZ;
			clone.CutsceneWorldSpeed = original.CutsceneWorldSpeed;
			clone.ScreenShadowR = original.ScreenShadowR;
			clone.ScreenShadowG = original.ScreenShadowG;
			clone.ScreenShadowB = original.ScreenShadowB;
			clone.ScreenShadowOpacity = original.ScreenShadowOpacity;
			clone.ScreenShadowDepth = original.ScreenShadowDepth;
			clone.ScreenShadowSpeed = original.ScreenShadowSpeed;
			clone.ScreenShadowDepthSpeed = original.ScreenShadowDepthSpeed;
			clone.HurtAnimTrigger = original.HurtAnimTrigger;
		}
		// Replaces the new entity's attachment as a whole. The new instance's _syncDirty starts
		// false, so clients learn these values from the respawn or dimension-change sync handlers,
		// not from the tick handler.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * Sends the two server-wide stores to a joining player only. Both are fetched through the
	 * player's level, so MapVariables resolves to the overworld copy and WorldVariables to the
	 * copy of the level the player joins in.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			SavedData mapdata = MapVariables.get(event.getEntity().level());
			SavedData worlddata = WorldVariables.get(event.getEntity().level());
			// Type 0 tells the client to decode into MapVariables; the codec treats any other
			// number as WorldVariables.
			if (mapdata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, mapdata));
			// The WorldVariables sent is the joining level's copy; a later dimension change sends
			// the new level's copy.
			if (worlddata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, worlddata));
		}
	}

	/**
	 * Only the per-level WorldVariables needs resending on a dimension change; MapVariables is one
	 * server-wide store the client already holds from login and the tick broadcasts.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// event.getEntity().level() is the destination here, so this fetches the new level's
			// data and it overwrites the client's single clientSide copy.
			SavedData worlddata = WorldVariables.get(event.getEntity().level());
			if (worlddata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, worlddata));
		}
	}

	/**
	 * Runs once per level per server tick, pushes any SavedData flagged with markSyncDirty, then
	 * clears the flag. MapVariables.get returns the overworld instance from every level, so the
	 * first level to tick after a change sends it to all players and the other levels find it
	 * clean. With three levels loaded and one MapVariables change, each player gets one packet,
	 * not three.
	 */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		// The client level also raises this event; the ServerLevel test limits sending to the
		// server.
		if (event.getLevel() instanceof ServerLevel level) {
			WorldVariables worldVariables = WorldVariables.get(level);
			// _syncDirty is set only by markSyncDirty; a plain setDirty saves the change without
			// sending it.
			if (worldVariables._syncDirty) {
				// WorldVariables belongs to this level alone, so only players in it are told.
				PacketDistributor.sendToPlayersInDimension(level, new SavedDataSyncMessage(1, worldVariables));
				worldVariables._syncDirty = false;
			}
			MapVariables mapVariables = MapVariables.get(level);
			if (mapVariables._syncDirty) {
				// MapVariables is shared by every level, so every connected player is told.
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, mapVariables));
				mapVariables._syncDirty = false;
			}
		}
	}

	/**
	 * Per-level persistent data kept in each ServerLevel's data storage under DATA_NAME. It
	 * declares no values, so read leaves the object as it is and save returns the tag it was
	 * given, and a sync of it carries an empty compound. A field added here must be written in
	 * save and read in read to persist and to reach clients.
	 */
	public static class WorldVariables extends SavedData {
		/**
		 * The name the data is stored under in the level's data storage; changing it makes
		 * existing worlds start with blank data.
		 */
		public static final String DATA_NAME = "kimetsu_combat_worldvars";

		/**
		 * Loader used by the SavedData factory when stored data exists: builds a blank instance
		 * and fills it from the tag.
		 */
		public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			WorldVariables data = new WorldVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Also used by the client handler to copy received values into clientSide.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			return nbt;
		}

		/**
		 * setDirty makes the storage write the data at the next save; _syncDirty makes onWorldTick
		 * send it to the level's players.
		 */
		public void markSyncDirty() {
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Package-private flag, read and cleared by onWorldTick.
		 */
		boolean _syncDirty = false;
		/**
		 * Single client copy shared by every client caller of get; it holds whatever the last type
		 * 1 packet carried.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * On a ServerLevel returns the stored instance, loading it or creating a blank one on
		 * first call; on any other accessor returns clientSide.
		 */
		public static WorldVariables get(LevelAccessor world) {
			// computeIfAbsent keeps the instance in the level's storage, so repeated calls on one
			// level return the same object and a flag set on it is seen by onWorldTick.
			if (world instanceof ServerLevel level)
				return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load), DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Server-wide persistent data: every server-side call to get lands in the overworld's storage,
	 * so all levels share one instance. Each field is saved under a key equal to its name and
	 * copied to every client when flagged.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "kimetsu_combat_mapvars";
		/**
		 * Only a newly created instance starts true; loading from storage or from a packet takes
		 * the stored value, and getBoolean gives false for an absent key.
		 */
		public boolean GlobalRespawns = true;
		public boolean BasiliskGlobal = false;
		public double FinalSelectionDemonKills = 0;
		public boolean GlobalDelay = false;
		public boolean BurnActive = false;
		public boolean GlobalSpawnInitial = false;
		/**
		 * Three coordinates of one point, kept as separate doubles and saved under separate keys.
		 */
		public double WorldSpawnerX = 0;
		public double WorldSpawnerY = 0;
		public double WorldSpawnerZ = 0;
		public boolean WorldAir = false;
		public boolean GlobalDelay2 = false;

		/**
		 * Factory loader for existing stored data; when none exists the factory calls the
		 * constructor instead and the field defaults apply.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Overwrites every field from the tag, with absent keys read as false or 0. Used both when
		 * loading from storage and when a client applies a sync packet.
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
		 * Writes every field under its own name; save and read must list the same keys, or a value
		 * is lost on reload and on sync.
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
		 * Same pairing as in WorldVariables: setDirty persists the change, _syncDirty broadcasts
		 * it to all players on the next level tick.
		 */
		public void markSyncDirty() {
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Package-private flag set by markSyncDirty and cleared by onWorldTick after broadcasting
		 * to all players.
		 */
		boolean _syncDirty = false;
		/**
		 * Single instance returned by get on the client and overwritten by each incoming type 0
		 * packet.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any ServerLevelAccessor, not only a ServerLevel, reaches the server and from it the
		 * overworld, so the data is the same whichever level the caller holds.
		 */
		public static MapVariables get(LevelAccessor world) {
			// For example, code running in the Nether that calls get with the Nether level
			// receives the overworld's instance, the same object onWorldTick sees from every
			// level.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			// Client-side accessors get the local copy filled by SavedDataSyncMessage.
			return clientSide;
		}
	}

	/**
	 * Network payload carrying either kind of saved data: dataType 0 means MapVariables and any
	 * other value means WorldVariables. The body travels as an NBT compound built by the data's
	 * save method.
	 */
	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {
		/**
		 * Payload id; it has to be identical on client and server for incoming bytes to be matched
		 * to this record.
		 */
		public static final CustomPacketPayload.Type<SavedDataSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "saved_data_sync"));
		/**
		 * Encoder: an int for the type, then the NBT body; the decoder reads them in the same
		 * order.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
			buffer.writeInt(message.dataType);
			// save is given a new tag each time, and the registry access comes from the buffer.
			if (message.data != null)
				buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			int dataType = buffer.readInt();
			// readNbt returns null when the stream carries a null tag, in which case no data
			// object is built.
			CompoundTag nbt = buffer.readNbt();
			SavedData data = null;
			if (nbt != null) {
				// Picks the class from the type: 0 gives MapVariables, and a packet of type 1
				// decodes into a WorldVariables whose read then fills it.
				data = dataType == 0 ? new MapVariables() : new WorldVariables();
				// The instanceof tests select the right read method, since SavedData itself
				// declares none.
				if (data instanceof MapVariables mapVariables)
					mapVariables.read(nbt, buffer.registryAccess());
				else if (data instanceof WorldVariables worldVariables)
					worldVariables.read(nbt, buffer.registryAccess());
			}
			// data stays null when no tag arrived; handleData then ignores the message.
			return new SavedDataSyncMessage(dataType, data);
		});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Applies a received payload on the client by copying its values into the static
		 * clientSide instance, so objects obtained earlier from get see the new values without
		 * being replaced.
		 */
		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// Payloads arriving at the server, and payloads without data, are ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// enqueueWork runs the copy on the main game thread and returns a future whose
				// failure is handled below.
				context.enqueueWork(() -> {
					// The received data is saved to a fresh tag and read back into clientSide
					// instead of swapping the reference, which keeps clientSide the one shared
					// object.
					if (message.dataType == 0)
						MapVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess());
					else
						WorldVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess());
				}).exceptionally(e -> {
					// Any exception while applying the values drops the connection, with the
					// exception's message as the reason shown.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * Per-player variable set attached to each player entity. serializeNBT and deserializeNBT
	 * serve both saving with the player and network sync, using each field's name as its key. A
	 * new field needs a declaration here, a line in each of those two methods, and a copy line in
	 * clonePlayer, in the unconditional part to survive death or in the non-death branch to reset
	 * on death.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Numeric fields are doubles throughout, even for counts and cooldowns, and are stored as
		 * doubles in NBT.
		 */
		public double AbilityActive = 0;
		public boolean AliveDelay = false;
		public boolean BlockDebounce = false;
		public boolean Blocking = false;
		public double BloodCount = 0;
		public boolean BodyTraining = false;
		public boolean Bravery = false;
		public double BreathBar = 0;
		public boolean BreathDebounce = false;
		public boolean Breathing = false;
		public double BreathLevel = 0;
		public double BreathRed = 0;
		public double BreathRed2 = 0;
		public double BreathRetainer = 0;
		public String Carrying = "";
		public String Clan = "";
		public double ClanSpins = 0;
		public double CombatCount = 0;
		public double CrownCount = 0;
		/**
		 * Starts at 1, unlike the other numbers; loading replaces it with the stored value, and an
		 * absent key loads as 0 because getDouble returns 0 then.
		 */
		public double DamageMultipliers = 1;
		public double DashCD = 0;
		public boolean DashMastery = false;
		public String DashState = "";
		public boolean DoubleJump = false;
		public double DoubleJumpCD = 0;
		public double Experience = 0;
		public String FakeClan = "";
		public boolean FeatherFalling = false;
		public boolean FullRagdoll = false;
		public double GobletCount = 0;
		public double GreenJewelCount = 0;
		public String Gripping = "";
		public double HealthLevel = 0;
		public double HealthRegenRate = 0;
		public double HeavySwingCD = 0;
		public double Hunger = 0;
		public double iFrames = 0;
		public double IndictCount = 0;
		public boolean Invisible = false;
		public String ItemUse = "";
		public double JarCount = 0;
		public boolean KendoBasics = false;
		public double KendoEnduranceLevel = 0;
		public boolean KendoMastery = false;
		public double KendoStrengthLevel = 0;
		public double Level = 0;
		public boolean Lunge = false;
		public double LungeCD = 0;
		public double MeatCount = 0;
		public String MotionState = "";
		public boolean PerfectBlocking = false;
		public double PerfectCount = 0;
		public String Race = "";
		public double Ragdoll = 0;
		public double RedJewelCount = 0;
		public boolean Rush = false;
		public double RushCD = 0;
		public boolean ShoulderBash = false;
		public double ShoulderBashCD = 0;
		public double SkillCount = 0;
		public String SkillEight = "";
		public double SkillEightCD = 0;
		public String SkillFive = "";
		public double SkillFiveCD = 0;
		public String SkillFour = "";
		public double SkillFourCD = 0;
		public double SkillMultiplier = 0;
		public String SkillNine = "";
		public double SkillNineCD = 0;
		public String SkillOne = "";
		public double SkillOneCD = 0;
		public double SkillPoints = 0;
		public String SkillSeven = "";
		public double SkillSevenCD = 0;
		public String SkillSix = "";
		public double SkillSixCD = 0;
		public String SkillThree = "";
		public double SkillThreeCD = 0;
		public String SkillTwo = "";
		public double SkillTwoCD = 0;
		public double SoupCount = 0;
		public double Stamina = 0;
		public double StaminaLevel = 0;
		public double StaminaRegenRate = 0;
		public boolean SteelStomach = false;
		public double Stunned = 0;
		public boolean STW = false;
		public String Style = "";
		public double StyleLevel = 0;
		public double SwingCD = 0;
		public double SwingCounter = 0;
		public double ThanatoDamage = 0;
		public boolean ThanatoEquipped = false;
		public String ThanatoType = "";
		public double WipeCount = 0;
		public double XP = 0;
		public String XSlot = "";
		public String ZSlot = "";
		public boolean BodyAbsorption = false;
		public boolean GripDebounce = false;
		public boolean CarryDebounce = false;
		public double SoryuuLevel = 0;
		public String Counter = "";
		public String HyperArmor = "";
		public double SophusQuest = 0;
		public String CurrentRegion = "";
		public boolean LimitlessRegeneration = false;
		public boolean STWOn = false;
		/**
		 * Unlike most string fields, this one and several below (SpawnLocation, CurrSkill, the
		 * three cosmetic slots, CutscenePerspective, MiscArmors2 and the five animation names)
		 * start as a two-character string of double-quote marks, not as empty; a check for the
		 * empty string is false on these fresh values.
		 */
		public String MiscArmors = "\"\"";
		public double DemonChains = 0;
		public double Yen = 0;
		public double DemonHorns = 0;
		public double AngelQuest = 0;
		public double SiennaQuest = 0;
		public double MarkusQuest = 0;
		public double BasiliskQuest = 0;
		public double KilobashHorn = 0;
		public boolean Administrator = false;
		public double SlayerQuest = 0;
		public double DemonQuest = 0;
		public double SeveredHand = 0;
		public double FirstTimeJoin = 0;
		public boolean crimsonGrip = false;
		public double QuestCDHayaka = 0;
		public double gourdCount = 0;
		public String SpawnLocation = "\"\"";
		public String CurrSkill = "\"\"";
		public double GSValue = 0;
		public double brokenNichirinsCount = 0;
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
		public double Stone = 0;
		public double SunOre = 0;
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
		public double archaniacEssence = 0;
		public boolean FabianQuest = false;
		public boolean HowardQuest = false;
		public boolean SteveQuest = false;
		public boolean FeltonQuest = false;
		public double FabianQuestCD = 0;
		public double HowardQuestCD = 0;
		public double SteveQuestCD = 0;
		public double FeltonQuestCD = 0;
		public boolean Killed = false;
		public boolean FloorBlock = false;
		public double ShobuQuest = 0;
		public double bossMaxHealth = 0;
		/**
		 * Six name slots paired with the six damage totals below in order, so bossPlyrOne goes
		 * with bossPlyrOneDmg and so on.
		 */
		public String bossPlyrOne = "";
		public String bossPlyrTwo = "";
		public String bossPlyrThree = "";
		public String bossPlyrFour = "";
		public String bossPlyrFive = "";
		public String bossPlyrSix = "";
		public double bossPlyrOneDmg = 0;
		public double bossPlyrTwoDmg = 0;
		public double bossPlyrThreeDmg = 0;
		public double bossPlyrFourDmg = 0;
		public double bossPlyrFiveDmg = 0;
		public double bossPlyrSixDmg = 0;
		public boolean bossRadius = false;
		public boolean markActive = false;
		public double markCD = 0;
		public double HumanityPotionCount = 0;
		public double Prestige = 0;
		public double KokuroQuest = 0;
		public double MichikiniQuest = 0;
		public boolean crimsonThanatoActive = false;
		public double crimsonThanatoCD = 0;
		public double demonCores = 0;
		public boolean modelAnim = false;
		public boolean modelAnimCD = false;
		public boolean HoratioQuest = false;
		public double HoratioQuestCD = 0;
		public boolean NisaelStart = false;
		public double DarkThunderMastery = 0;
		public double ShockwaveMastery = 0;
		public double ShadowMastery = 0;
		public double StringMastery = 0;
		public double TemariMastery = 0;
		public double ArrowMastery = 0;
		public double BiwaMastery = 0;
		/**
		 * Twelve separate string slots; clonePlayer carries all of them through death.
		 */
		public String StoredFamily1 = "";
		public String StoredFamily2 = "";
		public String StoredFamily3 = "";
		public String StoredFamily4 = "";
		public String StoredFamily5 = "";
		public String StoredFamily6 = "";
		public String StoredFamily7 = "";
		public String StoredFamily8 = "";
		public String StoredFamily9 = "";
		public String StoredFamily10 = "";
		public String StoredFamily11 = "";
		public String StoredFamily12 = "";
		/**
		 * Camera and cutscene values; clonePlayer keeps most of them through death but resets
		 * CutsceneWorldX, Y, Z and Speed.
		 */
		public boolean CutsceneActive = false;
		public double CutsceneYaw = 0;
		public double CutscenePitch = 0;
		public double CutsceneSpeed = 0;
		public double CutscenePosX = 0;
		public double CutscenePosY = 0;
		public double CutscenePosZ = 0;
		public String CutscenePerspective = "\"\"";
		public boolean CutsceneLocked = false;
		public double CutsceneZoom = 0;
		public double CutsceneRoll = 0;
		public double CutsceneShakeIntensity = 0;
		public double CutsceneShakeSpeed = 0;
		public String MiscArmors2 = "\"\"";
		public double CutsceneDollyZoom = 0;
		public double CutsceneWorldX = 0;
		public double CutsceneWorldY = 0;
		public double CutsceneWorldZ = 0;
		public double CutsceneWorldSpeed = 0;
		public boolean CutsceneWorldEnabled = false;
		/**
		 * Screen shadow colour, opacity, depth and speeds; all seven are in the non-death branch
		 * of clonePlayer and return to 0 after a death.
		 */
		public double ScreenShadowR = 0;
		public double ScreenShadowG = 0;
		public double ScreenShadowB = 0;
		public double ScreenShadowOpacity = 0;
		public double ScreenShadowDepth = 0;
		public double ScreenShadowSpeed = 0;
		public double ScreenShadowDepthSpeed = 0;
		/**
		 * The animation names survive death, while HurtAnimTrigger below does not.
		 */
		public String idleAnim = "\"\"";
		public String walkAnim = "\"\"";
		public String runAnim = "\"\"";
		public String fallAnim = "\"\"";
		public String hurtAnim = "\"\"";
		public double HurtAnimTrigger = 0;
		public double SwampMastery = 0;

		/**
		 * Builds a new tag holding every field under its own name. It is used both for saving
		 * through the serializable attachment and as the body of PlayerVariablesSyncMessage, so a
		 * field left out here is lost on reload and never reaches clients.
		 */
		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			// A new tag per call, so the result can be kept or sent without later field changes
			// altering it.
			CompoundTag nbt = new CompoundTag();
			// Booleans are written with putBoolean, which stores a byte, and read back with
			// getBoolean; changing a field's type means changing both calls.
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
			nbt.putDouble("DarkThunderMastery", DarkThunderMastery);
			nbt.putDouble("ShockwaveMastery", ShockwaveMastery);
			nbt.putDouble("ShadowMastery", ShadowMastery);
			nbt.putDouble("StringMastery", StringMastery);
			nbt.putDouble("TemariMastery", TemariMastery);
			nbt.putDouble("ArrowMastery", ArrowMastery);
			nbt.putDouble("BiwaMastery", BiwaMastery);
			nbt.putString("StoredFamily1", StoredFamily1);
			nbt.putString("StoredFamily2", StoredFamily2);
			nbt.putString("StoredFamily3", StoredFamily3);
			nbt.putString("StoredFamily4", StoredFamily4);
			nbt.putString("StoredFamily5", StoredFamily5);
			nbt.putString("StoredFamily6", StoredFamily6);
			nbt.putString("StoredFamily7", StoredFamily7);
			nbt.putString("StoredFamily8", StoredFamily8);
			nbt.putString("StoredFamily9", StoredFamily9);
			nbt.putString("StoredFamily10", StoredFamily10);
			nbt.putString("StoredFamily11", StoredFamily11);
			nbt.putString("StoredFamily12", StoredFamily12);
			nbt.putBoolean("CutsceneActive", CutsceneActive);
			nbt.putDouble("CutsceneYaw", CutsceneYaw);
			nbt.putDouble("CutscenePitch", CutscenePitch);
			nbt.putDouble("CutsceneSpeed", CutsceneSpeed);
			nbt.putDouble("CutscenePosX", CutscenePosX);
			nbt.putDouble("CutscenePosY", CutscenePosY);
			nbt.putDouble("CutscenePosZ", CutscenePosZ);
			nbt.putString("CutscenePerspective", CutscenePerspective);
			nbt.putBoolean("CutsceneLocked", CutsceneLocked);
			nbt.putDouble("CutsceneZoom", CutsceneZoom);
			nbt.putDouble("CutsceneRoll", CutsceneRoll);
			nbt.putDouble("CutsceneShakeIntensity", CutsceneShakeIntensity);
			nbt.putDouble("CutsceneShakeSpeed", CutsceneShakeSpeed);
			nbt.putString("MiscArmors2", MiscArmors2);
			nbt.putDouble("CutsceneDollyZoom", CutsceneDollyZoom);
			nbt.putDouble("CutsceneWorldX", CutsceneWorldX);
			nbt.putDouble("CutsceneWorldY", CutsceneWorldY);
			nbt.putDouble("CutsceneWorldZ", CutsceneWorldZ);
			nbt.putDouble("CutsceneWorldSpeed", CutsceneWorldSpeed);
			nbt.putBoolean("CutsceneWorldEnabled", CutsceneWorldEnabled);
			nbt.putDouble("ScreenShadowR", ScreenShadowR);
			nbt.putDouble("ScreenShadowG", ScreenShadowG);
			nbt.putDouble("ScreenShadowB", ScreenShadowB);
			nbt.putDouble("ScreenShadowOpacity", ScreenShadowOpacity);
			nbt.putDouble("ScreenShadowDepth", ScreenShadowDepth);
			nbt.putDouble("ScreenShadowSpeed", ScreenShadowSpeed);
			nbt.putDouble("ScreenShadowDepthSpeed", ScreenShadowDepthSpeed);
			nbt.putString("idleAnim", idleAnim);
			nbt.putString("walkAnim", walkAnim);
			nbt.putString("runAnim", runAnim);
			nbt.putString("fallAnim", fallAnim);
			nbt.putString("hurtAnim", hurtAnim);
			nbt.putDouble("HurtAnimTrigger", HurtAnimTrigger);
			// Every key written here has a matching read in deserializeNBT.
			nbt.putDouble("SwampMastery", SwampMastery);
			return nbt;
		}

		/**
		 * Overwrites every field from the tag in place, so the object keeps its identity; absent
		 * keys give 0, false or the empty string, never the declaration default.
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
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
			// A tag without this key sets DamageMultipliers to 0, not 1.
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
			DarkThunderMastery = nbt.getDouble("DarkThunderMastery");
			ShockwaveMastery = nbt.getDouble("ShockwaveMastery");
			ShadowMastery = nbt.getDouble("ShadowMastery");
			StringMastery = nbt.getDouble("StringMastery");
			TemariMastery = nbt.getDouble("TemariMastery");
			ArrowMastery = nbt.getDouble("ArrowMastery");
			BiwaMastery = nbt.getDouble("BiwaMastery");
			StoredFamily1 = nbt.getString("StoredFamily1");
			StoredFamily2 = nbt.getString("StoredFamily2");
			StoredFamily3 = nbt.getString("StoredFamily3");
			StoredFamily4 = nbt.getString("StoredFamily4");
			StoredFamily5 = nbt.getString("StoredFamily5");
			StoredFamily6 = nbt.getString("StoredFamily6");
			StoredFamily7 = nbt.getString("StoredFamily7");
			StoredFamily8 = nbt.getString("StoredFamily8");
			StoredFamily9 = nbt.getString("StoredFamily9");
			StoredFamily10 = nbt.getString("StoredFamily10");
			StoredFamily11 = nbt.getString("StoredFamily11");
			StoredFamily12 = nbt.getString("StoredFamily12");
			CutsceneActive = nbt.getBoolean("CutsceneActive");
			CutsceneYaw = nbt.getDouble("CutsceneYaw");
			CutscenePitch = nbt.getDouble("CutscenePitch");
			CutsceneSpeed = nbt.getDouble("CutsceneSpeed");
			CutscenePosX = nbt.getDouble("CutscenePosX");
			CutscenePosY = nbt.getDouble("CutscenePosY");
			CutscenePosZ = nbt.getDouble("CutscenePosZ");
			CutscenePerspective = nbt.getString("CutscenePerspective");
			CutsceneLocked = nbt.getBoolean("CutsceneLocked");
			CutsceneZoom = nbt.getDouble("CutsceneZoom");
			CutsceneRoll = nbt.getDouble("CutsceneRoll");
			CutsceneShakeIntensity = nbt.getDouble("CutsceneShakeIntensity");
			CutsceneShakeSpeed = nbt.getDouble("CutsceneShakeSpeed");
			MiscArmors2 = nbt.getString("MiscArmors2");
			CutsceneDollyZoom = nbt.getDouble("CutsceneDollyZoom");
			CutsceneWorldX = nbt.getDouble("CutsceneWorldX");
			CutsceneWorldY = nbt.getDouble("CutsceneWorldY");
			CutsceneWorldZ = nbt.getDouble("CutsceneWorldZ");
			CutsceneWorldSpeed = nbt.getDouble("CutsceneWorldSpeed");
			CutsceneWorldEnabled = nbt.getBoolean("CutsceneWorldEnabled");
			ScreenShadowR = nbt.getDouble("ScreenShadowR");
			ScreenShadowG = nbt.getDouble("ScreenShadowG");
			ScreenShadowB = nbt.getDouble("ScreenShadowB");
			ScreenShadowOpacity = nbt.getDouble("ScreenShadowOpacity");
			ScreenShadowDepth = nbt.getDouble("ScreenShadowDepth");
			ScreenShadowSpeed = nbt.getDouble("ScreenShadowSpeed");
			ScreenShadowDepthSpeed = nbt.getDouble("ScreenShadowDepthSpeed");
			idleAnim = nbt.getString("idleAnim");
			walkAnim = nbt.getString("walkAnim");
			runAnim = nbt.getString("runAnim");
			fallAnim = nbt.getString("fallAnim");
			hurtAnim = nbt.getString("hurtAnim");
			HurtAnimTrigger = nbt.getDouble("HurtAnimTrigger");
			SwampMastery = nbt.getDouble("SwampMastery");
		}

		/**
		 * Only sets the flag, with no setDirty as in the SavedData classes, because the attachment
		 * is written out whenever the player is saved. The next server tick of this player then
		 * broadcasts the whole object to its level.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}

		/**
		 * Not serialized and not copied by clonePlayer; read and cleared by
		 * onPlayerTickUpdateSyncPlayerVariables.
		 */
		boolean _syncDirty = false;
	}

	/**
	 * Payload carrying a full PlayerVariables copy plus the network entity id of the player it
	 * belongs to, so a client can update any player it sees, not only itself.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data, int player) implements CustomPacketPayload {
		/**
		 * Payload id, which must match on both sides.
		 */
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "player_variables_sync"));
		/**
		 * Wire order: entity id as an int, then the serialized tag; the decoder below reads in
		 * this order.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
			buffer.writeInt(message.player());
			// Serializes every field, whatever changed.
			buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			// Reads the id first and stores it as the record's second component, with a blank
			// PlayerVariables to fill.
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables(), buffer.readInt());
			// deserializeNBT fills the blank object in place; the record component is final but
			// the object is mutable, so the returned message already holds the values.
			message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
			return message;
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Runs on the receiving side and copies the values into the attachment of the entity with
		 * the matching id in the client's level.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Serverbound copies and messages without data are dropped.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> {
					// Looks the id up in the client's current level; a player in another level, or
					// not yet loaded, is not found.
					Entity player = context.player().level().getEntity(message.player);
					// An unknown id drops the update, and the values only arrive with a later sync
					// after the entity exists on the client. Otherwise the received object is
					// serialized and read into the existing attachment, which keeps that
					// attachment object in place.
					if (player == null)
						return;
					((PlayerVariables) player.getData(PLAYER_VARIABLES)).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()));
				}).exceptionally(e -> {
					// A failure while applying the values disconnects the client with the
					// exception's message.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
