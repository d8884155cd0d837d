/*
 * Buys the "uppersmash" skill for 4 skill points when StyleLevel is exactly 1 and SkillPoints is
 * at least 4; any other state leaves everything unchanged. On success it subtracts the cost,
 * raises StyleLevel to 2, places the id in the slot field named by SkillCount, and increments
 * SkillCount. It then plays a sound on the server through a command run as the entity. Each write
 * goes to the PlayerVariables object from getData and is followed by markSyncDirty. The slot
 * lookup must come before the SkillCount increment.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class UpperSmashBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This gate shares the StyleLevel 1 requirement with UnknowingFireBuyProcedure but costs
		// one point more. After either purchase the level is 2, so neither of these gates passes
		// again, while TrueFlutterBuyProcedure's does. Example: 4 points at level 1 pass, 3 points
		// fail.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 1
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 4)) {
			{
				// The gate keeps this at zero or above; 6 points become 2.
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 4;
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
			// SkillCount 0 through 8 selects SkillOne through SkillNine. A count of 9 or more
			// matches nothing and leaves every slot as it was.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOne = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwo = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThree = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFour = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFive = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSix = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSeven = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEight = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					final String _tagValue = "uppersmash";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNine = _tagValue;
						_vars.markSyncDirty();
					}
				}
			}
			{
				// Runs whether or not a slot was written. Example: SkillCount 4 means SkillFive
				// got the id and the count is now 5.
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillCount = _tagValue;
					_vars.markSyncDirty();
				}
			}
			{
				Entity _ent = entity;
				// The sound needs the server's command dispatcher, so it is skipped on the client;
				// the purchase itself still stands.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// Permission level 4 and the entity as source make @s the buyer and ~ ~ ~ its
					// position. The sound uses the master category, volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
