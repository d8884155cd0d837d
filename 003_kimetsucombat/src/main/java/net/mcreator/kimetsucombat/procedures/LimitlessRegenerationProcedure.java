/*
 * Activates limitless regeneration by finding which of the nine skill slots holds the skill; if
 * the player is free, unstunned, off cooldown and has 100 stamina, it starts that slot's cooldown,
 * locks the player in an active and stunned state, plays an animation and particle effect, and
 * grants hyper armor. It then queues 100 delayed tasks that each restore half a health point with
 * a faint sound, plus one task that clears the hyper armor. The player variables attachment is the
 * shared state, and the delayed tasks capture the entity and the call's coordinates.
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
		// skillname must match the id written into a slot by the purchase procedure, and cooldown
		// is the value stored in that slot's cooldown field on activation.
		skillname = "limitlessregen";
		cooldown = 3600;
		// Slots are checked in order from One to Nine, and the first match wins. If no slot holds
		// the skill, skillnum and skillcd both stay 0, so the gate below can still pass without
		// any cooldown being written.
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
		// AbilityActive and Stunned must both be 0, the found slot's cooldown must be 0, and
		// stamina must be at least 100, the amount spent below, so stamina cannot drop under 0
		// here.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 100) {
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
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned = 100;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Only players get the animation; other entities still receive the cooldown, hyper
			// armor, effect and healing.
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					// On the client, the animation is set by writing the animation id and both
					// flags into the entity's persistent data.
					CompoundTag data = entity.getPersistentData();
					data.putString("PlayerCurrentAnimation", "kimetsu_combat:limitlessregen");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else {
					// On the server, the same animation id and two true flags go to every player
					// in the entity's dimension; the cast holds because this branch is never
					// client side.
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:limitlessregen", true, true));
				}
			}
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HyperArmor = "Attack";
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			{
				Entity _ent = entity;
				// The particle effect command runs only on the server side, with the entity as
				// executor at permission level 4 so @s targets it.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"photon fx photon:kimetsucombat/limitlessregeneration entity @s 0 -1 0 0 0 0 1 1 1 0 true true xrot");
				}
			}
			// Hyper armor is cleared by a task queued with delay 100, matching the last heal task;
			// the lambda rereads the attachment when it runs.
			KimetsuCombatMod.queueServerWork(100, () -> {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HyperArmor = "";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			});
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 100;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// heal half a point once per tick for the next 100 ticks
			for (int index0 = 0; index0 < 100; index0++) {
				// timer is raised before queueing, so the 100 tasks get delays 1 through 100
				// rather than starting at 0.
				timer += 1;
				KimetsuCombatMod.queueServerWork((int) timer, () -> {
					// The sound plays at the x, y, z passed into execute, not at where the entity
					// is when the task runs. A server level plays it with no excluded player,
					// while a client level plays it locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.1, (float) 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.1, (float) 1,
									false);
						}
					}
					// Each task reads the current health and adds 0.5, so 100 tasks give up to 50
					// health. setHealth clamps to maximum health, and a dead entity gains nothing.
					if (entity instanceof LivingEntity _entity && _entity.isAlive())
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.5));
				});
			}
		}
	}
}
