/*
 * Runs the "flamedance" counter skill for an entity whose per-player variables list it in one of
 * nine skill slots. The call first finds the slot and its cooldown, then checks the activation
 * gates. If they pass, it starts that slot's cooldown, marks an ability active and schedules the
 * actual stance one tick later. That task spends breath, arms the counter state, plays the
 * animation and sound, and schedules a second task 25 ticks on that disarms the counter if it is
 * still set. All state lives in the PLAYER_VARIABLES attachment, so each queued task rereads it
 * when it runs rather than using values captured here.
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

public class FlameDanceProcedure {
	/**
	 * The x, y and z arguments are used only as the position of the counter sound; everything else
	 * comes from the entity's attachment.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double distance = 0;
		double gapping = 0;
		double wait = 0;
		skillname = "flamedance";
		cooldown = 1200;
		// Slots are compared in order one to nine and the first match wins. If no slot holds
		// "flamedance", skillnum and skillcd stay 0, so the gates below still pass and no cooldown
		// field is written.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three values must be exactly zero. Any remaining cooldown on the matched slot, an
		// ability already running, or a stun makes the call do nothing at all.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Breath is only checked here and is deducted a tick later. For example, BreathBar 45
			// passes now and becomes 5 when the queued task runs, if nothing changed it in
			// between.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 40) {
				// skillnum picks which slot's CD field receives the cooldown of 1200, mirroring
				// the lookup above.
				if (skillnum == 1) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 2) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 3) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 4) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 5) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 6) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 7) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 8) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (skillnum == 9) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD = (double) cooldown;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Setting AbilityActive to 25 makes the zero check at the top reject repeated
				// activations. The queued task requires it to still be at least 1, so anything
				// that clears it during that tick cancels the stance and the breath cost.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 25;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				// enter the counter stance one tick later, if the ability is still active
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRetainer = 200;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 40;
						// Counter and HyperArmor are plain strings read elsewhere. The closing
						// task below matches the exact text "flamedance", so both spellings must
						// stay in step.
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter = "flamedance";
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = "Counter";
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player) {
							// On the client the animation is requested by writing keys into the
							// player's persistent data. On the server a PlayPlayerAnimationMessage
							// is sent to every player in the same dimension instead.
							if (_player.level().isClientSide()) {
								CompoundTag _animData = _player.getPersistentData();
								_animData.putString("PlayerCurrentAnimation", "kimetsu_combat:flamedance");
								_animData.putBoolean("OverrideCurrentAnimation", true);
								_animData.putBoolean("FirstPersonAnimation", true);
							} else
								PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
										new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:flamedance", true, true));
						}
						// the counter window closes after 25 ticks unless it was already used
						KimetsuCombatMod.queueServerWork(25, () -> {
							// If Counter no longer reads "flamedance", for instance because other
							// code replaced or cleared it within the 25 ticks, both fields are
							// left untouched.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Counter.equals("flamedance")) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter = "";
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = "";
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// Passing null as the player makes the server send the sound to
								// all nearby players, including the one who triggered it. Volume
								// is 2 and pitch is 1.
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 2, 1);
							} else {
								// On a client level the sound is only played locally at the same
								// position.
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 2, 1, false);
							}
						}
					}
				});
			} else {
				// When breath is below 40, no cooldown or ability state is set. Only BreathRed to
				// 40 and BreathRed2 to 15 are written and marked for sync.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed = 40.0;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed2 = 15.0;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
