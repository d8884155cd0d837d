/*
 * Runs one step of an NPC conversation that can convert a player whose Race is "Slayer" into a
 * "Hybrid". Each call by a Slayer raises a counter kept in the entity's persistent NBT data. The
 * counter value picks the step: an introduction, then a request for 5 blood, then a conversion
 * attempt on every later call. The conversion spends the blood, drops health, applies blindness
 * and nausea, and resets the mod's synced player variables to a Hybrid baseline. Chat lines are
 * sent only from the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShogaTalkProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double randomChoice = 0;
		double uuid = 0;
		// Only Slayers advance the conversation. Anyone else gets the fallback line, and their
		// counter is left alone. The conversion sets Race to "Hybrid", so a converted player falls
		// into that fallback on every later call.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
			{
				// The counter is raised before it is tested, so the first call sees 1. Calls one
				// and two give the two dialogue lines. From the third call on, the counter is 3,
				// 4, 5 and so on, and every one of those values passes the ">= 3" test.
				double _setval = entity.getPersistentData().getDouble("Shoga1Talk") + 1;
				entity.getPersistentData().putDouble("Shoga1Talk", _setval);
			}
			if (entity.getPersistentData().getDouble("Shoga1Talk") == 1) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A74[Shoga]:\u00A7f If you managed to find me here that means you know what I offer. I'm an ambassador of Red John. I can help convert you into a Hybrid, but it's by no means easy."), false);
			}
			if (entity.getPersistentData().getDouble("Shoga1Talk") == 2) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A74[Shoga]:\u00A7f Alright, if you're ready give me 5 Muzan Bloods. With that blood I can convert you. It'll hurt very badly."), false);
			}
			if (entity.getPersistentData().getDouble("Shoga1Talk") >= 3) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BloodCount >= 5) {
					if (world instanceof Level _level) {
						// On the server the sound goes to nearby players with no excluded
						// listener. On a client it plays only locally. Either way it plays at
						// volume 1 and half pitch.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:markawakening")), SoundSource.PLAYERS, 1, (float) 0.5);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:markawakening")), SoundSource.PLAYERS, 1, (float) 0.5, false);
						}
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// The 5 blood is taken before the reset below, and that reset does not
						// touch BloodCount, so a player with 7 blood is left with 2.
						_vars.BloodCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BloodCount - 5;
						_vars.markSyncDirty();
					}
					// Health is set directly to 2 points (one heart) rather than dealt as damage.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) 2);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A74[Shoga]:\u00A7f Red John is happy to have you join our side, " + entity.getDisplayName().getString()
								+ ". For what it's worth, you can actually do something meaningful with your life now."), false);
					// Both effects last 200 ticks (10 seconds) at amplifier 5, with the ambient
					// flag and particles turned off.
					if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
						_livEnt.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 5, false, false));
					if (entity instanceof LivingEntity _livEnt2 && !_livEnt2.level().isClientSide())
						_livEnt2.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 5, false, false));
					// Reset all progression and turn the player into a Hybrid
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BreathBar = 0;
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
						_vars.GSValue = 0;
						_vars.SoryuuLevel = 0;
						// Skill points are refunded as the player's full Level, so a level 12
						// player starts as a Hybrid with 12 points and all skill slots emptied.
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level;
						_vars.SophusQuest = 0;
						_vars.AngelQuest = 0;
						_vars.BasiliskQuest = 0;
						_vars.SiennaQuest = 0;
						_vars.MarkusQuest = 0;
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
						_vars.Race = "Hybrid";
						_vars.SpawnLocation = "Demon Base";
						_vars.StaminaRegenRate = 0.5;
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
				} else {
					// The counter is not touched on refusal and stays at 3 or above. A player who
					// had 3 blood on the third call can come back with 5 and convert on the next
					// talk without replaying the first two lines.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"\u00A74[Shoga]:\u00A7f You don't got the blood. I need 5. Come back when you got the goods, I can't source all these conversions myself."), false);
				}
			}
		} else {
			// Non-Slayers, including players already converted to Hybrid, get this greeting with
			// their display name.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A74[Shoga]:\u00A7f Hey " + entity.getDisplayName().getString() + ". I can't really do anything for you right now."), false);
		}
	}
}
