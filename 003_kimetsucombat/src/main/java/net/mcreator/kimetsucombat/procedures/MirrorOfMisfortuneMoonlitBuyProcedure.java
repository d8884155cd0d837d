/*
 * Buys the Mirror Of Misfortune Moonlit skill for 5 skill points when the player's StyleLevel is
 * 0. The purchase raises StyleLevel to 1, which stops this procedure from buying again while it
 * stays at 1. It stores the skill id in the numbered skill slot picked by SkillCount, increments
 * SkillCount, and plays a purchase sound on the server.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class MirrorOfMisfortuneMoonlitBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both conditions must hold, or the call does nothing. Example: 7 points at StyleLevel 0
		// leave 2 points and StyleLevel 1.
		if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 0
				&& ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 5) {
			{
				// Both fields are read and written on the same variables object, then flagged once
				// for syncing.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 5);
				_vars.StyleLevel = (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1);
				_vars.markSyncDirty();
			}
			// The slot is chosen from SkillCount before the count is raised below: a count of 0
			// fills SkillOne, 2 fills SkillThree, and so on up to 8, which fills SkillNine. A
			// count of 9 or more matches no branch, so no slot is written, though the count still
			// goes up.
			if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			}
			{
				// The count is raised only after the slot write, so the next read of SkillCount
				// points at the following slot. For example, 2 becomes 3.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1);
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound runs as a server command with permission level 4, from a source at the
				// entity's position and rotation. The entity is the executor, so @s targets it,
				// and the sound plays at volume 1 and pitch .75. On the client, or when there is
				// no server, nothing plays.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null,
									4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
			}
		}
	}
}
