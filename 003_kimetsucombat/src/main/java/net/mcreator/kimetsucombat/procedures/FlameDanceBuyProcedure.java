/*
 * Spends 5 skill points to buy the flamedance skill for an entity whose StyleLevel is exactly 5.
 * It lowers SkillPoints, raises StyleLevel to 6, stores "flamedance" in the skill slot picked by
 * SkillCount, then advances SkillCount so a later purchase fills the next slot. On the server it
 * ends by playing a purchase sound at the entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class FlameDanceBuyProcedure {
	public static void execute(Entity entity) {
		// Without an entity there are no variables to change, so the call does nothing.
		if (entity == null)
			return;
		// Only StyleLevel 5 qualifies, and the level moves to 6 below, so a second call cannot buy
		// again; at least 5 points keeps the balance non-negative, e.g. 8 points leaves 3, while 4
		// points leaves everything unchanged.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel) == 5
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints) >= 5) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints) - 5;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StyleLevel = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel) + 1;
				_vars.markSyncDirty();
			}
			// The slot index is the count before this purchase, 0 meaning SkillOne through 8
			// meaning SkillNine; with a count of 4 the skill goes into SkillFive. Counts outside 0
			// to 8 match no branch, so no slot is written.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 1)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 2)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 3)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 4)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 5)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 6)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 7)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "flamedance";
					_vars.markSyncDirty();
				}
			} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) == 8)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "flamedance";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The count rises after the slot is chosen, whether or not a branch matched, so a
				// count of 4 becomes 5.
				_vars.SkillCount = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount) + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The command runs only where the entity's level is server side and a server
				// exists.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// Built from the entity's position, rotation and permission level 4, the
					// source makes @s the buyer and ~ ~ ~ its own spot; the sound plays at volume
					// 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
