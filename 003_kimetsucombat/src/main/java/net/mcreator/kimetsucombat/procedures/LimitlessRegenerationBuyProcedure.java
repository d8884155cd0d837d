/*
 * Spends skill points to unlock the limitless regeneration skill once the buyer meets stamina and
 * health level requirements. On success it deducts the cost, sets the owned flag, plays a purchase
 * sound through a server command, writes the skill id into the next free skill slot and advances
 * the slot counter. Each change is followed by markSyncDirty so the player variables attachment is
 * flagged for syncing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class LimitlessRegenerationBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All four checks must hold: not yet owned, at least 7 points, stamina level 4 or more and
		// health level 4 or more. For example, 10 points become 3 after purchase, while 6 points
		// leave everything untouched.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LimitlessRegeneration && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 7
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel >= 4 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HealthLevel >= 4) {
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 7;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LimitlessRegeneration = true;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			{
				Entity _ent = entity;
				// Commands run only on the server side; on the client, or with no server, the
				// sound is skipped but the purchase still goes through.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The source stack uses the entity as executor at permission level 4, so @s in
					// the command resolves to the buyer and the sound plays at its position.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
			// SkillCount is the index of the next free slot: count 0 fills SkillOne and count 8
			// fills SkillNine. At 9 or above no slot is written, yet the count below still rises.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine = "limitlessregen";
				(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
			}
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
			(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
	}
}
