/*
 * Starts a counter stance for an entity that holds this skill in one of its nine slots. Activation
 * needs no running ability, no stun, a zero slot cooldown and at least 15 breath. It then writes
 * the slot cooldown and AbilityActive at once. One tick later, if the ability is still active, it
 * spends the breath, raises the Counter and HyperArmor markers, and plays an animation and a
 * sound. A 40-tick task then drops both markers if the counter still belongs to this skill, and
 * with too little breath only the two BreathRed values are set.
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

public class MoonSpiritCalamitousEddyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// skillnum records which slot holds the skill and skillcd that slot's remaining cooldown;
		// both stay 0 when no slot matches.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "moonspiritcalamitouseddy";
		cooldown = 800;
		// Slots are checked from one to nine and the first match wins, so a skill placed in two
		// slots only reads and sets the lower slot's cooldown.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// All three values must be exactly 0; a leftover cooldown of even 1 makes the call do
		// nothing at all.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0
				&& skillcd == 0) {
			// Breath is checked now but the 15 is deducted a tick later, so a bar of 20 passes
			// here and ends at 5.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 15) {
				// Puts the 800 cooldown into the slot found above; with skillnum 0 none of these
				// branches runs and no cooldown is written.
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
					// AbilityActive of 40 makes the gate above fail on any further call until
					// other code brings it back to 0.
					double _setval = 40;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// AbilityActive is re-read after one tick, so if it was cleared in that tick no
				// breath is spent and no counter starts, though the cooldown set above stays.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							double _setval = 200;
							// The breath cost and the stance markers are written only on this
							// delayed path.
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRetainer = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 15;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// Counter holds this skill's name and HyperArmor the word Counter; the
							// 40-tick task below compares Counter with the same name before
							// clearing them.
							String _setval = ("moonspiritcalamitouseddy");
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							String _setval = ("Counter");
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// ThanatoEquipped is only ever set to true here, never back to false.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
							{
								boolean _setval = true;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = _setval;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						// On a client the animation request is left in persistent data keys; on
						// the server a message carrying the entity id goes to every player in the
						// entity's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:moonspiritcalamitouseddy");
								data.putBoolean("OverrideCurrentAnimation", (true));
								data.putBoolean("FirstPersonAnimation", (true));
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:moonspiritcalamitouseddy", true, true));
							}
						}
						// The server plays the sound with a null player so all nearby players hear
						// it, while a client plays it only locally; it sounds at the given
						// coordinates with volume 2 and pitch 1.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 2, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 2, 1, false);
							}
						}
						// The counter window lasts 40 ticks. The markers are cleared only if
						// Counter still equals this skill's name, so a value another routine wrote
						// meanwhile is left in place.
						KimetsuCombatMod.queueServerWork(40, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("moonspiritcalamitouseddy")) {
								{
									String _setval = ("");
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter = _setval;
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = ("");
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = _setval;
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						});
					}
				});
			} else {
				{
					// Not enough breath: no cooldown or ability state is touched, only BreathRed
					// and BreathRed2 are set to 15.
					double _setval = 15;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					double _setval = 15;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed2 = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
