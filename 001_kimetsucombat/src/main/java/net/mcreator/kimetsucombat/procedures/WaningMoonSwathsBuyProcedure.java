/*
 * Handles buying the waning moon swaths skill. If the style is at level 2 and at least 4 skill
 * points are available, it deducts the points and raises the style level. The skill is stored in
 * the slot chosen by SkillCount, the count is advanced, and a purchase sound plays on the server.
 * If the requirement is not met, nothing changes and no sound or message is given.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class WaningMoonSwathsBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// StyleLevel must be exactly 2. The purchase raises it to 3, so the same entity cannot buy
		// this skill a second time.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 2
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 4) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Points are deducted before the skill is granted. For example, 6 points become 2.
				_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 4;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StyleLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// SkillCount is the next free slot, numbered from 0. For example, a count of 1 writes
			// SkillTwo. The branches cover counts 0 to 8 for SkillOne to SkillNine. Any other
			// count writes no slot, but the points are still spent and the count still goes up.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "waningmoonswaths";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The count is raised after the slot is filled. For example, SkillCount 1 becomes
				// 2, so the next purchase takes SkillThree.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound command needs a server, so it is skipped on the client and whenever no
				// server is present.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The command source is the buyer: its position, rotation, name and entity are
					// used at permission level 4. The @s target sends the sound only to that
					// player, at volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
							_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
