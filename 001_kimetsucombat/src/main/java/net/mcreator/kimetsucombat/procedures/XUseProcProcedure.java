/*
 * Applies whichever consumable is bound to the player's XSlot. It spends one from that item's
 * count and changes the per-entity variables stored under PLAYER_VARIABLES. execute runs a chain
 * of independent if blocks, one per XSlot key. No block sets XSlot to a different key, so at most
 * one block matches per call. Each block needs Stunned and AbilityActive below 1, then sets
 * AbilityActive and ItemUse, edits fields, calls markSyncDirty after each group of writes, and
 * queues delayed work through queueServerWork to finish the effect and clear ItemUse. Race gates
 * most items, and a wrong race gets a chat line, plus a status effect for two items.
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

/**
 * Holds no fields; all state lives in the entity's attached variables and its persistent data.
 */
public class XUseProcProcedure {
	/**
	 * x, y, z only place sounds, and world plays them and looks up the targeted block for the
	 * pickaxe; every variable comes from entity, and a null entity returns before any read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// Only the muzan block assigns and reads this; it holds the style roll.
		double random = 0;
		// Meat has no race check: the key must be meat, at least one must be held, and both
		// Stunned and AbilityActive must be below 1.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("meat") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).MeatCount >= 1
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			{
				// 24 equals the three delays of 8 queued below; while AbilityActive is 1 or more,
				// every block in this method refuses to start.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 24;
				_vars.MeatCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).MeatCount - 1;
				_vars.markSyncDirty();
			}
			// Reads the count after the decrement, so with one meat left it reaches 0 here and the
			// slot is emptied; the next press then matches no key.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).MeatCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.XSlot = "";
					_vars.markSyncDirty();
				}
			}
			{
				// ItemUse marks the meat use until the last delayed stage clears it, even when the
				// slot was just emptied.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.ItemUse = "meat";
				_vars.markSyncDirty();
			}
			// Three nested delays of 8 each add 10 Hunger, at offsets 8, 16 and 24, so one meat
			// gives 30 Hunger in steps; each stage queues the next only when it runs.
			KimetsuCombatMod.queueServerWork(8, () -> {
				{
					// Each delayed stage reads the variables again when it runs instead of reusing
					// values from the first call.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Hunger = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Hunger + 10;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(8, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Hunger = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Hunger + 10;
						_vars.markSyncDirty();
					}
					// The last stage also clears ItemUse, which ends the meat use.
					KimetsuCombatMod.queueServerWork(8, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Hunger = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Hunger + 10;
							_vars.ItemUse = "";
							_vars.markSyncDirty();
						}
					});
				});
			});
		}
		// Soup has the same slot, count, stun and ability checks as meat.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("soup") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SoupCount >= 1
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			// Only Slayer or Hybrid can use soup; any other race keeps the soup and sees a refusal
			// line.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Hybrid")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// AbilityActive 25 matches the single delay of 25 queued below.
					_vars.AbilityActive = 25;
					_vars.SoupCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SoupCount - 1;
					_vars.ItemUse = "soup";
					_vars.markSyncDirty();
				}
				// With one soup left the count reaches 0 here and the slot is cleared.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SoupCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.XSlot = "";
						_vars.markSyncDirty();
					}
				}
				// After 25, adds 15 Hunger in one step and clears ItemUse.
				KimetsuCombatMod.queueServerWork(25, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Hunger = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Hunger + 15;
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				// Sent on the server only, so the line appears once; false puts it in chat rather
				// than the action bar, and the section-sign code colors the text after it.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + entity.getDisplayName().getString()) + "]:" + "\u00A74" + " This is fucking disgusting! I only eat quality flesh."), false);
			}
		}
		// This item uses IndictCount as its stock and the usual stun and ability checks.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("breathindict") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).IndictCount >= 1
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			// Only Slayer or Hybrid can drink it; other races keep it and get a refusal line.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Hybrid")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.IndictCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).IndictCount - 1;
					_vars.ItemUse = "breathindict";
					_vars.markSyncDirty();
				}
				// Empties the slot once the last one is used.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).IndictCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.XSlot = "";
						_vars.markSyncDirty();
					}
				}
				{
					// Respec: clears all nine skill slots and Style, the trained levels and every
					// skill cooldown, and refills Stamina to 100.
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
					_vars.Style = "";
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
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				// Runs the attribute command as this entity at permission level 4, so @s targets
				// it, with CommandSource.NULL so no output is echoed; skipped on the client or
				// when there is no server.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							("attribute @s generic.max_health base set 100"));
				{
					// Refunds skill points equal to Level, zeroes the listed quest progress and
					// turns off every listed perk; for example, a level 7 player ends with 7
					// points to spend.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level;
					_vars.ShobuQuest = 0.0;
					_vars.BasiliskQuest = 0.0;
					_vars.MarkusQuest = 0.0;
					_vars.SiennaQuest = 0.0;
					_vars.AngelQuest = 0.0;
					_vars.SophusQuest = 0.0;
					_vars.KokuroQuest = 0.0;
					_vars.MichikiniQuest = 0.0;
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
				// Clears ItemUse after 20, the value AbilityActive was set to above.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
				// An Insect ThanatoType becomes Rusty; any other type is left as it is.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoType).equals("Insect")) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoType = "Rusty";
						_vars.markSyncDirty();
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + entity.getDisplayName().getString()) + "]:" + "\u00A74" + " This is vile. I'm not going to drink this."), false);
			}
		}
		// The gourd uses gourdCount as its stock and the usual stun and ability checks.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("gourd") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).gourdCount >= 1 && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1))
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			// Only Slayer or Hybrid can use a gourd; others get a refusal line.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Hybrid")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// AbilityActive 100 matches the delay of 100 that clears ItemUse below.
					_vars.AbilityActive = 100;
					_vars.gourdCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).gourdCount - 1;
					// Each gourd raises BreathLevel by one; the cap of 10 is applied only after
					// this write.
					_vars.BreathLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathLevel + 1;
					_vars.ItemUse = "gourd";
					_vars.markSyncDirty();
				}
				// On the server the sound is sent to nearby players with no one excluded; on a
				// client it plays only locally, so either side can run this.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Empties the slot when the last gourd is used.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).gourdCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.XSlot = "";
						_vars.markSyncDirty();
					}
				}
				// Clamps BreathLevel at 10: a player at 10 goes to 11 above and is set back here,
				// so a gourd used at the cap is spent for no gain.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathLevel >= 10) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BreathLevel = 10;
						_vars.markSyncDirty();
					}
				}
				// Clears ItemUse after 100, matching AbilityActive.
				KimetsuCombatMod.queueServerWork(100, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + entity.getDisplayName().getString()) + "]:" + "\u00A74" + " I have no use for this garbage."), false);
			}
		}
		// Blood is keyed as muzan in the slot but uses BloodCount and sets ItemUse to blood.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("muzan") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BloodCount >= 1
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			// Only a Demon gains anything; other races keep the blood and get blindness and a chat
			// line.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
				{
					// Style is cleared here and then rolled again below, and skills, levels and
					// cooldowns are reset.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.BloodCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BloodCount - 1;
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
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				// Same max-health reset as the other respec paths.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							("attribute @s generic.max_health base set 100"));
				{
					// Refunds points equal to Level and clears the perks; quest progress is kept
					// on this path.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level;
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
				// Math.random gives a value in [0, 1), so exactly one of the seven style bands
				// below matches.
				random = Math.random();
				// Four common styles split the bottom 80% into bands 0.2 wide, 20% each; for
				// example, 0.45 lies in (0.4, 0.6] and gives Temari.
				if (random <= 0.8) {
					// The lowest band includes 0 and 0.2; each later band excludes its lower edge,
					// so boundaries never match twice.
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
				// Three rare styles share the top 20%, about 6.7% each; for example, 0.9 lies in
				// (0.867, 0.934] and gives String.
				if (random > 0.8) {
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
					// Since the roll is always below 1, this band in effect covers 0.934 up to but
					// not including 1.
					if (random > 0.934 && random <= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Style = "Arrow";
							_vars.markSyncDirty();
						}
					}
				}
				// Empties the slot when the last blood is used.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BloodCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.XSlot = "";
						_vars.markSyncDirty();
					}
				}
				// Clears ItemUse after 20, matching AbilityActive.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				// Blindness lasts 80 ticks at amplifier 1, with ambient and visibility both false;
				// no count is spent and AbilityActive is left unchanged.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80, 1, false, false));
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + entity.getDisplayName().getString()) + "]:" + "\u00A74" + " This tastes disgusting... I better stop drinking it..."),
							false);
			}
		}
		// This item uses CombatCount as its stock and the usual stun and ability checks.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("combat") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CombatCount >= 1
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			// Only a Demon gains anything; other races get nausea and a chat line.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.CombatCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CombatCount - 1;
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
					// Gives the DemonBasic weapon type; Style is left as it was, unlike the blood
					// path.
					_vars.ThanatoType = "DemonBasic";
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
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				// Same max-health reset as the other respec paths.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							("attribute @s generic.max_health base set 100"));
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Refunds points equal to Level and clears the perks; quest progress is kept.
					_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level;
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
				// Empties the slot when the last one is used.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CombatCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.XSlot = "";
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
				// Non-demons get 80 ticks of Confusion, the vanilla nausea effect, at amplifier 1,
				// and keep the item.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 80, 1, false, false));
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + entity.getDisplayName().getString()) + "]:" + "\u00A74" + " This tastes bitter... I better stop drinking it..."),
							false);
			}
		}
		// The wipe has no race check, so any race can use it.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("wipe") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).WipeCount >= 1
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 25;
				// WipeCount is zeroed anyway by the full reset below, whatever this decrement
				// leaves.
				_vars.WipeCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).WipeCount - 1;
				_vars.ItemUse = "wipe";
				_vars.markSyncDirty();
			}
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).WipeCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.XSlot = "";
					_vars.markSyncDirty();
				}
			}
			// Clears ItemUse after 25, matching AbilityActive.
			KimetsuCombatMod.queueServerWork(25, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ItemUse = "";
					_vars.markSyncDirty();
				}
			});
			// The notice goes to chat, and the reset runs right after it in the same call.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						("\u00A7c<!> NOTICE: " + "\u00A76" + "Please rejoin the game to see your effects take place. You will be redoing the tutorial as you have been fully wiped.")),
						false);
			{
				// First reset pass: demon cores, the humanity potion count, breath progress,
				// trained levels and skill cooldowns, with Stamina back to 100.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.demonCores = 0;
				_vars.KokuroQuest = 0.0;
				_vars.MichikiniQuest = 0.0;
				_vars.HumanityPotionCount = 0;
				_vars.BreathBar = 0;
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
			// Max health goes back to 100, as on every respec path.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						("attribute @s generic.max_health base set 100"));
			{
				// Second pass returns the profile to its starting state: perks and debounce flags,
				// owned cosmetics, skills and Style, both slots, every item count, quest flags,
				// progress and cooldowns, Level 1 with 1 skill point and 0 Experience,
				// ThanatoDamage 4 and SkillMultiplier 1.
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
				_vars.Experience = 0;
				_vars.Level = 1;
				_vars.SkillPoints = 1;
				_vars.ThanatoDamage = 4;
				_vars.SkillMultiplier = 1;
				_vars.SophusQuest = 0.0;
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
				_vars.DemonChains = 0.0;
				_vars.gourdCount = 0;
				_vars.GSValue = 0.0;
				_vars.brokenNichirinsCount = 0.0;
				_vars.ShobuQuest = 0.0;
				_vars.AngelQuest = 0.0;
				_vars.SophusQuest = 0.0;
				_vars.SiennaQuest = 0.0;
				_vars.MarkusQuest = 0.0;
				_vars.BasiliskQuest = 0.0;
				_vars.KilobashHorn = 0.0;
				_vars.SlayerQuest = 0.0;
				_vars.DemonQuest = 0.0;
				_vars.SeveredHand = 0.0;
				// FirstTimeJoin goes back to 0 along with the rest of the profile, which the chat
				// notice ties to redoing the tutorial.
				_vars.FirstTimeJoin = 0.0;
				_vars.QuestCDHayaka = 0.0;
				_vars.GSValue = 0.0;
				_vars.Stone = 0.0;
				_vars.SunOre = 0.0;
				_vars.archaniacEssence = 0.0;
				_vars.FabianQuestCD = 0.0;
				_vars.HowardQuestCD = 0.0;
				_vars.SteveQuestCD = 0.0;
				_vars.FeltonQuestCD = 0.0;
				_vars.markSyncDirty();
			}
			// Race itself survives the wipe and picks the base weapon type and stamina regen:
			// Demon gets DemonBasic and 0.5, any other race Rusty and 0.25.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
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
		// The pickaxe is never spent: it stays in the slot and only needs the stun and ability
		// checks, nested here instead of joined to the key test.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("pickaxe")) {
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1))) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// AbilityActive 30 is longer than both delays queued below, so a new swing
					// cannot start before this one has ended.
					_vars.AbilityActive = 30;
					_vars.markSyncDirty();
				}
				// Players only: a client-side call stores the animation request in persistent-data
				// keys, while the server sends a PlayPlayerAnimationMessage with this entity id to
				// every player in the same dimension.
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag _tag = entity.getPersistentData();
						_tag.putString("PlayerCurrentAnimation", "kimetsu_combat:pickaxemine");
						_tag.putBoolean("OverrideCurrentAnimation", true);
						_tag.putBoolean("FirstPersonAnimation", true);
					} else {
						// The cast to ServerLevel is reached only when isClientSide is false.
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:pickaxemine", true, true));
					}
				}
				{
					// Mining stays true until the delay of 20 below clears it.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Mining = true;
					_vars.markSyncDirty();
				}
				// At 10, plays the swing sound, rolls the reward and checks the block being looked
				// at.
				KimetsuCombatMod.queueServerWork(10, () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// The roll is kept in the entity's persistent data and read back a few lines
					// later in the same task.
					entity.getPersistentData().putDouble("MineRandom", Math.random());
					// Casts a ray from the eyes 2 blocks along the view, against block outlines
					// and ignoring fluids, and looks up the block at the centre of the hit
					// position; only a SUN_ORE block gives a reward. The ray is cast three times
					// with the same inputs, once for each coordinate.
					if (world.getBlockState(BlockPos.containing(entity
							.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.getBlockPos().getX() + 0.5,
							entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).getBlockPos().getY() + 0.5,
							entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).getBlockPos().getZ() + 0.5)).getBlock() == KimetsuCombatModBlocks.SUN_ORE.get()) {
						// A roll of 0.1 or more gives Stone (90%) and a lower roll gives Sun Ore
						// (10%); for example, 0.05 gives Sun Ore. Passing true shows the reward in
						// the action bar.
						if (entity.getPersistentData().getDouble("MineRandom") >= 0.1) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Stone = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stone + 1;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("+1 Stone!")), true);
						} else {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SunOre = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SunOre + 1;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + "\u00A76") + "+1 Sun Ore!"), true);
						}
					}
				});
				// At 20, ends the swing by clearing ItemUse and Mining.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.Mining = false;
						_vars.markSyncDirty();
					}
				});
			}
		}
		// The humanity potion uses HumanityPotionCount as its stock and the usual stun and ability
		// checks.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).XSlot).equals("humanity") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HumanityPotionCount >= 1
				&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) && (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)))) {
			// Demons and Hybrids can drink it; a Slayer gets only a refusal line.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Hybrid")) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.HumanityPotionCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HumanityPotionCount - 1;
					_vars.ItemUse = "humanity";
					_vars.markSyncDirty();
				}
				// Empties the slot when the last potion is used.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HumanityPotionCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.XSlot = "";
						_vars.markSyncDirty();
					}
				}
				{
					// Clears all nine skill slots for both races.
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
				// This check must come before Race is overwritten below, or it could never pass; a
				// Demon also gets ThanatoType Rusty and loses Style, while a Hybrid keeps both.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoType = "Rusty";
						_vars.Style = "";
						_vars.markSyncDirty();
					}
				}
				{
					// Every drinker ends as a Slayer, with trained levels and cooldowns reset and
					// Stamina back to 100.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Race = "Slayer";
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
					_vars.SoryuuLevel = 0;
					_vars.GSValue = 0;
					_vars.markSyncDirty();
				}
				// Max health goes back to 100, as on the other respec paths.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							("attribute @s generic.max_health base set 100"));
				{
					// Refunds points equal to Level, clears the perks and six quest values;
					// KokuroQuest and MichikiniQuest are left as they are, unlike on the
					// breathindict path.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level;
					_vars.ShobuQuest = 0;
					_vars.BasiliskQuest = 0;
					_vars.MarkusQuest = 0;
					_vars.SiennaQuest = 0;
					_vars.AngelQuest = 0;
					_vars.SophusQuest = 0;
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
				// Clears ItemUse after 20, matching AbilityActive.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ItemUse = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				// Only a Slayer reaches this branch, since the other races allowed here went down
				// the first branch.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + entity.getDisplayName().getString()) + "]:" + "\u00A74" + " Why was I going to drink this again?"), false);
			}
		}
	}
}
