/*
 * Sells the compound eye hexagon skill to an entity whose player variables show a style level of
 * exactly 4 and at least 5 skill points. A successful purchase takes 5 points, raises the style
 * level, writes the skill id into the first free numbered skill slot, and counts the new skill. It
 * then plays a purchase sound through a server command. Each change calls markSyncDirty right
 * after it is written.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CompoundEyeHexagonBuyProcedure {
	/**
	 * Does nothing for a null entity or when the level or point check fails, so a refused purchase
	 * leaves all variables untouched.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The level test is an exact double comparison, so only a style level of 4.0 passes; 3.0
		// or 5.0 are both refused even with enough points.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 4.0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 5) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Example: 7 skill points become 2; the gate above keeps the result from going
				// below 0.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 5;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Moving the style level from 4.0 to 5.0 makes the gate fail on any later call, so
				// the skill cannot be bought twice this way.
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1.0;
				_vars.markSyncDirty();
			}

			// The slot is picked from SkillCount before it is incremented below: a count of 0
			// fills SkillOne, and a count of 2 fills SkillThree.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "compoundeyehexagon";
					_vars.markSyncDirty();
				}
			}
			{
				// This increment runs whatever branch matched, so a SkillCount of 9 or more still
				// rises by one even though no slot was written.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The command runs only on the logical server with a server present; on the client
				// the variables still change but no sound plays.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The source sits at the entity's position with permission level 4, so "@s"
					// targets this entity and the sound plays at volume 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
