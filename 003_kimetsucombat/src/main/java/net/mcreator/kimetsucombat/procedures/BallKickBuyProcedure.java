/*
 * Buys the "ballkick" skill when the entity's StyleLevel is exactly 3 and it holds at least 5
 * skill points. A purchase spends 5 points and raises StyleLevel to 4. It stores the skill name in
 * the slot picked by SkillCount, where 0 is SkillOne and 8 is SkillNine, then increments
 * SkillCount. Finally it plays a purchase sound through a server command. If either check fails,
 * nothing changes.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class BallKickBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String SkillName = "";
		// Because of the exact match on 3, a repeat purchase is refused: the first purchase moves
		// StyleLevel to 4.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 3) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 5) {
				SkillName = "ballkick";
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The points are deducted and the level raised before any slot is written.
					// Each field is re-read from the attachment, so this adds to the current
					// values.
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 5;
					_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
					_vars.markSyncDirty();
				}
				// SkillCount serves as the index of the next free slot. For example, with
				// SkillCount 2 the name goes into SkillThree and the count becomes 3. A count of 9
				// or more matches no branch, so no slot is written, although points are still
				// spent and the count still rises.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOne = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwo = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThree = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFour = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFive = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSix = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSeven = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEight = SkillName;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNine = SkillName;
						_vars.markSyncDirty();
					}
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The increment comes after the slot write, so the slot chosen above uses the
					// count from before this purchase.
					_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// The command needs a server, so a client-side call or an entity with no
					// server skips the sound but keeps every change made above.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// The command runs with permission level 4 at the buyer's position and
						// with the buyer as the executing entity, so @s plays the sound to the
						// buyer alone, at volume 1 and pitch 0.75 on the master channel.
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
					}
				}
			}
		}
	}
}
