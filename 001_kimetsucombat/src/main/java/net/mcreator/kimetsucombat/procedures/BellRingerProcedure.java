/*
 * Starts a timed counter stance for the skill "bellringer". The procedure first finds which of
 * nine skill slots holds that skill. If the player is not mid-ability, not stunned, off cooldown
 * in that slot and has at least 15 stamina, it starts that slot's cooldown and sets AbilityActive.
 * After a queued delay of 1, if AbilityActive is still positive, it sets the Counter and
 * HyperArmor flags, plays the block animation, spends 15 stamina and plays a sound. A nested delay
 * of 30 later clears both flags and plays unblock, but only if Counter still names this skill. All
 * state lives in the entity's player variables.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class BellRingerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		skillname = "bellringer";
		// This value is written into whichever SkillNCD field matches the slot found below.
		cooldown = 440;
		// Slots are tested from one to nine and the first match wins, so a skill placed in two
		// slots only uses the lower one. If no slot matches, skillnum and skillcd both stay 0.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All four conditions must hold. Stamina is only checked here; the 15 is deducted later
		// inside the delayed task. For example, a player with 20 stamina passes this check and
		// ends at 5.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 15) {
			// The cooldown goes into the matched slot, so later calls fail the skillcd == 0 test
			// until that field is brought back to 0.
			if (skillnum == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOneCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwoCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThreeCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFourCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFiveCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSixCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSevenCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEightCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNineCD = cooldown;
					_vars.markSyncDirty();
				}
			}
			{
				// A nonzero AbilityActive makes the gate's AbilityActive == 0 test fail, which
				// blocks any other activation until it returns to 0.
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 30;
				_vars.markSyncDirty();
			}
			// The task rechecks AbilityActive when it runs. If it was reset to 0 during the delay,
			// no counter is set, no stamina is spent and no sound plays.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Counter records this skill's name so the nested reset can tell whether
						// the counter it set is still the current one. HyperArmor is set to
						// "Counter" alongside it.
						_vars.Counter = "bellringer";
						_vars.HyperArmor = "Counter";
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						// On the client, the animation is requested through persistent-data keys.
						// On the server, a PlayPlayerAnimationMessage with the player's id goes to
						// every player in the same dimension.
						if (_player.level().isClientSide()) {
							CompoundTag data = _player.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:block");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:block", true, true));
						}
					}
					// The reset only runs while Counter still equals "bellringer". If something
					// else changed or cleared Counter first, the flags and animation are left as
					// they are.
					KimetsuCombatMod.queueServerWork(30, () -> {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Counter.equals("bellringer")) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Counter = "";
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag data = _player.getPersistentData();
									data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:unblock", true, true));
								}
							}
						}
					});
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// The current stamina is read at this point, so any change made during the
						// delay is included before subtracting 15.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 15;
						_vars.markSyncDirty();
					}
					// On the server, passing a null player sends the sound to everyone nearby. On
					// the client, it plays locally only. The volume is 2 and the pitch is 1, at
					// the passed-in x, y, z rather than the entity's position.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 2, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 2, 1, false);
						}
					}
				}
			});
		}
	}
}
