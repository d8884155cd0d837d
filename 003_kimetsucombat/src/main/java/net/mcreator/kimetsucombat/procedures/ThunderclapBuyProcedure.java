/*
 * Buys the thunderclap skill, the first step of the style chain, which takes the level from 0 to
 * 1. With the style level exactly 0 and skill points not negative, it deducts nothing, raises the
 * level, stores the skill name in the slot chosen by SkillCount, increments that count, and plays
 * the purchase sound. Every value is read from and written to the entity's PLAYER_VARIABLES
 * attachment, with markSyncDirty after each write. ThunderclapReturnProcedure turns true once this
 * has run, and ThunderSwarmBuyProcedure later expects the level to be 2.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ThunderclapBuyProcedure {
	public static void execute(Entity entity) {
		// Without an entity there is no attachment to update, so nothing happens.
		if (entity == null)
			return;
		// The purchase is refused only when the level is not exactly 0 or the points are negative,
		// so the step runs once for free. Example: level 0, 4 points and SkillCount 0 end as 4
		// points, level 1, SkillOne set to thunderclap and count 1.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 0
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 0) {
			{
				// Subtracting 0 leaves the points unchanged, though markSyncDirty is still called.
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 0;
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
					// A SkillCount of 0 to 8 selects SkillOne through SkillNine; any other value
					// writes no slot.
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					String _setval = "thunderclap";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
			{
				// The increment happens whether or not a slot was written, so the count keeps
				// climbing past nine.
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound command runs only on the server, from a source at the entity's
				// position with permission level 4 and the entity as executor. That way @s targets
				// that entity and the sound plays at volume 1 and pitch 0.75 on the master
				// channel.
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
