/*
 * Spends four skill points to raise a player's style level from 3 to 4 and records the skill
 * "drillingslashesmoonthroughbambooleaves" in the next skill slot. All state lives in the entity's
 * PLAYER_VARIABLES attachment, and each change is marked for sync. SkillCount works as a shared
 * cursor over SkillOne through SkillNine: the slot is chosen from it and it is then raised, so
 * other code that fills slots the same way stays in order. A purchase sound is played only on the
 * server.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class DrillingSlashesThroughBambooLeavesBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both checks gate the purchase. The style level must be exactly 3, and because a success
		// raises it to 4, the same purchase cannot repeat. At least 4 points are needed; for
		// example, 6 points leave 2.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 3
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 4) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 4;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StyleLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// SkillCount selects the slot: 0 writes SkillOne, 1 writes SkillTwo, and so on up to
			// 8, which writes SkillNine. With a count of 9 or more, no slot is written, but the
			// count below is still raised.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "drillingslashesmoonthroughbambooleaves";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The count is raised only after the slot write, so the next purchase lands in the
				// following slot. For example, a count of 2 writes SkillThree and then becomes 3.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
			// Commands run only on the server side. A client-side call, or an entity with no
			// server, skips the sound, but the variable changes above still apply.
			if (!entity.level().isClientSide() && entity.getServer() != null) {
				// The command runs as the entity at its position with permission level 4, so @s
				// targets the buyer. The sound plays at volume 1 and pitch .75 on the master
				// channel.
				entity.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
								entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
								entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
			}
		}
	}
}
