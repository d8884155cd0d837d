/*
 * Runs one step of a conversation with a non-player character, and the step depends on the
 * speaker's stored race. For a Slayer, a counter in the entity's persistent data goes up on every
 * call. The first two calls only show chat lines. Any later call turns the player into a Demon and
 * wipes their progression in the shared player-variables attachment. Any other race gets a single
 * fixed greeting, and no state changes.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RedJohnTalkProcedure
{
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity)
	{
		if (sourceentity == null) return;
		double num = 0;
		double num2 = 0;
		if (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer"))
		{
			// The counter is read back after this write, so the first call sees 1. Nothing here
			// resets it, and because the Demon conversion changes Race, later calls take the else
			// branch instead.
			sourceentity.getPersistentData().putDouble("RedJohn1Talk", (sourceentity.getPersistentData().getDouble("RedJohn1Talk") + 1));
			if (sourceentity.getPersistentData().getDouble("RedJohn1Talk") == 1)
			{
				// Messages are sent only on the server side, so each one reaches the player once.
				// The false argument sends them to chat rather than the action bar.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§4[Red John]:§f Hello. You are unsure of who you are. I can help you find yourself. Become something that supersedes your human limitations."), false);
			}
			if (sourceentity.getPersistentData().getDouble("RedJohn1Talk") == 2)
			{
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4[Red John]:§f The only thing we are all equal in is death. You've doomed yourself to an angry endless search for a vengenace you will never have. I would call that a curse, wouldn't you? It's best to forget. It's not something worth ruining your life over. If you're ready to move on, talk to me once more."), false);
			}
			// From the third talk on, the slayer is turned into a demon and their progression is reset
			if (sourceentity.getPersistentData().getDouble("RedJohn1Talk") >= 3)
			{
				if (world instanceof Level _level)
				{
					// On the server, playSound with a null player sends the sound to everyone
					// nearby, the speaker included. On the client, playLocalSound plays it only
					// for that client, with no distance delay.
					if (!_level.isClientSide())
					{
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:vhs")),
								SoundSource.PLAYERS, 1, 1);
					}
					else
					{
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:vhs")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Health is set to a fixed 2, which is one heart, whatever the current or maximum
				// health is.
				if (sourceentity instanceof LivingEntity _entity)
					_entity.setHealth(2);
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§4[Red John]:§f Welcome to the family, " + sourceentity.getDisplayName().getString()
							+ ". I'm glad to see you free yourself from the shackles and constraints that existed in your humanity. You have been given new life; new opportunity. Flourish."), false);
				// Both effects last 200 ticks, which is 10 seconds at 20 ticks per second, at
				// amplifier 5, with the ambient and visible-particle flags turned off.
				if (sourceentity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 5, false, false));
				if (sourceentity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 5, false, false));
				{
					// Every progression field goes back to a starting value. Levels, cooldowns,
					// quest stages and learned perks become zero or false, skill slots become
					// empty strings, Stamina refills to 100 and the regen rate becomes 0.5.
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = 0;
					;
					_vars.BreathRed = 0;
					;
					_vars.BreathRed2 = 0;
					;
					_vars.SoryuuLevel = 0;
					;
					_vars.SkillCount = 0;
					;
					_vars.StyleLevel = 0;
					;
					_vars.StaminaLevel = 0;
					;
					_vars.HealthLevel = 0;
					;
					_vars.KendoStrengthLevel = 0;
					;
					_vars.KendoEnduranceLevel = 0;
					;
					_vars.Stamina = 100;
					;
					_vars.SkillOneCD = 0;
					;
					_vars.SkillTwoCD = 0;
					;
					_vars.SkillThreeCD = 0;
					;
					_vars.SkillFourCD = 0;
					;
					_vars.SkillFiveCD = 0;
					;
					_vars.SkillSixCD = 0;
					;
					_vars.SkillSevenCD = 0;
					;
					_vars.SkillEightCD = 0;
					;
					_vars.SkillNineCD = 0;
					;
					_vars.GSValue = 0;
					;
					_vars.SoryuuLevel = 0;
					;
					// Skill points are refunded to match the player's Level; for example, a Level
					// 12 player gets 12 points to spend again.
					_vars.SkillPoints = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level;
					;
					_vars.SophusQuest = 0;
					;
					_vars.AngelQuest = 0;
					;
					_vars.BasiliskQuest = 0;
					;
					_vars.SiennaQuest = 0;
					;
					_vars.MarkusQuest = 0;
					;
					_vars.SlayerQuest = 0;
					;
					_vars.DemonQuest = 0;
					;
					_vars.STW = false;
					;
					_vars.SteelStomach = false;
					;
					_vars.ShoulderBash = false;
					;
					_vars.Rush = false;
					;
					_vars.Lunge = false;
					;
					_vars.KendoMastery = false;
					;
					_vars.DoubleJump = false;
					;
					_vars.FeatherFalling = false;
					;
					_vars.KendoBasics = false;
					;
					_vars.BodyTraining = false;
					;
					_vars.Bravery = false;
					;
					_vars.DashMastery = false;
					;
					_vars.LimitlessRegeneration = false;
					;
					_vars.BodyAbsorption = false;
					;
					_vars.GripDebounce = false;
					;
					_vars.CarryDebounce = false;
					;
					_vars.LimitlessRegeneration = false;
					;
					_vars.STWOn = false;
					;
					// Setting Race to Demon stops the conversion from running twice, because the
					// outer check needs Race to be Slayer.
					_vars.Race = ("Demon");
					_vars.ThanatoType = ("DemonBasic");
					_vars.Style = ("");
					_vars.SpawnLocation = ("Demon Base");
					_vars.StaminaRegenRate = 0.5;
					;
					_vars.SkillOne = ("");
					_vars.SkillTwo = ("");
					_vars.SkillThree = ("");
					_vars.SkillFour = ("");
					_vars.SkillFive = ("");
					_vars.SkillSix = ("");
					_vars.SkillSeven = ("");
					_vars.SkillEight = ("");
					_vars.SkillNine = ("");
					// A single markSyncDirty after all the writes flags the whole attachment for
					// syncing.
					_vars.markSyncDirty();
				}
			}
		}
		else
		{
			// Reached for any Race other than Slayer, including a player just converted above. The
			// talk counter is not touched here.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("§4[Red John]:§f Hello " + sourceentity.getDisplayName().getString()
								+ ". It's good to see a new demon arise in our family. Now is not a good time, however. We can conversate a different day."),
						false);
		}
	}
}
