/*
 * Runs the poison-recharge skill for an entity. If the skill's slot, the ability state and the
 * stun state allow it, the method starts the slot's cooldown, sets AbilityActive and
 * BreathRetainer, and queues a task with a delay of 1. If the ability is still active when that
 * task runs, it plays a sheathe sound and toggles ThanatoEquipped through nested delayed tasks. It
 * also starts the poisonrecharge player animation and moves the "InsectPoison" persistent-data
 * string one step along its cycle.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class PoisonRechargeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If no slot holds this skill, skillcd and skillnum stay 0. The gate below then still
		// passes, but skillnum 0 matches no cooldown branch, so the effect runs without starting
		// any cooldown.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "poisonrecharge";
		cooldown = 20;
		// Slots are scanned from One to Nine, and the first slot whose name equals
		// "poisonrecharge" wins. If the skill sits in slots 2 and 5, only SkillTwoCD is read and
		// later set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD);
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD);
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD);
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD);
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD);
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD);
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD);
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD);
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD);
			skillnum = 9;
		}
		// All three values must be exactly 0. Any remaining cooldown, an ability already active,
		// or a nonzero Stunned value makes the call do nothing, with no message. Because
		// AbilityActive is set to 15 below, a repeat call is refused until that value is back to
		// 0.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) && (skillcd == 0)) {
			if (skillnum == 1) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					double _setval = cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
			{
				// AbilityActive is written before the task is queued, so the task's check finds it
				// nonzero unless something else resets it to 0 during the delay.
				double _setval = 15;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 200;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRetainer = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The lambda captures world, the coordinates and entity, and re-reads the attachment
			// when it runs. Its check therefore sees the values current at run time, not those at
			// the call.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0)) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server, playSound with a null player sends the sound to every
							// nearby listener, including this entity. On the client,
							// playLocalSound plays it only locally. Both use volume 1 and pitch
							// 1.5 at the x, y, z passed in, not at the entity's current position.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sheathe")), SoundSource.PLAYERS, 1, 1.5f);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sheathe")), SoundSource.PLAYERS, 1, 1.5f, false);
						}
					}
					// Timeline counted from the call: at +1 ThanatoEquipped becomes true, at +1+5
					// = +6 it is set false, and at +6+10 = +16 it is set true again. It ends true
					// whatever its earlier value.
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
						{
							boolean _setval = true;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
					KimetsuCombatMod.queueServerWork(5, () -> {
						{
							boolean _setval = false;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						KimetsuCombatMod.queueServerWork(10, () -> {
							{
								boolean _setval = true;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = _setval;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
					if (entity instanceof Player) {
						// The client path stores the animation name and two flags in persistent
						// data for local use. The server path instead sends
						// PlayPlayerAnimationMessage, carrying the entity id, that name and two
						// true flags, to every player in the dimension.
						if ((entity.level()).isClientSide()) {
							{
								final String _setval = "kimetsu_combat:poisonrecharge";
								final CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", _setval);
							}
							entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:poisonrecharge", true, true));
						}
					}
					// Cycle the poison type: Normal -> Concentrated -> Diluted -> Multiplier -> Normal
					if ((entity.getPersistentData().getString("InsectPoison")).equals("")) {
						entity.getPersistentData().putString("InsectPoison", ("Normal"));
						// The second argument true sends each message to the action bar, and only
						// from the server copy of a player. The leading § codes set the text
						// colour.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§5Poison set to normal."), true);
					} else if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
						entity.getPersistentData().putString("InsectPoison", ("Normal"));
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§5Poison set to normal."), true);
					} else if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
						entity.getPersistentData().putString("InsectPoison", ("Multiplier"));
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§aPoison set to multiplier."), true);
					} else if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
						entity.getPersistentData().putString("InsectPoison", ("Diluted"));
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§dPoison set to diluted."), true);
					} else if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
						entity.getPersistentData().putString("InsectPoison", ("Concentrated"));
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§1Poison set to concentrated."), true);
					}
				}
			});
		}
	}
}
