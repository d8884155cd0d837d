/*
 * Lets an entity spend three skill points to unlock the mist barrage skill, but only while its
 * style level is still zero. The skill id is written into the next free skill slot, chosen by
 * SkillCount, and then the count is advanced. A purchase sound plays on the server. All state
 * lives in the entity's attached player variables, and each write calls markSyncDirty so the
 * change is flagged for syncing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class MistBarrageBuyProcedure {
	public static void execute(Entity entity) {
		// A null entity makes the call a no-op.
		if (entity == null)
			return;
		// This is a one-time purchase: it needs style level 0 and at least 3 points. For example,
		// 5 points becomes 2 points and style level 1, so a second call fails this check.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 0
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 3) {
			{
				KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
						.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_setval.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 3;
				_setval.StyleLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				_setval.markSyncDirty();
			}
			// SkillCount picks the slot: 0 fills SkillOne, 1 fills SkillTwo, and so on up to 8,
			// which fills SkillNine. A count outside 0 to 8 writes no slot, but the count is still
			// incremented below.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillOne = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillTwo = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillThree = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillFour = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillFive = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillSix = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillSeven = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillEight = "mistbarrage";
					_setval.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_setval.SkillNine = "mistbarrage";
					_setval.markSyncDirty();
				}
			}
			{
				// The count rises only after the slot write, so the next skill bought fills the
				// following slot. For example, count 2 writes SkillThree and then becomes 3.
				KimetsuCombatModVariables.PlayerVariables _setval = (KimetsuCombatModVariables.PlayerVariables) entity
						.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_setval.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_setval.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// Commands run only on the server side with a live server. On the client the
				// variables above are still changed, but no sound plays.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The command source sits at the entity's position and rotation with
					// permission level 4, and the entity is the executor, so @s resolves to it.
					// The sound plays at the entity's coordinates with volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
