/*
 * Lets an entity buy the "mirrorofmisfortunemoonlit" skill as the first step of a style, spending
 * skill points held in the entity's PlayerVariables data attachment. When the purchase conditions
 * hold, it deducts the cost, raises StyleLevel, writes the skill id into the next free numbered
 * skill slot, advances SkillCount, and plays a purchase sound on the server. Each field change is
 * followed by markSyncDirty so the updated variables are flagged for syncing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PlayerVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class MirrorOfMisfortuneMoonlitBuyProcedure {
	/**
	 * Does nothing for a null entity or when the conditions fail; no message or refund path exists
	 * here.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// StyleLevel must be exactly 0, so this buy works once per style; points must reach the
		// 4.0 cost, e.g. 5 points leaves 1 after purchase.
		if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 0.0
				&& ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 4.0) {
			{
				PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
				// The stored points are reduced by the cost here, before any other field is
				// changed.
				_vars.SkillPoints = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 4.0;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
				// Raising StyleLevel from 0 to 1 makes the guard above fail on later calls, which
				// prevents a second purchase.
				_vars.StyleLevel = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1.0;
				_vars.markSyncDirty();
			}
			// SkillCount picks the slot: 0 fills SkillOne, 1 fills SkillTwo, and so on up to 8
			// filling SkillNine; other values match no branch and no slot is written.
			if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillOne = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillTwo = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillThree = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillFour = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillFive = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillSix = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillSeven = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillEight = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			} else if (((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8.0) {
				{
					PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.SkillNine = "mirrorofmisfortunemoonlit";
					_vars.markSyncDirty();
				}
			}
			{
				PlayerVariables _vars = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
				// The count is incremented even when no slot matched, e.g. SkillCount 9 becomes 10
				// with the skill stored nowhere.
				_vars.SkillCount = ((PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound command runs only on the logical server, where a server instance
				// exists to execute it.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The command source sits at the entity's position and rotation with
					// permission level 4, so "@s" resolves to the buying entity and the sound
					// plays at volume 1 and pitch 0.75.
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _slevel ? _slevel : null, 4, _ent.getName().getString(),
											_ent.getDisplayName(), _ent.level().getServer(), _ent),
									"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
