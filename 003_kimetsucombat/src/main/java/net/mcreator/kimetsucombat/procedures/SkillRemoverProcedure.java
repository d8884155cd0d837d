/*
 * Removes certain skill ids from a player's nine ordered skill slots, SkillOne through SkillNine,
 * whenever the player's Clan or Race string does not match the one tied to that id. A login
 * handler and a public overload both call one private execute, which runs nine blocks in a fixed
 * order against the entity's PLAYER_VARIABLES attachment. Each block looks for one id in any slot
 * and removes the lowest-numbered copy by shifting the later slots down one place and blanking
 * SkillNine. It then lowers SkillCount by one and calls markSyncDirty. Eight blocks test Clan and
 * one tests Race, and two consecutive blocks test the same id, so keeping that skill needs both
 * checks to pass.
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
public class SkillRemoverProcedure {
	/**
	 * Subscribes to PlayerLoggedInEvent, so the slot cleanup runs each time a player logs in,
	 * using whatever Clan and Race values the attachment holds at that moment.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// event.getEntity() is the logging-in Player. It goes in as a plain Entity because the
		// shared body only needs getData, which every Entity provides as a NeoForge attachment
		// holder.
		execute(event, event.getEntity());
	}

	/**
	 * Public entry for callers that hold an entity but no event, running exactly the same nine
	 * checks as a login does.
	 */
	public static void execute(Entity entity) {
		// Passing null for the event is harmless because the private execute never reads its event
		// parameter; it only reads and writes the entity's attachment.
		execute(null, entity);
	}

	/**
	 * Works through nine blocks in source order, each one self-contained: compare Clan or Race,
	 * scan all nine slots for the block's id, remove the first copy and decrement SkillCount.
	 * Later blocks see the slots already shifted by earlier ones, but every scan covers all nine
	 * slots, so a shift never hides an id from a later block. Every field access goes through
	 * getData, which in NeoForge returns the attachment stored on the entity (creating a default
	 * one on first use), so writes made through one call are visible to the next.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// Guards against a null entity from a caller of the public overload; without this check
		// the first getData would throw NullPointerException. Returning here leaves every slot and
		// SkillCount untouched.
		if (entity == null)
			return;
		// Holds the skill id the current block compares against. Each block's own assignment
		// replaces it, except the Clan block right after the Race check, which runs on the id left
		// by the block before it.
		String breathing = "";
		// Purgatory 

		breathing = "purgatory";
		// Only a Clan of exactly "Rengoku" keeps "purgatory". String.equals is case-sensitive and
		// exact, so "rengoku" or "Rengoku " fails the match and the slots are searched. A null
		// Clan would throw NullPointerException here, since equals is called on the field itself.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Rengoku"))) {


			// The nine-way OR decides whether anything changes at all. When no slot holds the id,
			// the block ends without touching the slots or SkillCount, so a non-matching Clan
			// alone costs nothing. The || chain stops at the first slot that matches. Each slot
			// before the match is dereferenced, so a null slot there would throw
			// NullPointerException.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// The else-if chain runs top down and takes only the lowest-numbered slot holding
				// the id. If the same id sat in both SkillTwo and SkillSix, this block removes the
				// SkillTwo copy only. The SkillSix copy moves to SkillFive and stays, and
				// SkillCount still drops by just one.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					// Slots are copied forward from the lowest to the highest, so each slot reads
					// its right-hand neighbour before that neighbour is itself overwritten.
					// Example with SkillOne "purgatory", SkillTwo "a", SkillThree "b" and the rest
					// blank: SkillOne becomes "a", SkillTwo becomes "b", SkillThree takes the
					// blank from SkillFour, and so on. Running the same assignments from SkillNine
					// down instead would blank SkillNine first and then copy that blank into every
					// slot below it.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					// SkillTwo reads SkillThree only after SkillTwo's own value has gone into
					// SkillOne above, so "a" in SkillTwo is moved, not lost.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					// SkillEight takes SkillNine last among the copies. This is the only way a
					// value in the ninth slot moves, so a full set of nine slots ends with eight
					// filled after the removal.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					// SkillNine is blanked after its value has already moved into SkillEight.
					// Skipping this would leave the last skill in both SkillEight and SkillNine,
					// turning one removal into a duplicate.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					// Each branch calls markSyncDirty on its own after rearranging the slots. The
					// shared step after the chain calls it again once SkillCount changes, so the
					// attachment is marked after both the slot writes and the count write.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo: SkillOne is left alone and only slots two to nine shift.
					// With SkillOne "a", SkillTwo "purgatory", SkillThree "b" and SkillFour "c",
					// the result is "a", "b", "c" in slots one to three and blank from SkillFour
					// on.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					// As in the SkillOne branch, the blank goes in after the copy into SkillEight;
					// the two writes cannot swap places.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					// Match in SkillThree: slots one and two keep their values, and six copies run
					// from SkillFour onward before SkillNine is blanked.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					// Match in SkillFour: five copies, with SkillFive through SkillNine each
					// moving one place down, then the blank in slot nine.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					// Match in SkillFive: the first four slots are untouched; SkillSix through
					// SkillNine move down one place.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					// Match in SkillSix: only SkillSeven, SkillEight and SkillNine move, so at
					// most three later skills change position.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					// Match in SkillSeven: SkillEight and SkillNine shift down, giving slot seven
					// the old eighth value.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					// Match in SkillEight: a single copy from SkillNine, then SkillNine is
					// blanked. A lone id in slot eight with slot nine blank therefore just leaves
					// slot eight blank.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine: there is nothing after it to shift, so blanking the slot
					// is the whole removal. Because this is the last else-if and the outer scan
					// tested the same nine slots, one branch always runs when the block is
					// entered.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// SkillCount drops by exactly one whichever branch ran. The code never recounts
				// the slots, so the count keeps step with them only if it already did. Example:
				// SkillCount 4 with "purgatory" in SkillTwo ends at 3. No lower bound is applied,
				// so a SkillCount of 0 with a matching slot becomes -1.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				// Marks the attachment again so the lowered SkillCount is flagged along with the
				// slot changes made in the branch above.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Flaming Thunder God 

		breathing = "flamingthundergod";
		// Second Clan check, keyed to "Agatsuma" and the id "flamingthundergod". It runs after the
		// "purgatory" block may have shifted every slot, but the scan below still covers all nine
		// slots, so that earlier shift cannot hide this id.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Agatsuma"))) {


			// Entry test for this block: a Clan other than "Agatsuma" with no "flamingthundergod"
			// in any slot writes nothing and makes no markSyncDirty call.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// Example: SkillOne "flamingthundergod", SkillTwo "x", SkillThree through
				// SkillNine blank. This branch yields SkillOne "x" with all other slots blank,
				// then SkillCount goes down by one after the chain.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					// Blanking SkillNine must come after SkillEight copies it; otherwise the old
					// ninth value would be lost instead of moved.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo: SkillOne keeps its value. With SkillOne "a", SkillTwo the
					// id and SkillThree blank, the result is "a" followed by all blanks.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					// Match in SkillFour with SkillFive "p" and SkillSix "q": SkillFour becomes
					// "p", SkillFive becomes "q", SkillSix takes SkillSeven's value, and slots one
					// to three are unchanged.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					// Match in SkillSix: slots one to five are untouched and three values move
					// down.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					// Match in SkillEight with SkillNine "z": SkillEight becomes "z" and SkillNine
					// becomes blank. If SkillNine is already blank, the eighth slot simply
					// empties.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine: clearing alone removes it, since no slot lies after it.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Runs after whichever branch matched. The outer scan already proved a match
				// exists, so this decrement is never reached without a slot having been cleared.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Dead Calm 

		breathing = "deadcalm";
		// Third Clan check: "deadcalm" survives only for a Clan of exactly "Tomioka". As in the
		// other Clan blocks, the Race value plays no part here.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Tomioka"))) {


			// All nine slots are scanned with short-circuit ||, so a hit in SkillOne skips the
			// remaining eight comparisons. The chain below repeats the comparisons to find which
			// slot to cut.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// If "deadcalm" were stored twice, say in SkillOne and SkillNine, this branch
				// removes only the SkillOne copy. The SkillNine copy moves to SkillEight and
				// remains, because no later block in this method looks for "deadcalm" again.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					// The blank written to SkillNine is what leaves one fewer filled slot after
					// the shift.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo: seven copies from SkillThree through SkillNine, each
					// moving one place lower.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					// Match in SkillThree: with slots "a", "b", "deadcalm", "c", "d" and blanks
					// after, the result is "a", "b", "c", "d" with blanks from SkillFive on.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					// Match in SkillFive with SkillSix "w" and the rest blank: SkillFive becomes
					// "w", and SkillSix through SkillNine end blank.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					// Match in SkillSix: slots one to five keep their values and three copies
					// close the gap.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					// Match in SkillEight: SkillNine's value moves to SkillEight and SkillNine is
					// cleared.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Last possible position: no copying is needed, and SkillCount still falls by
					// one after the chain, as in every other branch.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// One decrement per block: even when the block removed a copy from slot nine,
				// SkillCount 7 becomes 6.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Obscuring Clouds 

		breathing = "obscuringclouds";
		// Fourth Clan check: "obscuringclouds" stays only with Clan "Tokito". None of the earlier
		// blocks writes Clan, so this test sees the same Clan the first block did.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Tokito"))) {


			// Scan for "obscuringclouds". When it fails, SkillCount is left as is even though Clan
			// differs from "Tokito".
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// Example: nine filled slots "obscuringclouds", "b", "c", "d", "e", "f", "g", "h",
				// "i" become "b" through "i" in SkillOne to SkillEight, with SkillNine blank.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					// This blank is the only new value the branch introduces; every other write
					// moves an existing value.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo: the first slot is kept, and everything from SkillThree
					// onward slides down one.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					// Match in SkillThree: slots one and two stay fixed, and everything from
					// SkillFour on moves down one.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					// Match in SkillFour: five copies, each reading a slot not yet overwritten.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					// Match in SkillSix: with SkillSeven "u" and the rest blank, SkillSix becomes
					// "u" and slots seven to nine end blank.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					// Match in SkillEight: one move plus the blank.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine: no shift, only the blank and the dirty mark.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The decrement reads SkillCount fresh through getData, so any decrement already
				// applied by earlier blocks carries through. Two removed ids in one run lower
				// SkillCount by two.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Blackwind Mountain Mist 

		breathing = "blackwindmountainmist";
		// Fifth Clan check: "blackwindmountainmist" stays only with Clan "Shinazugawa". Since all
		// eight Clan names tested in this method differ, a Clan string can pass at most one of the
		// eight Clan checks.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Shinazugawa"))) {


			// The scan reads each slot through a separate getData call. Because those calls return
			// the same attachment, a slot shifted by an earlier block is read at its new position
			// here.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// Match in SkillOne: eight copies then the blank, the longest branch. Its order
				// must stay low-to-high, like the others.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo with slots "a", "blackwindmountainmist", "c": SkillOne
					// stays "a", SkillTwo becomes "c", and SkillThree takes SkillFour's value.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					// Match in SkillFour: SkillFour takes SkillFive's value first, before
					// SkillFive is overwritten by SkillSix in the next write.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					// Match in SkillFive: SkillSix, SkillSeven, SkillEight and SkillNine each
					// shift one slot lower.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					// Match in SkillSix with SkillSeven "v": SkillSix becomes "v" and SkillSeven
					// takes SkillEight's value.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					// Match in SkillSeven: two copies and a blank; the first six slots are not
					// touched.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					// Match in SkillEight: only the last slot's value needs moving.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine only; reached only when none of the eight earlier slots
					// holds the id.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Worked case: SkillCount 2 with this id in SkillSeven drops to 1 after the two
				// copies above.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Dance of the Fire God 

		breathing = "danceofthefiregod";
		// Unlike the other blocks, this one tests Race, not Clan. "danceofthefiregod" is removed
		// from any player whose Race is not exactly "Slayer", whatever their Clan is. The next
		// block tests the same id against Clan, so the two conditions act on it independently.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer"))) {


			// Scan for "danceofthefiregod". A Race other than "Slayer" with no copy in any slot
			// skips the block, so this check has nothing to do.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// Example: Race "Other", SkillOne "danceofthefiregod", SkillTwo "k". SkillOne
				// becomes "k", SkillTwo becomes blank and SkillCount goes down by one; the next
				// block then finds no copy left.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					// Cleared last, after SkillEight has taken its value, so the following block
					// scans a slot set with no duplicate at the end.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo: SkillOne keeps its value and seven copies follow.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					// Match in SkillThree: slots one and two are kept.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					// Match in SkillFive: SkillFive through SkillEight take the values one slot
					// higher, then SkillNine is blanked.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					// Match in SkillEight: one copy from SkillNine, then the blank. If SkillNine
					// held a second copy of the id, it would move into SkillEight, where the next
					// block can still find it.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine: with only a blank to leave behind, the branch is one
					// write and one dirty mark.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// This decrement happens before the Clan-based block runs, so if both blocks
				// remove a copy, SkillCount falls by two in total.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Dance of the Fire God, outside the Kamado clan 

		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Kamado"))) {


			// Reuses the id from the Race block, since breathing is not reassigned before this
			// Clan test: "danceofthefiregod" is now checked against Clan "Kamado". With one copy
			// in the slots, it survives only when Race is "Slayer" and Clan is "Kamado". Trace:
			// Race "Slayer" with Clan "Agatsuma" skips the previous block and removes the copy
			// here. A Race other than "Slayer" removes it in the previous block, so this scan
			// finds nothing and SkillCount is not lowered twice.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// Match in SkillOne: the full nine-slot shift, the same as in the Race block, now
				// driven by the Clan result.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo: the same moves as the Race block's SkillTwo branch, since
					// both act on the same id and slots.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					// Match in SkillThree: six copies, then the blank.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					// Match in SkillFour: slots one to three are unchanged, SkillFour onward moves
					// down one, and SkillNine is blanked.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					// Match in SkillSeven: SkillSeven and SkillEight take the next values up, then
					// SkillNine is cleared.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine: the single clear, reached only if slots one to eight all
					// differ from the id.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// A copy removed by the Race block and another removed here each cost one. Two
				// copies with Race not "Slayer" and Clan not "Kamado" turn SkillCount 5 into 3.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Stinging Drill Strike 

		breathing = "stingingdrillstrike";
		// Seventh Clan check: "stingingdrillstrike" is kept only for Clan "Kocho". breathing is
		// reassigned just above, ending the reuse of the previous id.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Kocho"))) {


			// Scan for "stingingdrillstrike". When no slot holds it, the method goes straight on
			// to the last block.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// Example: SkillOne "stingingdrillstrike", SkillTwo "m", SkillThree "n". The
				// result is "m", "n", then blanks, and SkillCount 3 becomes 2.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo with SkillOne "a", SkillTwo the id and SkillThree "b": the
					// result is "a", "b", then the rest shifted down one.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					// Match in SkillFour with SkillFour "stingingdrillstrike" and SkillFive "r":
					// SkillFour becomes "r" and SkillFive takes SkillSix's value.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					// Match in SkillFive: four moves, then the blank.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					// Match in SkillSeven: two moves, then SkillNine is blanked.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine: the slot is cleared, and SkillCount still falls by one
					// below.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Only this block's removal counts here; decrements from earlier blocks in the run
				// are already in the value read.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		
		// Red Moon: Broken Flute 

		breathing = "redmoonbrokenflute";
		// Last check: "redmoonbrokenflute" survives only with Clan "Tsugikuni". Because it runs
		// last, the slot layout and SkillCount it leaves are what the method ends with.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Tsugikuni"))) {


			// Scan for "redmoonbrokenflute" over the slots as left by the eight blocks before it.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)
			|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing) || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
				// Example: slots "redmoonbrokenflute", "s", "t", "u" with the rest blank become
				// "s", "t", "u", with blanks from SkillFour on.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					// The blank is written after SkillEight has taken SkillNine's old value,
					// keeping the order of the remaining skills intact.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(breathing)) {
					// Match in SkillTwo: SkillOne stays, and seven copies follow.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(breathing)) {
					// Match in SkillFive: slots one to four keep their values; the four later
					// slots move down one.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(breathing)) {
					// Match in SkillSix: three copies, then the blank.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(breathing)) {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(breathing)) {
					// Match in SkillEight: SkillNine's value moves to SkillEight, then SkillNine
					// is cleared.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(breathing)) {
					// Match in SkillNine: the slot is cleared and nothing moves.
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine = "";
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Final decrement of the method. A player who lost several ids in one run ends
				// with SkillCount lowered once per removed id.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount - 1;
				// The last markSyncDirty of the run; no further writes follow it.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
