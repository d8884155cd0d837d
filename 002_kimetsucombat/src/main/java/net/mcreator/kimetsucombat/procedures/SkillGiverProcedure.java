/*
 * Grants combat skill names into a player's nine skill slots. This runs on each login through the
 * event handler, and on demand through the public execute. The private execute walks sixteen
 * checks in a fixed order. Each check sets skillName and tests Clan, Style, Race or a mastery
 * value of at least 250000. It also requires that no slot from SkillOne to SkillNine already holds
 * that name. A passing check writes the name into the slot picked by SkillCount, from SkillOne at
 * 0 up to SkillNine at 8, then adds one to SkillCount. All state lives in the entity's
 * PLAYER_VARIABLES attachment, so each check sees what the earlier checks left.
 */
package net.mcreator.kimetsucombat.procedures;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class SkillGiverProcedure {
	/**
	 * Fires for each PlayerLoggedInEvent and re-runs all sixteen checks against the player who is
	 * logging in. Names already in a slot are skipped by the duplicate tests, so repeated logins
	 * do not grant them again.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// event.getEntity() supplies the player as the entity to check. The event object is passed
		// only to fit the private signature, and the private method never reads it.
		execute(event, event.getEntity());
	}

	/**
	 * Public entry for callers that have no event. It performs the same checks and writes as a
	 * login does, against whatever entity it is given.
	 */
	public static void execute(Entity entity) {
		// Passing null for the event is harmless here, because the private method never reads its
		// event parameter.
		execute(null, entity);
	}

	// Grants each qualifying skill once, writing it into the slot indexed by SkillCount.
	private static void execute(@Nullable Event event, Entity entity) {
		// Guards every later getData call: with a null entity the method returns before any
		// variable is read or written.
		if (entity == null)
			return;
		// skillName holds the single name under test. Each block reassigns it before its
		// condition, and that block's nine duplicate tests and its slot write both read it. A
		// block moved without its assignment would test and write the previous block's name.
		String skillName = "";
		// The checks run in the order listed, and that order decides slot placement when two
		// checks pass in one call. Each block reads SkillCount after the earlier blocks have
		// raised it.
		skillName = "purgatory";
		// Clan and Style must both match exactly, since String.equals is case-sensitive. Because
		// && short-circuits, the nine slot tests run only for a Rengoku player with Flame style.
		// Those slot tests make this a one-time grant: once purgatory is in any slot, later calls
		// skip this block.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Rengoku")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Flame")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// The else-if chain turns SkillCount into a slot, from SkillOne at 0 to SkillNine at
			// 8, and only the first equal branch writes. Example: a new Rengoku/Flame player with
			// SkillCount 0 gets SkillOne = purgatory and leaves with SkillCount 1. For a count of
			// 9 or more no branch matches and no slot changes, but control still reaches the
			// increment below.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					// The write goes through one local PlayerVariables reference, so the field
					// assignment and markSyncDirty act on the same attachment object.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// SkillOne is overwritten without a check that it is empty. The code relies on
					// SkillCount to point at the next free slot.
					_vars.SkillOne = skillName;
					// markSyncDirty is called right after each field change, both here and after
					// every other slot write and count update in this method.
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// At SkillCount 1 the name fills SkillTwo. The nine branches differ only in
					// which field they assign.
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// SkillSeven is written at count 6, so a Rengoku/Flame player who already
					// holds six other skills gets purgatory as the seventh.
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// SkillNine is the ninth and last slot, reached only when SkillCount is 8. The
					// increment then leaves the count at 9.
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				// The increment sits after the chain rather than inside each branch. It runs once
				// per passing check, whichever branch wrote and also when none did.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The new count is a fresh getData read plus one. Example: a player at SkillCount
				// 3 moves to 4, so the next qualifying skill, in this call or a later one, goes to
				// SkillFive.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// flamingthundergod is tied to the Agatsuma clan with Thunder style. Clan holds a single
		// string, so a player who passed the Rengoku block fails here. Among the seven
		// clan-and-style blocks, at most one grants per call.
		skillName = "flamingthundergod";
		// Style must be exactly Thunder. The DarkThunder style handled further down does not
		// satisfy this equals test.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Agatsuma")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Thunder")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: an Agatsuma/Thunder player who already holds two skills (SkillCount 2)
			// falls to the third branch. They get SkillThree = flamingthundergod and leave with
			// SkillCount 3.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The slot is chosen only by the count. If SkillTwo were blank while
					// SkillCount is 2, the name would still go to SkillThree and SkillTwo would
					// stay blank.
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// After this update, a second call finds flamingthundergod in a slot and skips the
				// whole block. That is what keeps repeated logins from raising the count again for
				// this skill.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// deadcalm requires the Tomioka clan with Water style. No mastery value is consulted for
		// this or any other clan-based skill.
		skillName = "deadcalm";
		// A Tomioka player whose Style is not exactly Water fails the first two tests, as does a
		// Water player from another clan. Neither reaches the slot comparisons.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Tomioka")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Water")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: SkillCount 5 selects the sixth branch, so deadcalm lands in SkillSix and
			// the count becomes 6.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Continuing the example: after deadcalm goes into SkillSix the count moves from 6
				// to 7, so any later grant would use SkillSeven.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// obscuringclouds is for the Tokito clan with Mist style and is checked right after the
		// Water block. The clan values differ, so the two blocks can never both pass for one
		// player in the same call.
		skillName = "obscuringclouds";
		// The duplicate tests cover all nine fields, including those past the current count. A
		// name already sitting in any slot blocks a second grant.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Tokito")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Mist")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 7 the eighth branch writes SkillEight = obscuringclouds. The
			// increment brings the count to 8, leaving only SkillNine for a later grant.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// blackwindmountainmist belongs to the Shinazugawa clan with Wind style. It is placed
		// directly before the one block that tests Race instead of Style.
		skillName = "blackwindmountainmist";
		// As with the earlier blocks, a failed Clan or Style test leaves both the slots and
		// SkillCount untouched.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Shinazugawa")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Wind")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 4 the fifth branch writes SkillFive = blackwindmountainmist,
			// and the count becomes 5.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// danceofthefiregod is the only clan block keyed on Race instead of Style, so a Kamado
		// Slayer qualifies whatever Style they use. This lets it combine with one of the mastery
		// blocks below in a single call. That pairing is the only way two grants can happen in one
		// pass.
		skillName = "danceofthefiregod";
		// Race must equal Slayer exactly. A Kamado player with any other Race value is skipped.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Kamado")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: a Kamado Slayer with Style Shadow, ShadowMastery 250000 and SkillCount 2
			// gets SkillThree = danceofthefiregod here, and the count becomes 3. The Shadow block
			// later in the same call then sees count 3 and writes devouringvoid into SkillFour.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This count update has to finish before the later blocks run, because they pick
				// their slot from it. Without it, the Shadow grant in the example above would
				// overwrite SkillThree.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// stingingdrillstrike needs the Kocho clan with Insect style. It runs after the Kamado
		// block but can never pass together with it, because the Clan values differ.
		skillName = "stingingdrillstrike";
		// The structure matches the first clan blocks: exact Clan, exact Style, then the nine
		// duplicate tests, all joined by short-circuit &&.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Kocho")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Insect")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 1 the second branch writes SkillTwo = stingingdrillstrike,
			// and the count becomes 2.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// redmoonbrokenflute requires the Tsugikuni clan with Moon style and is the last
		// clan-based block. Every block after it depends on Style plus a mastery value instead of
		// Clan.
		skillName = "redmoonbrokenflute";
		// Moon is not among the mastery styles checked later, and the clan test rules out every
		// other clan block. A Tsugikuni/Moon player can therefore gain at most this one skill per
		// call.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Tsugikuni")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Moon")
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 8 the last branch writes SkillNine = redmoonbrokenflute, and
			// the count becomes 9. No slot branch is left for further grants.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// devouringvoid starts the mastery checks. Style must be Shadow and ShadowMastery must be
		// at least 250000; Clan and Race are ignored.
		skillName = "devouringvoid";
		// The >= makes the threshold inclusive: ShadowMastery of 249999 fails, while 250000
		// passes.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Shadow")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShadowMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: a Shadow user at SkillCount 0 gets SkillOne = devouringvoid and SkillCount
			// 1. This happens in the first call made after ShadowMastery reaches 250000.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// murderouseyebasket needs Style String and StringMastery of at least 250000. Style holds
		// one value, so at most one of the eight mastery blocks can pass in a call.
		skillName = "murderouseyebasket";
		// Only StringMastery is compared here. A high ShadowMastery or any other mastery value
		// does nothing for a String user.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("String")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StringMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: StringMastery 300000 at SkillCount 3 passes, writes SkillFour =
			// murderouseyebasket and raises the count to 4.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// eightlayereddemoncore requires Style Shockwave with ShockwaveMastery of at least 250000.
		skillName = "eightlayereddemoncore";
		// The test is >= rather than ==, so a value that jumps past the threshold still qualifies
		// on the next call. For example, 249000 followed later by 260000 grants the skill at the
		// second call.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Shockwave")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShockwaveMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 6 the seventh branch writes SkillSeven =
			// eightlayereddemoncore, and the count moves to 7.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// spiralingshot is gated on Style Temari and TemariMastery of at least 250000.
		skillName = "spiralingshot";
		// A Temari user with enough mastery still gets nothing if spiralingshot already sits in
		// any slot, for instance from an earlier login.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Temari")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).TemariMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 2 the name goes to SkillThree and the count becomes 3.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// cripplingmuscledevastation needs Style DarkThunder and DarkThunderMastery of at least
		// 250000. The Agatsuma block's Thunder test does not match DarkThunder, so the two styles
		// never share a grant.
		skillName = "cripplingmuscledevastation";
		// DarkThunderMastery is read only here. Neither the clan blocks nor the other mastery
		// blocks look at it.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("DarkThunder")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DarkThunderMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 4 the fifth branch writes SkillFive =
			// cripplingmuscledevastation, and the count becomes 5.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// chaserarrow is gated on Style Arrow and ArrowMastery of at least 250000.
		skillName = "chaserarrow";
		// With ArrowMastery at exactly 250000 and chaserarrow absent from all nine slots, the
		// block passes. At 249999 it leaves everything unchanged.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Arrow")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ArrowMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 5 the sixth branch writes SkillSix = chaserarrow, and the
			// count becomes 6.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// prospectiveeyehound requires Style Biwa and BiwaMastery of at least 250000.
		skillName = "prospectiveeyehound";
		// Like each mastery check, the Biwa check ignores Clan. A player of any clan earns this
		// skill once Style and mastery qualify.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Biwa")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BiwaMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 7 the name goes to SkillEight and the count reaches 8.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
		// shroudedswamp, the last check, needs Style Swamp and SwampMastery of at least 250000.
		// Nothing runs after it, so the count it leaves is the final value for this call.
		skillName = "shroudedswamp";
		// The gating matches the other mastery blocks, with SwampMastery as the only value
		// compared against 250000.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Swamp")
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwampMastery >= 250000
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillName)
				&& !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillName)) {
			// Example: at SkillCount 8 the ninth branch writes SkillNine = shroudedswamp, and the
			// count becomes 9. A count already at 9 matches no branch.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = skillName;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = skillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The count read here already includes any grant made earlier in this call, such
				// as the Kamado block's. Two grants in one call therefore raise the count by two
				// in total.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
	}
}
