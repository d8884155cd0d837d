/*
 * Sells the crashing pillar skill to an entity whose player variables show a style level of
 * exactly 0 and at least 1 skill point. A successful purchase spends 1 point, raises the style
 * level to 1, stores the skill id in the numbered slot chosen by the current skill count, and
 * increments that count. It then plays a purchase sound through a server command. Each write calls
 * markSyncDirty right after it.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CrashingPillarBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Set inside the purchase branch and only read there, so the id stored into a slot is
		// "crashingpillar".
		String SkillName = "";
		// The double comparison accepts only a style level of 0, which ties this purchase to the
		// first step of the style.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 1) {
			SkillName = "crashingpillar";
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Example: 3 skill points become 2.0; the gate above guarantees at least 1 before
				// subtracting.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 1.0;
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Raising the style level from 0 to 1 closes the gate above, so a second call will
				// not charge again.
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1.0;
				_vars.markSyncDirty();
			}

			// The count read here is the value before the increment further down: count 0 writes
			// SkillOne, count 4 writes SkillFive, and count 8 writes SkillNine.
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
				// Runs even when no slot matched, so a count of 9 or more keeps growing without
				// storing the skill anywhere.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// Guards the command so it is sent only on the server side; a client-side call
				// updates variables silently.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// Permission level 4 lets the playsound command run, and "@s" points at this
					// entity; it is played at volume 1, pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
