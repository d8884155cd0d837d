/*
 * Spends skill points to buy the enticing slash skill for an entity whose style level is exactly
 * 3. The purchase costs 4 skill points, raises the style level to 4, writes "enticingslash" into
 * the next skill slot chosen by SkillCount, raises SkillCount and plays a purchase sound. All
 * state lives in the entity's PLAYER_VARIABLES attachment, and each change is followed by
 * markSyncDirty so that it gets synced.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class EnticingSlashBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The exact match on 3 makes this a one-time purchase, because after success StyleLevel is
		// 4 and a repeat call does nothing; an entity with fewer than 4 points is left untouched.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 3) {
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Example: 5 points at level 3 become 1 point at level 4.
					_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 4;
					_vars.StyleLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
					_vars.markSyncDirty();
				}
				// SkillCount serves as the index of the next slot: 0 writes SkillOne, 1 writes
				// SkillTwo, and so on up to 8 writing SkillNine; for 9 or more, or a negative
				// count, no slot is written.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOne = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwo = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThree = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFour = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFive = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSix = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSeven = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEight = "enticingslash";
						_vars.markSyncDirty();
					}
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNine = "enticingslash";
						_vars.markSyncDirty();
					}
				}
				{
					// The count is raised after the slot write on every successful purchase, even
					// when no slot matched; with SkillCount 2 the skill lands in SkillThree and
					// the count becomes 3.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// The command runs only on the server, from a source placed at the entity with
					// permission level 4 and the entity as executor, so @s and ~ ~ ~ resolve to
					// that entity; the trailing 1 and .75 are the volume and pitch.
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
}
