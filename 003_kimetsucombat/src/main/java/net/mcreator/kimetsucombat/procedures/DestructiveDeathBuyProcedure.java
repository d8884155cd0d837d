/*
 * Sells the "destructivedeath" skill to an entity by editing its attached player variables. When
 * the purchase gate holds, it spends skill points, raises the style level, and writes the skill
 * name into the slot indexed by SkillCount. It then advances that count and plays a purchase
 * sound. Every field change does a fresh getData lookup followed by markSyncDirty. The slot is
 * picked from SkillCount before the count is incremented.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class DestructiveDeathBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String destructiveDeath = "";
		// Purchase gate: the style level must be exactly 4 and at least 5 skill points must be
		// available. Because the level is raised to 5 below, a second call fails this check and
		// the skill cannot be bought twice.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel) == 4) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints) >= 5)) {
			destructiveDeath = "destructivedeath";
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Deducts the cost; for example, 7 points become 2. The gate above keeps the
				// result at zero or more.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints) - 5;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Moves the style level from 4 to 5, which closes the gate for any repeat
				// purchase.
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel) + 1;
				_vars.markSyncDirty();
			}
			// SkillCount 0 to 8 maps to SkillOne through SkillNine; for example, count 2 stores
			// the name in SkillThree. A count outside 0 to 8 matches no branch, so no slot is
			// written, although the points are still spent and the count still rises.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = destructiveDeath;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = destructiveDeath;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Incremented after the slot write so the next purchase targets the following
				// slot; for example, 2 becomes 3.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount) + 1;
				_vars.markSyncDirty();
			}
			// Runs only on the logical server when a server is present. The playsound command
			// executes as this entity at permission level 4 and targets @s at its position with
			// volume 1 and pitch 0.75.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
		}
	}
}
