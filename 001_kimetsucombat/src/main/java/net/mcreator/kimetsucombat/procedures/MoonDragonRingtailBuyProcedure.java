/*
 * Spends skill points to unlock the moondragonringtail skill for an entity whose StyleLevel is 1.
 * It deducts 4 points, raises StyleLevel, writes the skill id into the next numbered skill slot,
 * increments SkillCount and plays a purchase sound. All of this state lives in the entity's
 * PLAYER_VARIABLES data, and the slot must be chosen before SkillCount is incremented.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class MoonDragonRingtailBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The purchase needs StyleLevel to be exactly 1, so once it raises StyleLevel to 2 a
		// repeat call does nothing. With SkillPoints 6 the player ends at 2 points and StyleLevel
		// 2, while 3 points fail the check and nothing changes.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 1 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 4)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 4);
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1);
				_vars.markSyncDirty();
			}
			// SkillCount is used as the index of the slot to fill: 0 writes SkillOne, 1 writes
			// SkillTwo, and so on up to 8 writing SkillNine. A count outside 0 to 8 matches no
			// branch, so no slot receives the skill.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "moondragonringtail";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "moondragonringtail";
					_vars.markSyncDirty();
				}
			}
			{
				// The increment comes after the slot write so the branches above see the old
				// count: with SkillCount 2 the skill lands in SkillThree and the count becomes 3.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1);
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The playsound command runs only on the server. Its source is bound to the buyer
				// at permission level 4, so @s resolves to that entity and ~ ~ ~ is its position.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
