/*
 * Spends 5 skill points to move the style level from 4 to 5, records "stringsling" in the next
 * numbered skill slot and plays a purchase sound. Every change goes through the entity's
 * PLAYER_VARIABLES data, which is fetched again for each step and flagged with markSyncDirty after
 * each write. The slot choice reads SkillCount before that count is incremented, and the sound
 * comes last.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * Buys the "stringsling" skill, the step that needs style level 4.
 */
public class StringSlingBuyProcedure {

	/**
	 * Does nothing for a null entity or when the level or point conditions fail, and the caller
	 * gets no result to tell whether the purchase happened.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		// The style level must equal exactly 4, so this only works directly after the level-4 step
		// and only once. For example, StyleLevel 4 and SkillPoints 7 pass, leaving 2 points and
		// StyleLevel 5.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 4.0) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 5.0)) {
			skillname = "stringsling";
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The point cost and the level increase are applied on the same data object before
				// one sync flag, so they are synced together.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 5.0;
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1.0;
				_vars.markSyncDirty();
			}
			// The slot is chosen from SkillCount: 0 writes SkillOne, 1 writes SkillTwo, and so on
			// up to 8, which writes SkillNine. When SkillCount is any other value, no slot
			// changes, yet the increment below still runs.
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
				// Placed after the slot chain so that the chain sees the count from before this
				// purchase. For example, a count of 4 writes SkillFive and then becomes 5.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// Runs the sound only on the server and only when a server instance is present.
				// The data changes above do not depend on this check.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// Runs as the entity, with permission level 4 and at its position, so @s
					// targets the buyer. It plays the skillbuy sound in the master category at
					// volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
