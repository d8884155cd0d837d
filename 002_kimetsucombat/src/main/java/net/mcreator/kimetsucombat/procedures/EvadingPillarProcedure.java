/*
 * Starts a dodge skill for an entity when its preconditions hold. It finds which of nine skill
 * slots holds the skill and reads that slot's cooldown. If no ability is active, the cooldown is
 * zero and stamina is at least 50, it puts the slot on cooldown and takes stamina. It then sets
 * the stun, ability, invulnerability-frame and invisibility values and marks the data for sync. On
 * the server it runs commands as the entity to show an effect and add a speed modifier. It plays a
 * sound and queues a task that later removes the modifier and clears invisibility.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EvadingPillarProcedure {
	/**
	 * Returns at once on a null entity; world and x, y, z are used only to place the sound, not
	 * the effect or commands.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		// The skill name is matched against the slot names, and the cooldown value is written to
		// whichever slot matches.
		skillname = "evadingpillar";
		cooldown = 1500;
		// Slots are checked from one to nine and the first match wins; if no slot holds the name,
		// skillnum and skillcd stay 0, so the gate below can still pass but no slot cooldown is
		// written.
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
		// All three must hold and skillcd must be exactly 0; for example Stamina 50 passes and
		// ends at 0, while 49.5 fails and nothing happens.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 50) {
			// skillnum only ever holds the literal values 0 to 9 assigned above, so these exact
			// double comparisons are reliable.
			if (skillnum == 1) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 2) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 3) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 4) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 5) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 6) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 7) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 8) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (skillnum == 9) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD = cooldown;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// These updates run whatever slot matched, and a single markSyncDirty after them
			// covers all of them.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 40;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames = 40;
			// Subtracts the same 50 the gate checked, e.g. Stamina 120 becomes 70, so the gate
			// keeps this from going negative.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 50;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Invisible = true;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			{
				Entity _ent = entity;
				// Commands run only on the logical server, at permission level 4, with the entity
				// as the source so that @s targets it.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"photon fx photon:kimetsucombat/evadingpillar entity @s 0 -1 0 0 0 0 1 1 1 0 true true xrot");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// add_multiplied_base adds 1.5 times the base movement speed; this UUID must
					// match the one in the later remove command, or the boost would stay.
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af2 1.5 add_multiplied_base");
				}
			}
			// On the server, a null player sends the sound to every nearby listener; on the client
			// it plays only locally, at x, y, z rather than at the entity's position.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// The task is queued with a delay of 40, the same number set for AbilityActive and
			// iFrames; it captures the entity and runs even if the entity has changed state by
			// then.
			KimetsuCombatMod.queueServerWork(40, () -> {
				{
					Entity _ent = entity;
					// The same server-side check applies here, so on a client the modifier is not
					// removed by this task.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af2");
					}
				}
				// This task undoes only invisibility and the speed modifier; the cooldown,
				// AbilityActive and iFrames values set earlier are left as they are.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Invisible = false;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			});
		}
	}
}
