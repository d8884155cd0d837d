/*
 * Spends skill points to unlock a skill: when the style level is exactly 0 and at least 3 points
 * are held, it takes 3 points and raises the style level by one. It then writes "explosiveflurry"
 * into the next free numbered skill slot, bumps the skill counter and plays a purchase sound. All
 * state is kept in the PLAYER_VARIABLES data read through getData, and each write block ends with
 * markSyncDirty. If either condition fails, nothing changes and no sound plays.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ExplosiveFlurryBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Requiring StyleLevel == 0 also stops a second purchase, since a buy leaves the level at
		// 1. For example, 7 points at level 0 become 4 points at level 1, while 2 points leave
		// everything unchanged.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 3;
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// The slot is picked from SkillCount before the increment below, so the count works as
			// the index of the next empty slot: a count of 2 fills SkillThree and then becomes 3.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "explosiveflurry";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					// A count of 8 fills the last slot. A count of 9 or more matches no branch, so
					// no slot is written, yet the counter below still rises.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "explosiveflurry";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This runs whichever branch was taken, keeping SkillCount one past the slot just
				// written.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				_vars.markSyncDirty();
			}
			// Runs only on the logical server at permission level 4. CommandSource.NULL discards
			// command feedback, and the entity is the source so that @s targets it. The sound
			// plays at volume 1 and pitch 0.75.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
		}
	}
}
