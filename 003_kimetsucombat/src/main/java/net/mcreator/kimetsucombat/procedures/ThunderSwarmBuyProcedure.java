/*
 * Buys the thunderswarm skill for an entity. When its style level is exactly 2 and it holds at
 * least 3 skill points, the points drop by 3, the style level rises to 3, the skill name goes into
 * the slot picked by SkillCount, the count rises by one, and a purchase sound plays. All of this
 * state lives in the entity's PLAYER_VARIABLES attachment, which is read again by each getData
 * call, and every write is followed by markSyncDirty. ThunderSwarmReturnProcedure reports true
 * once this purchase has lifted the level to 3, and TorrentialArrowsBuyProcedure needs that level
 * before it will run.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ThunderSwarmBuyProcedure {
	public static void execute(Entity entity) {
		// A null entity has no attachment to read, so the call does nothing.
		if (entity == null)
			return;
		// The exact-equality test on StyleLevel makes this a one-time step in a fixed chain: a
		// second call fails here because the level is already 3. Example: level 2, 5 points and
		// SkillCount 1 end as 2 points, level 3, SkillTwo set to thunderswarm and count 2.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 2
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 3) {
			{
				// The guard above keeps this difference at zero or more.
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 3;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Store the skill in the slot given by the current skill count
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					// Only SkillCount values 0 through 8 map to a slot; 9 or more, or a fraction,
					// writes no slot at all.
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					String _setval = "thunderswarm";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
			{
				// The count rises even when no slot matched above, so it can keep climbing past
				// nine.
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound is played by running a command, which is done only on the server; on
				// the client this step is skipped while the variable changes above still apply.
				// The source sits at the entity with permission level 4 and the entity as
				// executor, so @s targets that entity at its own position on the master channel,
				// with volume 1 and pitch 0.75.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
									_ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
			}
		}
	}
}
