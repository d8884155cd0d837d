/*
 * Handles one press of the Z item slot: it reads the player's attachment data
 * (`PLAYER_VARIABLES`), picks the branch whose `ZSlot` string matches, and consumes or applies
 * that item. `ZSlot` holds one value, and a matched branch may only clear it to "", so at most one
 * branch acts per call. Every branch also needs `Stunned` and `AbilityActive` below 1. A usable
 * item sets `AbilityActive`, decrements its count, clears `ZSlot` when the count hits zero, and
 * sets `ItemUse`. Queued work, run later through `KimetsuCombatMod.queueServerWork`, applies
 * delayed gains and clears `ItemUse` again. Several items also reset skills, quests, stats and max
 * health, or set `Race`, `Style` or `ThanatoType`.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.init.KimetsuCombatModBlocks;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZUseProcProcedure {
	/**
	 * Called with the world, the use position (x, y, z) and the acting entity. The position is
	 * only used as the origin of the gourd and pickaxe sounds. All progress lives in the entity's
	 * `PLAYER_VARIABLES` attachment, and each write block ends with `markSyncDirty` so the changed
	 * values get flagged for syncing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every branch below reads the entity's attachment, so a null entity returns before any of
		// it runs.
		if (entity == null)
			return;
		// Holds the style roll of the blood ("muzan") branch; no other branch reads it.
		double random = 0;
		// Meat needs no race. The `MeatCount` >= 1 guard means the decrement below never takes the
		// count under zero through this path.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("meat")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MeatCount >= 1 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			{
				// Setting `AbilityActive` to 24 here also blocks every later branch in this same
				// call, since each one requires `AbilityActive` < 1. The value 24 equals the three
				// 8-step delays queued below added together.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = (double) 24;
				_vars.MeatCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MeatCount - 1;
				_vars.markSyncDirty();
			}
			// When the last piece was just eaten, `ZSlot` is cleared so the next press matches no
			// branch. Example: `MeatCount` 1 becomes 0 and `ZSlot` becomes "".
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MeatCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ZSlot = "";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.ItemUse = "meat";
				_vars.markSyncDirty();
			}
			// Three nested jobs, each queued with a delay of 8 once the previous one runs, each
			// add 10 `Hunger`, for 30 in total. Each job reads `Hunger` again at run time, so the
			// gains stack on whatever value it has by then rather than on the value at the press.
			KimetsuCombatMod.queueServerWork(8, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Hunger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger + 10;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(8, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Hunger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger + 10;
						_vars.markSyncDirty();
					}
					// Only the last of the three steps clears `ItemUse`, so "meat" stays set
					// across all the feeding steps.
					KimetsuCombatMod.queueServerWork(8, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Hunger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger + 10;
							_vars.ItemUse = "";
							_vars.markSyncDirty();
						}
					});
				});
			});
		}
		// Soup is accepted only by the Slayer race. Other races get a refusal message in chat and
		// keep their soup, because nothing is decremented in that path.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("soup")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoupCount >= 1 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = (double) 25;
					// The count, `AbilityActive` and `ItemUse` are written in one block, so they
					// are flagged for sync together.
					_vars.SoupCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoupCount - 1;
					_vars.ItemUse = "soup";
					_vars.markSyncDirty();
				}
				// The count is read again after the decrement; zero empties the slot, the same way
				// as every other consumable.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoupCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ZSlot = "";
						_vars.markSyncDirty();
					}
				}
				// A single job queued with delay 25 grants 15 `Hunger` and clears `ItemUse`; 25 is
				// the same value given to `AbilityActive` above.
				KimetsuCombatMod.queueServerWork(25, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Hunger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger + 15;
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				// The refusal is sent only from the server side and only to players; the false
				// flag puts it in chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + (entity.getDisplayName().getString() + ("]:§4 " + "This is fucking disgusting! I only eat quality flesh.")))), false);
			}
		}
		// The "breathindict" item works for Slayer or Hybrid; any other race only gets a refusal
		// line.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("breathindict")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).IndictCount >= 1 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Hybrid")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + (entity.getDisplayName().getString() + ("]:§4 " + "This is vile. I'm not going to drink this.")))), false);
			} else {
				{
					// `AbilityActive` is set to 20 here, and the job queued further down clears
					// `ItemUse` after a delay of 20.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = (double) 20;
					_vars.IndictCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).IndictCount - 1;
					_vars.ItemUse = "breathindict";
					_vars.markSyncDirty();
				}
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).IndictCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ZSlot = "";
						_vars.markSyncDirty();
					}
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Rebuild reset: quest progress, the nine skill slots, `Style`, the stat
					// levels and the skill cooldowns are zeroed, and `Stamina` is refilled to 100.
					_vars.KokuroQuest = 0;
					_vars.MichikiniQuest = 0;
					_vars.ShobuQuest = 0;
					_vars.AngelQuest = 0;
					_vars.SiennaQuest = 0;
					_vars.MarkusQuest = 0;
					_vars.BasiliskQuest = 0;
					_vars.SophusQuest = 0;
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					_vars.Style = "";
					_vars.SkillCount = 0;
					_vars.StyleLevel = 0;
					_vars.StaminaLevel = 0;
					_vars.HealthLevel = 0;
					_vars.KendoStrengthLevel = 0;
					_vars.KendoEnduranceLevel = 0;
					_vars.Stamina = (double) 100;
					_vars.SkillOneCD = 0;
					_vars.SkillTwoCD = 0;
					_vars.SkillThreeCD = 0;
					_vars.SkillFourCD = 0;
					_vars.SkillFiveCD = 0;
					_vars.SkillSixCD = 0;
					_vars.SkillSevenCD = 0;
					_vars.SkillEightCD = 0;
					_vars.SkillNineCD = 0;
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				{
					// Runs a vanilla `attribute` command as the entity, at permission level 4 and
					// with a `CommandSource.NULL` output sink, to set base max health to 100. The
					// guard limits this to the server, where `getServer` is non-null.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Refunds skill points as one per level: `SkillPoints` is set equal to
					// `Level`. For example, a level 12 player gets 12 points back, while every
					// learned passive flag is cleared.
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level;
					_vars.STW = false;
					_vars.SteelStomach = false;
					_vars.ShoulderBash = false;
					_vars.Rush = false;
					_vars.Lunge = false;
					_vars.KendoMastery = false;
					_vars.DoubleJump = false;
					_vars.FeatherFalling = false;
					_vars.KendoBasics = false;
					_vars.BodyTraining = false;
					_vars.Bravery = false;
					_vars.DashMastery = false;
					_vars.LimitlessRegeneration = false;
					_vars.BodyAbsorption = false;
					_vars.markSyncDirty();
				}
				// Delay 20 matches the `AbilityActive` of 20 set above; the job only clears
				// `ItemUse`.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
				// Only the "Insect" `ThanatoType` is reverted to "Rusty"; any other type is left
				// as it was.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Insect")) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoType = "Rusty";
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The gourd raises `BreathLevel` and is usable only by Slayer or Hybrid.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("gourd") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).gourdCount >= 1
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Hybrid")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + (entity.getDisplayName().getString() + ("]:§4 " + "I have no use for this garbage.")))), false);
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// This item sets the longest lock of all branches, 100, and the queued clear
					// below also waits 100.
					_vars.AbilityActive = (double) 100;
					_vars.gourdCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).gourdCount - 1;
					// `BreathLevel` is incremented before the cap check below, so the stored value
					// can briefly exceed 10 until that check runs.
					_vars.BreathLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel + 1;
					_vars.ItemUse = "gourd";
					_vars.markSyncDirty();
				}
				// On the server, `playSound` with a null player sends the sound to everyone
				// nearby. On a client level, `playLocalSound` plays it only locally. The sound id
				// is looked up in the sound-event registry by name.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).gourdCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ZSlot = "";
						_vars.markSyncDirty();
					}
				}
				// Caps `BreathLevel` at 10. Example: 10 becomes 11 after the increment, and this
				// block writes it back to 10; 9 becomes 10 and is rewritten as 10.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel >= 10) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BreathLevel = (double) 10;
						_vars.markSyncDirty();
					}
				}
				// Clears `ItemUse` after the same delay of 100 given to `AbilityActive`.
				KimetsuCombatMod.queueServerWork(100, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			}
		}
		// The blood item ("muzan" slot, `BloodCount`) is for Demons only. It sets `ItemUse` to
		// "blood", not to the slot name.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("muzan") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BloodCount >= 1
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			// A Demon gets a full skill and stat reset and then a freshly rolled `Style`. Any
			// other race is blinded instead and keeps the item.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// `Style` is emptied in this block and is always refilled by the roll below,
					// because `Math.random` yields a value in [0, 1) and the ranges below cover
					// that whole interval.
					_vars.AbilityActive = (double) 20;
					_vars.BloodCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BloodCount - 1;
					_vars.ItemUse = "blood";
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					_vars.Style = "";
					_vars.SkillCount = 0;
					_vars.StyleLevel = 0;
					_vars.StaminaLevel = 0;
					_vars.HealthLevel = 0;
					_vars.KendoStrengthLevel = 0;
					_vars.KendoEnduranceLevel = 0;
					_vars.Stamina = (double) 100;
					_vars.SkillOneCD = 0;
					_vars.SkillTwoCD = 0;
					_vars.SkillThreeCD = 0;
					_vars.SkillFourCD = 0;
					_vars.SkillFiveCD = 0;
					_vars.SkillSixCD = 0;
					_vars.SkillSevenCD = 0;
					_vars.SkillEightCD = 0;
					_vars.SkillNineCD = 0;
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				{
					// Same max-health reset as the other rebuilding items: the base is set back to
					// 100 on the server.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					// One skill point per level is refunded, and every passive flag is turned off
					// before the new style is rolled.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level;
					_vars.STW = false;
					_vars.SteelStomach = false;
					_vars.ShoulderBash = false;
					_vars.Rush = false;
					_vars.Lunge = false;
					_vars.KendoMastery = false;
					_vars.DoubleJump = false;
					_vars.FeatherFalling = false;
					_vars.KendoBasics = false;
					_vars.BodyTraining = false;
					_vars.Bravery = false;
					_vars.DashMastery = false;
					_vars.LimitlessRegeneration = false;
					_vars.BodyAbsorption = false;
					_vars.markSyncDirty();
				}
				// Roll a new style: four common ones up to 0.8, three rarer ones above
				random = Math.random();
				// The four common styles split [0, 0.8] into 0.2-wide bands of 20% each. Example:
				// 0.35 falls in (0.2, 0.4] and gives "DarkThunder". A roll of exactly 0.8 lands in
				// the last band, "Biwa".
				if (random <= 0.8) {
					if (random >= 0 && random <= 0.2) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "Shadow";
							_vars.markSyncDirty();
						}
					}
					if (random > 0.2 && random <= 0.4) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "DarkThunder";
							_vars.markSyncDirty();
						}
					}
					if (random > 0.4 && random <= 0.6) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "Temari";
							_vars.markSyncDirty();
						}
					}
					if (random > 0.6 && random <= 0.8) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "Biwa";
							_vars.markSyncDirty();
						}
					}
				}
				// The three rare styles each take about 6.7% of (0.8, 1). Example: 0.9 lies in
				// (0.867, 0.934] and gives "String".
				if (random > 0.8) {
					// Because the outer test already needs > 0.8, this band starts just above 0.8,
					// so 0.8 itself can never pick "Shockwave".
					if (random >= 0.8 && random <= 0.867) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "Shockwave";
							_vars.markSyncDirty();
						}
					}
					if (random > 0.867 && random <= 0.934) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "String";
							_vars.markSyncDirty();
						}
					}
					// `Math.random` never returns 1, so this band in practice covers (0.934, 1).
					if (random > 0.934 && random <= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "Arrow";
							_vars.markSyncDirty();
						}
					}
				}
				// The `BloodCount` zero check runs after the roll, but it reads only the count, so
				// the order has no effect on the result.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BloodCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ZSlot = "";
						_vars.markSyncDirty();
					}
				}
				// Delay 20 matches the `AbilityActive` of 20 set at the start of this branch.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				// Non-Demons get Blindness for 80 ticks at amplifier 1, which is level II, with
				// the ambient and particle flags both off. `BloodCount` is not decremented in this
				// path.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80, 1, false, false));
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + (entity.getDisplayName().getString() + ("]:§4 " + "This tastes disgusting... I better stop drinking it..."))) ), false);
			}
		}
		// The "combat" item is for Demons only. It is a rebuild like the blood item, but it keeps
		// `Style` and sets `ThanatoType` instead.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("combat")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CombatCount >= 1 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			// Unlike the blood branch, this one rolls nothing; the player's `Style` survives the
			// reset.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = (double) 20;
					_vars.CombatCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CombatCount - 1;
					_vars.ItemUse = "combat";
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					// Sets the basic demon `ThanatoType` in the same block that clears the skill
					// slots.
					_vars.ThanatoType = "DemonBasic";
					_vars.SkillCount = 0;
					_vars.StyleLevel = 0;
					_vars.StaminaLevel = 0;
					_vars.HealthLevel = 0;
					_vars.KendoStrengthLevel = 0;
					_vars.KendoEnduranceLevel = 0;
					_vars.Stamina = (double) 100;
					_vars.SkillOneCD = 0;
					_vars.SkillTwoCD = 0;
					_vars.SkillThreeCD = 0;
					_vars.SkillFourCD = 0;
					_vars.SkillFiveCD = 0;
					_vars.SkillSixCD = 0;
					_vars.SkillSevenCD = 0;
					_vars.SkillEightCD = 0;
					_vars.SkillNineCD = 0;
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level;
					_vars.STW = false;
					_vars.SteelStomach = false;
					_vars.ShoulderBash = false;
					_vars.Rush = false;
					_vars.Lunge = false;
					_vars.KendoMastery = false;
					_vars.DoubleJump = false;
					_vars.FeatherFalling = false;
					_vars.KendoBasics = false;
					_vars.BodyTraining = false;
					_vars.Bravery = false;
					_vars.DashMastery = false;
					_vars.LimitlessRegeneration = false;
					_vars.BodyAbsorption = false;
					_vars.markSyncDirty();
				}
				// Checked after the reset blocks, but it reads only `CombatCount`, which was
				// decremented in the first block of this branch.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CombatCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ZSlot = "";
						_vars.markSyncDirty();
					}
				}
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				// Non-Demons get Nausea (CONFUSION) for 80 ticks at amplifier 1 with no particles,
				// plus a chat line; the count stays the same.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 80, 1, false, false));
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + (entity.getDisplayName().getString() + ("]:§4 " + "This tastes bitter... I better stop drinking it..."))) ), false);
			}
		}
		// The wipe item needs no race and resets nearly all progress: currencies, item counts,
		// owned cosmetics, quests, level and experience.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("wipe") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).WipeCount >= 1
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// `AbilityActive` is set to 25 and the clear of `ItemUse` below waits 25. The
				// "wipe" value itself is only briefly visible, since the wipe below does not touch
				// `ItemUse`.
				_vars.AbilityActive = (double) 25;
				_vars.WipeCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).WipeCount - 1;
				_vars.ItemUse = "wipe";
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).WipeCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ZSlot = "";
					_vars.markSyncDirty();
				}
			}
			KimetsuCombatMod.queueServerWork(25, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ItemUse = "";
					_vars.markSyncDirty();
				}
			});
			// The chat notice is sent before the reset runs. It asks the player to rejoin, and the
			// reset below sets `FirstTimeJoin` back to 0.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("§c<!> NOTICE: §6Please rejoin the game to see your effects take place. You will be redoing the tutorial as you have been fully wiped.")), false);
			{
				// First reset pass: resource counters, breath values, stat levels and skill
				// cooldowns are zeroed, and `Stamina` is refilled to 100.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.demonCores = (double) 0;
				_vars.KokuroQuest = (double) 0;
				_vars.MichikiniQuest = (double) 0;
				_vars.HumanityPotionCount = (double) 0;
				_vars.BreathBar = (double) 0;
				_vars.BreathLevel = 0;
				_vars.BreathRed = 0;
				_vars.BreathRed2 = 0;
				_vars.SoryuuLevel = 0;
				_vars.SkillCount = 0;
				_vars.StyleLevel = 0;
				_vars.StaminaLevel = 0;
				_vars.HealthLevel = 0;
				_vars.KendoStrengthLevel = 0;
				_vars.KendoEnduranceLevel = 0;
				_vars.Stamina = 100;
				_vars.SkillOneCD = 0;
				_vars.SkillTwoCD = 0;
				_vars.SkillThreeCD = 0;
				_vars.SkillFourCD = 0;
				_vars.SkillFiveCD = 0;
				_vars.SkillSixCD = 0;
				_vars.SkillSevenCD = 0;
				_vars.SkillEightCD = 0;
				_vars.SkillNineCD = 0;
				_vars.markSyncDirty();
			}
			{
				// Max health is set back to a base of 100 on the server, as in the other resets.
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s generic.max_health base set 100");
			}
			{
				// Second reset pass: passive flags, debounce flags, skill slots, both item slots
				// and every owned cosmetic are cleared, and `ZSlot` becomes "", so no later branch
				// in this call can match.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.STW = false;
				_vars.SteelStomach = false;
				_vars.ShoulderBash = false;
				_vars.Rush = false;
				_vars.Lunge = false;
				_vars.KendoMastery = false;
				_vars.DoubleJump = false;
				_vars.FeatherFalling = false;
				_vars.KendoBasics = false;
				_vars.BodyTraining = false;
				_vars.Bravery = false;
				_vars.DashMastery = false;
				_vars.LimitlessRegeneration = false;
				_vars.BodyAbsorption = false;
				_vars.GripDebounce = false;
				_vars.CarryDebounce = false;
				_vars.LimitlessRegeneration = false;
				_vars.STWOn = false;
				_vars.crimsonGrip = false;
				_vars.PickaxeOwned = false;
				_vars.SkillOne = "";
				_vars.SkillTwo = "";
				_vars.SkillThree = "";
				_vars.SkillFour = "";
				_vars.SkillFive = "";
				_vars.SkillSix = "";
				_vars.SkillSeven = "";
				_vars.SkillEight = "";
				_vars.SkillNine = "";
				_vars.Style = "";
				_vars.XSlot = "";
				_vars.ZSlot = "";
				_vars.AviatorShadesOwned = false;
				_vars.OgdolPiuOwned = false;
				_vars.BandanaOwned = false;
				_vars.VestmentOwned = false;
				_vars.HermansOwned = false;
				_vars.FedoraOwned = false;
				_vars.KaratedoBelt = false;
				_vars.GigaCollarOwned = false;
				_vars.KingsHatOwned = false;
				_vars.ApprenticeMaskOneOwned = false;
				_vars.FabianQuest = false;
				_vars.HowardQuest = false;
				_vars.SteveQuest = false;
				_vars.FeltonQuest = false;
				_vars.Experience = (double) 0;
				// Progress restarts at `Level` 1 with 1 skill point and `Experience` 0, so
				// `SkillPoints` is not derived from `Level` here as it is in the other resets.
				_vars.Level = (double) 1;
				_vars.SkillPoints = (double) 1;
				_vars.ThanatoDamage = 4;
				_vars.SkillMultiplier = 1;
				_vars.SophusQuest = (double) 0;
				_vars.CombatCount = 0;
				_vars.BloodCount = 0;
				_vars.CombatCount = 0;
				_vars.GobletCount = 0;
				_vars.CrownCount = 0;
				_vars.GreenJewelCount = 0;
				_vars.IndictCount = 0;
				_vars.JarCount = 0;
				_vars.MeatCount = 0;
				_vars.PerfectCount = 0;
				_vars.RedJewelCount = 0;
				_vars.SoupCount = 0;
				_vars.WipeCount = 0;
				_vars.gourdCount = 0;
				_vars.DemonChains = 0;
				_vars.gourdCount = 0;
				_vars.GSValue = 0;
				_vars.brokenNichirinsCount = 0;
				_vars.ShobuQuest = (double) 0;
				_vars.AngelQuest = (double) 0;
				_vars.SophusQuest = (double) 0;
				_vars.SiennaQuest = (double) 0;
				_vars.MarkusQuest = (double) 0;
				_vars.BasiliskQuest = (double) 0;
				_vars.KilobashHorn = (double) 0;
				_vars.SlayerQuest = 0;
				_vars.DemonQuest = (double) 0;
				_vars.SeveredHand = (double) 0;
				_vars.FirstTimeJoin = (double) 0;
				_vars.QuestCDHayaka = 0;
				_vars.GSValue = 0;
				_vars.Stone = (double) 0;
				_vars.SunOre = (double) 0;
				_vars.archaniacEssence = (double) 0;
				_vars.FabianQuestCD = (double) 0;
				_vars.HowardQuestCD = (double) 0;
				_vars.SteveQuestCD = (double) 0;
				_vars.FeltonQuestCD = (double) 0;
				_vars.markSyncDirty();
			}
			// `Race` is never changed by the wipe, so it still picks the starting `ThanatoType`
			// and `StaminaRegenRate`: Demons get "DemonBasic" and 0.5, every other race gets
			// "Rusty" and 0.25.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoType = "DemonBasic";
					_vars.StaminaRegenRate = 0.5;
					_vars.markSyncDirty();
				}
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoType = "Rusty";
					_vars.StaminaRegenRate = 0.25;
					_vars.markSyncDirty();
				}
			}
		}
		// The pickaxe has no count and is never used up. It only needs the slot set, no stun and
		// no active ability.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("pickaxe") && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// A lock of 30 covers both queued jobs below, which run after delays of 10 and 20.
				_vars.AbilityActive = (double) 30;
				_vars.markSyncDirty();
			}
			// Only players animate. On the client, the animation is written straight into the
			// entity's persistent data keys; on the server, it is broadcast instead.
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag data = ((Entity) entity).getPersistentData();
					data.putString("PlayerCurrentAnimation", "kimetsu_combat:pickaxemine");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else {
					// The server sends a `PlayPlayerAnimationMessage` with the entity id and the
					// animation id to every player in the entity's dimension, so other clients see
					// the swing too.
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(((Entity) entity).getId(), "kimetsu_combat:pickaxemine", true, true));
				}
			}
			{
				// `Mining` stays true until the delay-20 job below turns it off.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Mining = true;
				_vars.markSyncDirty();
			}
			// After a delay of 10, the job plays the swing sound and rolls the mining result; the
			// target block is read at that later moment, not at the press.
			KimetsuCombatMod.queueServerWork(10, () -> {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// The roll is stored in the entity's persistent data under "MineRandom" and read
				// back just below. The ray goes from the eye position for 2 blocks along the view
				// vector, checks block outlines and ignores fluids. Adding 0.5 and passing the
				// result through `BlockPos.containing` lands back on the same hit block.
				entity.getPersistentData().putDouble("MineRandom", Math.random());
				// Only pays out when the block looked at within two blocks is sun ore
				if ((world.getBlockState(BlockPos.containing((entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.OUTLINE,
						ClipContext.Fluid.NONE, entity)).getBlockPos().getX() + 0.5), (entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)),
						ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY()
						+ 0.5),
						(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
								entity)).getBlockPos().getZ()
								+ 0.5))))
						.getBlock() == KimetsuCombatModBlocks.SUN_ORE.get()) {
					// The roll splits the payout: a value of 0.1 or more gives Stone (90%), and a
					// lower value gives Sun Ore (10%). Example: 0.05 gives Sun Ore, 0.5 gives
					// Stone. The true flag shows the message on the action bar.
					if (entity.getPersistentData().getDouble("MineRandom") >= 0.1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Stone = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stone + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("+1 Stone!")), true);
					} else {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SunOre = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre + 1;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("§6+1 Sun Ore!")), true);
					}
				}
			});
			// Delay 20 ends the swing: `ItemUse` is cleared and `Mining` is set back to false.
			KimetsuCombatMod.queueServerWork(20, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ItemUse = "";
					_vars.Mining = false;
					_vars.markSyncDirty();
				}
			});
		}
		// The humanity potion is usable by a Demon or a Hybrid, and it turns either one into a
		// Slayer.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ZSlot.equals("humanity")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HumanityPotionCount >= 1 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			// Any other race, Slayer included, only gets a refusal line and keeps the potion.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Hybrid")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + (entity.getDisplayName().getString() + ("]:§4 " + "Why was I going to drink this again?")))), false);
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The potion is consumed before the conversion, and the slot is cleared when
					// this was the last one.
					_vars.AbilityActive = (double) 20;
					_vars.HumanityPotionCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HumanityPotionCount - 1;
					_vars.ItemUse = "humanity";
					_vars.markSyncDirty();
				}
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HumanityPotionCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ZSlot = "";
						_vars.markSyncDirty();
					}
				}
				{
					// The skill slots are emptied for both races, but `Style` is cleared only for
					// Demons, in the next block.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					_vars.markSyncDirty();
				}
				// This Demon check must run before `Race` is overwritten with "Slayer" below;
				// after that write it could never match. A Hybrid therefore keeps its `Style` and
				// `ThanatoType`.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoType = "Rusty";
						_vars.Style = "";
						_vars.markSyncDirty();
					}
				}
				{
					// `Race` becomes "Slayer" for both Demon and Hybrid, and the stat levels and
					// cooldowns restart from zero, with `Stamina` refilled to 100.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Race = "Slayer";
					_vars.SkillCount = 0;
					_vars.StyleLevel = 0;
					_vars.StaminaLevel = 0;
					_vars.HealthLevel = 0;
					_vars.KendoStrengthLevel = 0;
					_vars.KendoEnduranceLevel = 0;
					_vars.Stamina = (double) 100;
					_vars.SkillOneCD = 0;
					_vars.SkillTwoCD = 0;
					_vars.SkillThreeCD = 0;
					_vars.SkillFourCD = 0;
					_vars.SkillFiveCD = 0;
					_vars.SkillSixCD = 0;
					_vars.SkillSevenCD = 0;
					_vars.SkillEightCD = 0;
					_vars.SkillNineCD = 0;
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Refunds one skill point per `Level` and clears six quest counters and all
					// passive flags; `KokuroQuest` and `MichikiniQuest` are not reset here.
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level;
					_vars.ShobuQuest = (double) 0;
					_vars.BasiliskQuest = (double) 0;
					_vars.MarkusQuest = (double) 0;
					_vars.SiennaQuest = (double) 0;
					_vars.AngelQuest = (double) 0;
					_vars.SophusQuest = (double) 0;
					_vars.STW = false;
					_vars.SteelStomach = false;
					_vars.ShoulderBash = false;
					_vars.Rush = false;
					_vars.Lunge = false;
					_vars.KendoMastery = false;
					_vars.DoubleJump = false;
					_vars.FeatherFalling = false;
					_vars.KendoBasics = false;
					_vars.BodyTraining = false;
					_vars.Bravery = false;
					_vars.DashMastery = false;
					_vars.LimitlessRegeneration = false;
					_vars.BodyAbsorption = false;
					_vars.markSyncDirty();
				}
				// Delay 20 matches the `AbilityActive` of 20 set for this potion; the job only
				// clears `ItemUse`.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			}
		}
	}
}
