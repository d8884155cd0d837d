/*
 * Spends 4 skill points to give an entity the windtyphoon skill, but only when its StyleLevel is
 * exactly 4; the purchase raises StyleLevel to 5. The skill name goes into a numbered slot chosen
 * by SkillCount. SkillCount then rises by one, and a purchase sound plays on the server. Each
 * change is made through the entity's PLAYER_VARIABLES attachment and is followed by
 * markSyncDirty. After this purchase, WindTyphoonReturnProcedure's StyleLevel >= 5 check becomes
 * true.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class WindTyphoonBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both conditions must hold or nothing changes. Because StyleLevel must equal 4 exactly, a
		// repeat purchase fails once the level has risen. Because at least 4 points are required,
		// the cost cannot take SkillPoints below zero. Example: level 4 with 6 points passes;
		// level 4 with 3 points does nothing.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 4
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 4)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
						.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The cost and the level step are written before any slot is assigned. With 6
				// points at level 4, this leaves 2 points and level 5.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 4;
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// SkillCount picks the slot before it is incremented below: 0 fills SkillOne, 1 fills
			// SkillTwo, and so on up to 8, which fills SkillNine. A count outside 0 to 8 writes no
			// slot, but the points are still spent and the count still rises.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "windtyphoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "windtyphoon";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity
						.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This runs after the slot write, so the next purchase lands in the following
				// slot. Incrementing first would skip a slot.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound plays only on the logical server when a server instance exists. On the
				// client the state changes above still apply, but no sound plays.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The command runs at permission level 4 from the entity's position and
					// rotation, with the entity as executor. This makes @s target the entity and ~
					// ~ ~ place the sound where it stands; volume is 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null,
									4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
