/*
 * Lets an entity buy a skill for 3 skill points when its StyleLevel is exactly 1. It spends the
 * points, raises StyleLevel, writes "strikingtide" into the numbered skill slot picked by
 * SkillCount, raises SkillCount and plays a purchase sound on the server. StyleLevel becomes 2, so
 * the guard fails on every later call and the purchase cannot repeat from that state.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class StrikingTideBuyProcedure {
	public static void execute(Entity entity) {
		// A null entity has no player data to read, so the call ends with no change.
		if (entity == null)
			return;
		// Both conditions must hold. StyleLevel 1 with 5 points passes, while StyleLevel 2, or
		// only 2 points, leaves everything untouched.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 1 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Worked case: 5 points become 2, and StyleLevel 1 becomes 2.
				_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 3;
				_vars.StyleLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// The slot is chosen from SkillCount before it is raised below, so 0 fills SkillOne, 2
			// fills SkillThree and 8 fills SkillNine. At 9 or more no slot is written, yet the
			// points are still spent and the count still rises.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "strikingtide";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "strikingtide";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This runs after the slot write so the next purchase lands in the following slot;
				// a count of 2 becomes 3.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
			// The command runs only on the server. Its source acts as the entity, at the entity's
			// position, with permission level 4, so @s and ~ ~ ~ target the buyer. The sound plays
			// at volume 1 and pitch 0.75.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _slevel ? _slevel : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
		}
	}
}
