/*
 * Spends skill points to buy a skill and record it in the entity's stored player variables. When
 * StyleLevel is exactly 1 and at least 3 SkillPoints remain, it deducts 3 points and raises
 * StyleLevel. It then writes the skill id into the numbered slot that SkillCount selects,
 * increments SkillCount, and plays a purchase sound on the server.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ObscureSpearBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both conditions must hold. Because StyleLevel rises to 2 on success, an immediate repeat
		// call fails this check. Example: StyleLevel 1 with SkillPoints 5 becomes StyleLevel 2
		// with SkillPoints 2.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 1.0) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 3.0;
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1.0;
				_vars.markSyncDirty();
			}
			// SkillCount selects the slot: 0 fills SkillOne, and so on up to 8, which fills
			// SkillNine. Any other value, such as 9, matches no branch, so no slot is written.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillOne = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillTwo = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillThree = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillFour = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillFive = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillSix = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillSeven = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillEight = "obscurespear";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillNine = "obscurespear";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
				// SkillCount is incremented after the slot is chosen, so the next purchase fills
				// the following slot. This still runs when no branch matched; for example, 9
				// becomes 10.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound command runs only on the logical server, where getServer() is
				// non-null. On the client the purchase still applies, but nothing plays.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// Builds a command source at the entity's position and rotation with
					// permission level 4, with the entity as executor so @s targets it. The sound
					// plays with volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
