/*
 * Buys the torrentialarrows skill, the step after thunderswarm. With the style level exactly 3 and
 * at least 5 skill points, it takes 5 points, raises the level to 4, writes the skill name into
 * the slot chosen by SkillCount, and increments that count. It then plays the purchase sound
 * through a server command. All reads and writes go through the entity's PLAYER_VARIABLES
 * attachment, each write followed by markSyncDirty, in the same order as the other buy procedures.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class TorrentialArrowsBuyProcedure {
	public static void execute(Entity entity) {
		// A null entity has no variables, so the call returns at once.
		if (entity == null)
			return;
		// Holding the name in one local means every slot branch stores the same string; the empty
		// start value is replaced before any branch reads it.
		String Skill = "";
		// Level 3 is reached only through the thunderswarm purchase, so this step follows it; once
		// the level is 4, a repeat call fails here. Example: level 3, 7 points and SkillCount 2
		// end as 2 points, level 4, SkillThree set to torrentialarrows and count 3.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 3
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 5) {
			{
				// The guard of at least 5 points keeps the result from going below zero.
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 5;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			Skill = "torrentialarrows";
			// Store the skill in the slot given by the current skill count
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					// Slots exist only for SkillCount 0 through 8; a count of 9 or more, or a
					// fraction, matches no branch.
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					String _setval = Skill;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
			{
				// The count still rises when no slot was written, so it can go past nine.
				double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The playsound command needs the server, so on the client only the variable
				// updates above take effect. The source uses the entity's position, permission
				// level 4 and the entity as executor, so @s plays the sound to that entity at
				// volume 1 and pitch 0.75.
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
