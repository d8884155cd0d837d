/*
 * Spends a player's skill points to unlock the whirlpool skill, using the entity's attached
 * KimetsuCombatModVariables.PlayerVariables as the only state it reads or writes. When the entity
 * is at style level 3 with at least 3 points, execute deducts the cost, raises the style level,
 * writes "whirlpool" into the next free skill slot chosen by SkillCount, and advances that
 * counter. It then plays a purchase sound by running a server command as the entity. Nothing
 * happens for a null entity or when either requirement is unmet.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class WhirlpoolBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both requirements must hold. Because a successful purchase moves StyleLevel from 3 to 4,
		// a later call on the same data fails this level check.
		if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 3 && ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Points and level are updated together before the slot is filled, so the new
				// values rest on the totals read here. For example, 5 points, level 3 and
				// SkillCount 2 end as 2 points, level 4, SkillThree set to "whirlpool" and
				// SkillCount 3.
				_vars.SkillPoints = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 3;
				_vars.StyleLevel = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// SkillCount is used as a zero-based slot index: 0 writes SkillOne and 8 writes
			// SkillNine. For any other count no branch matches and no slot gets "whirlpool", yet
			// the points are still spent.
			if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "whirlpool";
					_vars.markSyncDirty();
				}
			} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "whirlpool";
					_vars.markSyncDirty();
				}
			}
			{
				// The counter is advanced on every successful purchase, even when no slot was
				// written, so the next skill bought lands in the following slot.
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The command can only run on the logical server and needs a running server
				// instance, so on the client side the sound step is skipped while the variable
				// changes above still apply.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The command source is placed at the entity's position and rotation with
					// permission level 4, so "@s" and "~ ~ ~" resolve to this entity and its
					// location. CommandSource.NULL discards the command's feedback messages. The
					// sound plays on the master channel at volume 1 and pitch .75.
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
