/*
 * Buys a style skill for an entity. If its PLAYER_VARIABLES data shows StyleLevel exactly 2 and at
 * least 5 SkillPoints, the 5 points are taken and StyleLevel goes up by one. The literal id is
 * written into the numbered skill slot chosen by SkillCount, the count is advanced, and a purchase
 * sound plays on the server. If either condition fails, nothing is changed.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class PearlFlowerMoongazingBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Requiring StyleLevel exactly 2 puts this purchase after the level-1 one, and the raise
		// to 3 blocks buying it twice. Example: 5 points at level 2 leaves 0 points at level 3.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 2 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 5) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 5;
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// SkillCount is the index of the next free slot: 0 maps to SkillOne and 8 to
			// SkillNine. A count of 9 or more matches no branch, so no slot receives the id, but
			// the increment below still happens.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "pearlflowermoongazing";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This runs after the slot chain so the chain works on the count from before the
				// purchase. Example: a count of 4 writes SkillFive and then becomes 5.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// Commands run only on the logical server when a server exists. On the client the
				// variables still change, but no sound plays.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The source sits at the entity with permission level 4 and uses it as the
					// executor, so @s targets only this entity. CommandSource.NULL drops command
					// output. The skillbuy sound plays on the master category at volume 1 and
					// pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
