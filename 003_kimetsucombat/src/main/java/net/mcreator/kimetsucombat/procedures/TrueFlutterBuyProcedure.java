/*
 * Spends 3 skill points to add the "trueflutter" skill, but only when the entity's player
 * variables hold StyleLevel exactly 2 and SkillPoints of at least 3; otherwise it does nothing. A
 * purchase lowers SkillPoints, raises StyleLevel, stores the skill id in the slot field picked by
 * SkillCount, then bumps SkillCount. It then plays a sound through a server command run as the
 * entity. Every field change is written on the object returned by getData and followed by
 * markSyncDirty. The slot must be chosen before SkillCount is incremented, or the id would land
 * one slot too far.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class TrueFlutterBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both values are read before any change. The exact StyleLevel test means a second call
		// after a purchase fails, since the level is then 3. Example: StyleLevel 2 and SkillPoints
		// 5 pass, leaving SkillPoints 2 and StyleLevel 3.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 2
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3)) {
			{
				// Because the gate needs at least 3 points, the result here is never negative.
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 3;
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = _tagValue;
					_vars.markSyncDirty();
				}
			}
			{
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.StyleLevel = _tagValue;
					_vars.markSyncDirty();
				}
			}
			// SkillCount maps 0 to SkillOne through 8 to SkillNine. A count of 9 or more, or a
			// non-whole value, matches no branch, so no slot is written while the counter below
			// still increases.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOne = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwo = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThree = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFour = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFive = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSix = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSeven = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEight = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					final String _tagValue = "trueflutter";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNine = _tagValue;
						_vars.markSyncDirty();
					}
				}
			}
			{
				// Runs after the slot write: with SkillCount 2, SkillThree receives the id and the
				// count becomes 3, so the next purchase fills SkillFour.
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillCount = _tagValue;
					_vars.markSyncDirty();
				}
			}
			{
				Entity _ent = entity;
				// On the client, or with no server, the sound step is skipped while the variable
				// changes above still apply.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The command source uses permission level 4 and the entity as executor, so @s
					// targets it and ~ ~ ~ is its position. The sound plays in the master category
					// at volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
