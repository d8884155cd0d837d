/*
 * Spends 4 skill points to raise SoryuuLevel from 2 to 3, plays a purchase sound at the entity,
 * writes "bellringer" into the next skill slot and increments SkillCount. All of this state is
 * held in the entity's PLAYER_VARIABLES data, and markSyncDirty is called after each change.
 * Nothing happens unless the level is exactly 2 and enough points are held.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Soryuu3BuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The purchase needs SoryuuLevel exactly 2 and at least 4 SkillPoints. For example, 5
		// points at level 2 pass, while 3 points, level 1 or level 3 leave every value untouched
		// and play no sound.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoryuuLevel >= 3) == false && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 4
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoryuuLevel == 2) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
				// Cost and level change are applied in the same block, so 5 points at level 2
				// become 1 point at level 3.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 4;
				_vars.SoryuuLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoryuuLevel + 1.0;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// The sound command runs only on the server side. On the client the variables are
				// still changed, but no sound is played.
				if (!entity.level().isClientSide() && entity.getServer() != null) {
					// The command source carries the entity and permission level 4, so @s targets
					// the buyer. The sound plays at the buyer's position with volume 1 and pitch
					// .75.
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _center, entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
									entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
			// SkillCount picks the slot: 0 fills SkillOne, 1 fills SkillTwo, and so on up to 8,
			// which fills SkillNine. At 9 or above no slot is written.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillOne = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillTwo = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillThree = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillFour = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillFive = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillSix = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillSeven = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillEight = "bellringer";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillNine = "bellringer";
					_vars.markSyncDirty();
				}
			}
			{
				// SkillCount is raised after the slot is chosen, so the next purchase lands in the
				// following slot. It increases even when no slot was written, for example from 9
				// to 10.
				KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1.0;
				_vars.markSyncDirty();
			}
		}
	}
}
