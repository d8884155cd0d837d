/*
 * Buys the "stringpull" skill. It spends 3 skill points, raises the style level from 0 to 1,
 * writes the skill name into the next free numbered skill slot and plays a purchase sound. All
 * state lives in the entity's PLAYER_VARIABLES data. Each step fetches that data again, changes
 * fields and calls markSyncDirty. The order is: cost and level, then the slot picked by
 * SkillCount, then the SkillCount increment, then the sound.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class StringPullBuyProcedure {

	/**
	 * Returns silently when the entity is null or when the purchase conditions fail, so a refused
	 * purchase gives the player no message or sound.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		// The style level must equal exactly 0, so this purchase works once. For example,
		// StyleLevel 0 and SkillPoints 4 pass, leaving 1 point and StyleLevel 1, and a second call
		// then fails this check.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 0.0) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3.0)) {
			skillname = "stringpull";
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Both fields are read from the entity's data and written back on the same object
				// before markSyncDirty, so the cost and the level change are synced together.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 3.0;
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1.0;
				_vars.markSyncDirty();
			}
			// The current SkillCount picks the slot to fill: 0 maps to SkillOne and so on up to 8,
			// which maps to SkillNine. When SkillCount is any other value, no slot is written, but
			// the count is still incremented below.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillname;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillname;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This must run after the slot chain, because the chain reads the old count. For
				// example, SkillCount 2 fills SkillThree and then becomes 3.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound is only issued on the server side, while the variable changes above
				// happen on whichever side calls this method.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The command source is built at the entity's position, with the entity
					// attached and permission level 4, so @s resolves to the buyer. The command
					// plays the skillbuy sound at volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
