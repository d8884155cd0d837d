/*
 * Activates the limitless-regeneration skill. It finds which of the nine skill slots holds
 * "limitlessregen". If the player is idle, unstunned, off that slot's cooldown and has at least
 * 100 Stamina, it starts the slot's 3600 cooldown and sets AbilityActive. One queued step later it
 * stuns the player, plays the animation and an effect command, grants HyperArmor for a while,
 * spends the Stamina and schedules 100 single-point heals. State is held in the synced player
 * variables plus the "LimitlessRegen" persistent-data counter used to stagger the heals.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class LimitlessRegenerationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double timer = 0;
		skillname = "limitlessregen";
		cooldown = 3600;
		// Slots are checked One to Nine and the first match wins. If no slot holds the skill,
		// skillnum and skillcd both stay 0, so the gate below can pass without any slot cooldown
		// being written.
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
		// Stamina is only checked here; the 100 is subtracted inside the queued task, after
		// AbilityActive is confirmed still set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 100) {
			// Writes the cooldown back to the same slot skillcd was read from. Because this
			// happens before the effect runs, a second call in the meantime fails the gate.
			if (skillnum == 1) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 2) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 3) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 4) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 5) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 6) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 7) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 8) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if (skillnum == 9) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD = cooldown;
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			}
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive = 100;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The effect is delayed by 1 and re-checks AbilityActive. If AbilityActive is cleared
			// in between, the cooldown is still spent but no stun, heal or Stamina cost happens.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 100;
					(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (entity instanceof Player) {
						// On the client the animation is requested by writing persistent-data
						// keys. On the server a PlayPlayerAnimationMessage goes to every player in
						// the dimension so others see it too.
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:limitlessregen");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:limitlessregen", true, true));
						}
					}
					(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HyperArmor = "Attack";
					(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							// The effect command runs server-side as the entity, at its current
							// position, with permission level 4, so @s in the command resolves to
							// this entity.
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/limitlessregeneration entity @s 0 -1 0 0 0 0 1 1 1 0 true true xrot");
						}
					}
					// HyperArmor "Attack" is cleared after a delay of 100, matching the span of
					// the heal schedule below.
					KimetsuCombatMod.queueServerWork(100, () -> {
						(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HyperArmor = "";
						(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					});
					(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 100;
					(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// Resetting the counter to 0 makes the delays start at 1 on each cast instead
					// of continuing from a previous value.
					entity.getPersistentData().putDouble("LimitlessRegen", 0);
					for (int index0 = 0; index0 < (int) 100; index0++) {
						entity.getPersistentData().putDouble("LimitlessRegen", (entity.getPersistentData().getDouble("LimitlessRegen") + 1));
						// The delay is read as each task is queued, so the tasks fire at 1, 2, ...
						// 100 after this point, one heal per step.
						KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("LimitlessRegen"), () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The sound uses the x, y, z passed at activation rather than
									// the entity's current position, at volume 0.1.
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.1, 1, false);
								}
							}
							// Each task adds 1 to current health if the entity is alive, so up to
							// 100 health is restored in total; setHealth clamps to max health, so
							// a full entity gains nothing.
							if (entity instanceof LivingEntity _entity && _entity.isAlive())
								_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
						});
					}
				}
			});
		}
	}
}
