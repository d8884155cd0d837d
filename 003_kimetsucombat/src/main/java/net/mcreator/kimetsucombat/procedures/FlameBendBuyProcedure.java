/*
 * Spends 3 skill points to buy the flamebend skill for an entity whose StyleLevel is 0. It lowers
 * SkillPoints, raises StyleLevel to 1, writes "flamebend" into the skill slot that SkillCount
 * points at, then advances SkillCount so a later purchase fills the next slot. On the server it
 * ends by playing a purchase sound at the entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class FlameBendBuyProcedure {
	public static void execute(Entity entity) {
		// A null entity has no variables to read, so nothing is bought.
		if (entity == null)
			return;
		// StyleLevel must be exactly 0, and it becomes 1 below, so this can succeed once;
		// requiring 3 points keeps SkillPoints from dropping below zero, e.g. 7 points leaves 4
		// while 2 points buys nothing.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel) == 0
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints) >= 3) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints) - 3;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StyleLevel = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel) + 1;
				_vars.markSyncDirty();
			}
			// SkillCount is read before it is incremented and maps 0 to SkillOne up to 8 to
			// SkillNine, so a count of 2 writes SkillThree; a count outside 0 to 8 matches no
			// branch and writes no slot.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 1)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 2)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 3)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 4)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 5)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 6)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 7)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "flamebend";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 8)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "flamebend";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The increment happens whichever branch ran, so a count of 2 becomes 3 and the
				// next purchase lands one slot further.
				_vars.SkillCount = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound plays only on the logical server, where a server instance exists.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The source sits at the entity's position and rotation with permission level
					// 4, so @s is the buyer and ~ ~ ~ is where it stands; volume is 1, pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
