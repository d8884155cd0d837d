/*
 * Buys the bloomingflameundulation skill for an entity whose style tier is exactly 3 and who has
 * at least 3 skill points. A purchase spends the points, raises the tier, writes the skill id into
 * the numbered slot chosen by SkillCount, advances SkillCount and plays a purchase sound. Every
 * step reads and writes the same player-variables attachment, and each write is followed by
 * markSyncDirty so the change is flagged for syncing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class BloomingFlameUndulationBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both tests must pass, so with fewer than 3 points or any StyleLevel other than 3 nothing
		// happens. Because a purchase lifts StyleLevel to 4, a repeat call fails here, so the
		// skill is bought only once at this tier.
		if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 3
				&& ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Example: SkillPoints 5, StyleLevel 3 and SkillCount 2 become SkillPoints 2,
				// StyleLevel 4, SkillThree set and SkillCount 3.
				_vars.SkillPoints = (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 3);
				_vars.markSyncDirty();
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StyleLevel = (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1);
				_vars.markSyncDirty();
			}
			// SkillCount acts as the index of the next empty slot: 0 fills SkillOne, and so on up
			// to 8, which fills SkillNine. It is read here before the increment below, so the
			// order of these steps matters. For a count outside 0 to 8 no slot is written, though
			// the points, the tier and the count still change.
			if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			} else if ((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "bloomingflameundulation";
					_vars.markSyncDirty();
				}
			}
			{
				// Advancing the count after the slot write makes the next purchase fill the
				// following slot.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1);
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The sound plays only on the server, through a command run as the entity with
				// permission level 4, so @s and ~ ~ ~ resolve to this entity and its position; the
				// volume is 1 and the pitch 0.75. CommandSource.NULL discards the command's
				// feedback text.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
			}
		}
	}
}
