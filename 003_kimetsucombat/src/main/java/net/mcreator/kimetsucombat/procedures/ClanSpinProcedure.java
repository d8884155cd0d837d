/*
 * Spends one clan spin on an entity. The entity's real clan is picked at once from a weighted
 * table of value bands, then a short timed animation shows random clan names in FakeClan before
 * clearing it. execute checks a gate (FakeClan empty and at least one spin left), decrements
 * ClanSpins and writes Clan right away, so the result is settled before any animation step runs.
 * The animation is a chain of seven lambdas handed to KimetsuCombatMod.queueServerWork, each
 * queuing the next: all seven play a click sound, the first six reroll FakeClan from a display
 * table, and the seventh clears FakeClan. The steps share the PLAYER_VARIABLES attachment (Clan,
 * FakeClan, ClanSpins) and the persistent-data double ClanVal, which every roll overwrites and
 * every band test reads back.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Has no fields, so everything a spin needs lives on the entity, in its PLAYER_VARIABLES
 * attachment and its persistent data.
 */
public class ClanSpinProcedure {
	/**
	 * Runs one spin for entity and returns nothing. The outcome is written to Clan during the
	 * call, and the visible roll plays out later through queued work that keeps a reference to
	 * entity. A call made while a spin is animating, or with no spins left, changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable is read or any spin is spent.
		if (entity == null)
			return;
		// Both conditions must hold to start a spin. FakeClan stays non-empty for the whole
		// animation, so a second call during it fails here without spending a spin. ClanSpins must
		// be at least 1. Example: FakeClan empty with ClanSpins 2 passes; FakeClan "Kocho" with
		// ClanSpins 5 does not; ClanSpins 0 never passes.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FakeClan).equals("")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ClanSpins) >= 1) {
			{
				// _vars is what getData returns for PLAYER_VARIABLES. Fields are assigned on it
				// and then markSyncDirty is called, the pattern that every variable write in this
				// method follows.
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The spin is paid for before anything is rolled, so the cost stands even though
				// the animation finishes later. Example: ClanSpins 3 becomes 2, and a value of
				// exactly 1 becomes 0, so the next call is refused at the gate.
				_vars.ClanSpins = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ClanSpins) - 1;
				// Setting FakeClan to a non-empty value closes the gate above for the length of
				// the animation. It also gives FakeClan something to show during the first delay,
				// before step one writes its first random name. Only the last queued step sets it
				// back to empty.
				_vars.FakeClan = "Terauchi";
				// markSyncDirty follows the field changes; every write block below repeats the
				// call after its own assignment.
				_vars.markSyncDirty();
			}
			// Roll the real clan
			entity.getPersistentData().putDouble("ClanVal", Mth.nextDouble(RandomSource.create(), 1, 100));
			// The bands are contiguous and half-open (lower bound inclusive, upper exclusive), so
			// any roll matches exactly one of them, even though each is a separate if rather than
			// else-if. Kanzaki spans 1 to 17.5, which is 16.5 of the 99 units between 1 and 100,
			// about 16.7% of rolls. Example: a roll of 12.3 sets Clan to Kanzaki and fails every
			// later test.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 1 && (entity.getPersistentData().getDouble("ClanVal")) < 17.5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Clan is the lasting result of the spin; none of the queued animation steps
					// write it.
					_vars.Clan = "Kanzaki";
					_vars.markSyncDirty();
				}
			}
			// Terauchi spans 17.5 to 35, a full 17.5 units, about 17.7% of rolls. The first band
			// is one unit narrower only because rolls start at 1, not 0. Example: 17.5 itself
			// lands here, not in Kanzaki, since the bound above is exclusive.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 17.5 && (entity.getPersistentData().getDouble("ClanVal")) < 35) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Terauchi";
					_vars.markSyncDirty();
				}
			}
			// Urokodaki spans 35 to 52.5, another 17.5-unit band, about 17.7%. Example: 40.0 fails
			// the two earlier tests and passes this one.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 35 && (entity.getPersistentData().getDouble("ClanVal")) < 52.5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Urokodaki";
					_vars.markSyncDirty();
				}
			}
			// Kuwajima spans 52.5 to 70, 17.5 units, about 17.7%.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 52.5 && (entity.getPersistentData().getDouble("ClanVal")) < 70) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Kuwajima";
					_vars.markSyncDirty();
				}
			}
			// Takada spans 70 to 87.5 and closes the common tier. Together the five common bands
			// cover 1 to 87.5, so 86.5 of 99 units, about 87.4% of all rolls, end in one of them.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 70 && (entity.getPersistentData().getDouble("ClanVal")) < 87.5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Takada";
					_vars.markSyncDirty();
				}
			}
			// From 87.5 to 97.5 the remaining ten units are split into seven equal bands of 10/7,
			// about 1.428571 each, which gives the long decimals: 87.5 + 10/7 = 88.92857142857143.
			// Each of the seven holds about 1.44% of rolls (1.428571 / 99). Kanroji takes the
			// first of them.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 87.5 && (entity.getPersistentData().getDouble("ClanVal")) < 88.92857142857143) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Kanroji";
					_vars.markSyncDirty();
				}
			}
			// Kocho is the second seventh, with upper bound 87.5 + 2 * 10/7 = 90.35714285714286.
			// Example: 89.0 is at least 88.928571 and below 90.357143, so it lands here.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 88.92857142857143 && (entity.getPersistentData().getDouble("ClanVal")) < 90.35714285714286) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Kocho";
					_vars.markSyncDirty();
				}
			}
			// Uzui is the third seventh, ending at 87.5 + 3 * 10/7 = 91.78571428571429.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 90.35714285714286 && (entity.getPersistentData().getDouble("ClanVal")) < 91.78571428571429) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Uzui";
					_vars.markSyncDirty();
				}
			}
			// Rengoku is the fourth seventh, ending at 87.5 + 4 * 10/7 = 93.21428571428571.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 91.78571428571429 && (entity.getPersistentData().getDouble("ClanVal")) < 93.21428571428571) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Rengoku";
					_vars.markSyncDirty();
				}
			}
			// Tomioka is the fifth seventh, ending at 87.5 + 5 * 10/7 = 94.64285714285714.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 93.21428571428571 && (entity.getPersistentData().getDouble("ClanVal")) < 94.64285714285714) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Tomioka";
					_vars.markSyncDirty();
				}
			}
			// Shinazugawa is the sixth seventh, ending at 87.5 + 6 * 10/7 = 96.07142857142857.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 94.64285714285714 && (entity.getPersistentData().getDouble("ClanVal")) < 96.07142857142857) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Shinazugawa";
					_vars.markSyncDirty();
				}
			}
			// Iguro is the last seventh. Its upper bound, 87.5 + 7 * 10/7, is exactly 97.5, so
			// this tier meets the next band with no gap. When editing these decimals, each upper
			// bound must equal the next lower bound, or some rolls would match no band and leave
			// Clan unchanged.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 96.07142857142857 && (entity.getPersistentData().getDouble("ClanVal")) < 97.5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Iguro";
					_vars.markSyncDirty();
				}
			}
			// Tokito spans 97.5 to 98.5, one unit, about 1.01% of rolls.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 97.5 && (entity.getPersistentData().getDouble("ClanVal")) < 98.5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Tokito";
					_vars.markSyncDirty();
				}
			}
			// Himejima spans 98.5 to 99.5, one unit, about 1.01%.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 98.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Himejima";
					_vars.markSyncDirty();
				}
			}
			// From 99.5 to 99.9 the 0.4 units are split three ways at 0.4/3, about 0.1333 each,
			// giving bounds near 99.6333 and 99.7667. Kamado takes the first third, about 0.13% of
			// rolls (0.1333 / 99).
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.63333333333334) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Kamado";
					_vars.markSyncDirty();
				}
			}
			// Agatsuma is the second third, from 99.6333 up to 99.7667.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.63333333333334 && (entity.getPersistentData().getDouble("ClanVal")) < 99.76666666666667) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Agatsuma";
					_vars.markSyncDirty();
				}
			}
			// Hashibira is the last third, from 99.7667 up to 99.9, where the open-ended band
			// begins.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.76666666666667 && (entity.getPersistentData().getDouble("ClanVal")) < 99.9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Clan = "Hashibira";
					_vars.markSyncDirty();
				}
			}
			// Tsugikuni has no upper bound, so it takes every roll from 99.9 to the top. That is
			// 0.1 of 99 units, about 0.1% of rolls, the rarest result. It appears only in this
			// real table; the display tables below have no Tsugikuni band, so the spinning names
			// never show it.
			if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Like every branch of the real table, this writes Clan during execute itself,
					// so code reading Clan sees the result well before the animation ends.
					_vars.Clan = "Tsugikuni";
					_vars.markSyncDirty();
				}
			}
			// Spin animation: each step clicks, queues the next step and shows a random clan
			KimetsuCombatMod.queueServerWork(5, () -> {
				{
					// Each step aliases the entity captured from execute as a final local before
					// building its command.
					final Entity _ent = entity;
					// The sound plays only on the logical server with a server present. The
					// command source is built from the entity: its position, rotation, level (null
					// when it is not a ServerLevel), permission level 4, name, display name and
					// the entity itself, so @s in the playsound command resolves to this entity.
					// The command string is fixed and names the click sound in the player
					// category.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
								_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"playsound kimetsu_combat:click player @s");
				}
				// Step two is queued from inside step one with its own delay of 5, so delays
				// accumulate: 5 for step one plus 5 gives 10 after execute. The queuing comes
				// before step one's display roll further down, so that roll is written during step
				// one itself.
				KimetsuCombatMod.queueServerWork(5, () -> {
					{
						final Entity _ent = entity;
						// Same server-side click as step one, built from the same entity-based
						// command source.
						if (!_ent.level().isClientSide() && _ent.getServer() != null)
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"playsound kimetsu_combat:click player @s");
					}
					// Step three is queued from step two, for a cumulative delay of 5 + 5 + 5 = 15
					// after execute.
					KimetsuCombatMod.queueServerWork(5, () -> {
						{
							final Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null)
								_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"playsound kimetsu_combat:click player @s");
						}
						// Step four, cumulative delay 20.
						KimetsuCombatMod.queueServerWork(5, () -> {
							{
								final Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"playsound kimetsu_combat:click player @s");
							}
							// Step five, cumulative delay 25.
							KimetsuCombatMod.queueServerWork(5, () -> {
								{
									final Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null)
										_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"playsound kimetsu_combat:click player @s");
								}
								// Step six, cumulative delay 30. Its own display roll, written
								// after it queues step seven, is the last random name shown.
								KimetsuCombatMod.queueServerWork(5, () -> {
									{
										final Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null)
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
													_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"playsound kimetsu_combat:click player @s");
									}
									// Step seven waits 10 instead of 5, so the last name stays up
									// twice as long before it is cleared, at a cumulative delay of
									// 40 after execute. It is the only step that queues nothing
									// and rolls nothing: it clicks and then clears FakeClan.
									KimetsuCombatMod.queueServerWork(10, () -> {
										{
											final Entity _ent = entity;
											// The final click uses the same guard and source as
											// the earlier six, so seven clicks are issued in all.
											if (!_ent.level().isClientSide() && _ent.getServer() != null)
												_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"playsound kimetsu_combat:click player @s");
										}
										{
											// Clearing FakeClan reopens the gate at the top of
											// execute, so this is the earliest point at which
											// another spin can start. Clan was set at call time
											// and is not touched here.
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "";
											_vars.markSyncDirty();
										}
									});
									// Step six's display roll. ClanVal is overwritten with a fresh
									// value from 1 to 100 from a new RandomSource, and FakeClan
									// gets the matching name. This is the name left in FakeClan
									// when step seven later clears it.
									entity.getPersistentData().putDouble("ClanVal", Mth.nextDouble(RandomSource.create(), 1, 100));
									// The display table matches the real one band for band from 1
									// up to 99.5, so the spinning names appear at the same odds as
									// the real clans in that range; only the top tier differs.
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 1 && (entity.getPersistentData().getDouble("ClanVal")) < 17.5) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Kanzaki";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 17.5 && (entity.getPersistentData().getDouble("ClanVal")) < 35) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Terauchi";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 35 && (entity.getPersistentData().getDouble("ClanVal")) < 52.5) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Urokodaki";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 52.5 && (entity.getPersistentData().getDouble("ClanVal")) < 70) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Kuwajima";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 70 && (entity.getPersistentData().getDouble("ClanVal")) < 87.5) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Takada";
											_vars.markSyncDirty();
										}
									}
									// The same seven bands of 10/7 between 87.5 and 97.5 as in the
									// real table, about 1.44% of display rolls each.
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 87.5 && (entity.getPersistentData().getDouble("ClanVal")) < 88.92857142857143) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Kanroji";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 88.92857142857143 && (entity.getPersistentData().getDouble("ClanVal")) < 90.35714285714286) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Kocho";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 90.35714285714286 && (entity.getPersistentData().getDouble("ClanVal")) < 91.78571428571429) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Uzui";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 91.78571428571429 && (entity.getPersistentData().getDouble("ClanVal")) < 93.21428571428571) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Rengoku";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 93.21428571428571 && (entity.getPersistentData().getDouble("ClanVal")) < 94.64285714285714) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Tomioka";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 94.64285714285714 && (entity.getPersistentData().getDouble("ClanVal")) < 96.07142857142857) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Shinazugawa";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 96.07142857142857 && (entity.getPersistentData().getDouble("ClanVal")) < 97.5) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Iguro";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 97.5 && (entity.getPersistentData().getDouble("ClanVal")) < 98.5) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Tokito";
											_vars.markSyncDirty();
										}
									}
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 98.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.5) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Himejima";
											_vars.markSyncDirty();
										}
									}
									// Above 99.5 the display table splits the last half unit into
									// three equal sixths (0.5/3, about 0.1667), ending at
									// 99.66666666666667, 99.83333333333333 and 100. The real table
									// instead has three 0.1333 bands plus Tsugikuni. Kamado is the
									// first sixth, about 0.17% of display rolls.
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.66666666666667) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Kamado";
											_vars.markSyncDirty();
										}
									}
									// Agatsuma is the second sixth, from 99.6667 up to 99.8333.
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.66666666666667 && (entity.getPersistentData().getDouble("ClanVal")) < 99.83333333333333) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Agatsuma";
											_vars.markSyncDirty();
										}
									}
									// Hashibira closes the display table with an inclusive bound
									// of 100, so every roll from 1 up to 100 matches some band and
									// each display step overwrites FakeClan. Example: 99.95 shows
									// Hashibira here, while the same value in the real table gives
									// Tsugikuni.
									if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.83333333333333 && (entity.getPersistentData().getDouble("ClanVal")) <= 100) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FakeClan = "Hashibira";
											_vars.markSyncDirty();
										}
									}
								});
								// Step five's display roll, run after step six is queued; it
								// replaces whatever name step four showed.
								entity.getPersistentData().putDouble("ClanVal", Mth.nextDouble(RandomSource.create(), 1, 100));
								// The bands are disjoint, so exactly one of these ifs fires per
								// roll, and the block that fires calls markSyncDirty once.
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 1 && (entity.getPersistentData().getDouble("ClanVal")) < 17.5) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Kanzaki";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 17.5 && (entity.getPersistentData().getDouble("ClanVal")) < 35) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Terauchi";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 35 && (entity.getPersistentData().getDouble("ClanVal")) < 52.5) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Urokodaki";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 52.5 && (entity.getPersistentData().getDouble("ClanVal")) < 70) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Kuwajima";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 70 && (entity.getPersistentData().getDouble("ClanVal")) < 87.5) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Takada";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 87.5 && (entity.getPersistentData().getDouble("ClanVal")) < 88.92857142857143) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Kanroji";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 88.92857142857143 && (entity.getPersistentData().getDouble("ClanVal")) < 90.35714285714286) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Kocho";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 90.35714285714286 && (entity.getPersistentData().getDouble("ClanVal")) < 91.78571428571429) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Uzui";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 91.78571428571429 && (entity.getPersistentData().getDouble("ClanVal")) < 93.21428571428571) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Rengoku";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 93.21428571428571 && (entity.getPersistentData().getDouble("ClanVal")) < 94.64285714285714) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Tomioka";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 94.64285714285714 && (entity.getPersistentData().getDouble("ClanVal")) < 96.07142857142857) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Shinazugawa";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 96.07142857142857 && (entity.getPersistentData().getDouble("ClanVal")) < 97.5) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Iguro";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 97.5 && (entity.getPersistentData().getDouble("ClanVal")) < 98.5) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Tokito";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 98.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.5) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Himejima";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.66666666666667) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Kamado";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.66666666666667 && (entity.getPersistentData().getDouble("ClanVal")) < 99.83333333333333) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Agatsuma";
										_vars.markSyncDirty();
									}
								}
								if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.83333333333333 && (entity.getPersistentData().getDouble("ClanVal")) <= 100) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.FakeClan = "Hashibira";
										_vars.markSyncDirty();
									}
								}
							});
							// Step four's display roll. ClanVal is overwritten again, so only the
							// most recent roll is ever stored under that key.
							entity.getPersistentData().putDouble("ClanVal", Mth.nextDouble(RandomSource.create(), 1, 100));
							// Example: a roll of 55.0 fails the first three tests, sets FakeClan
							// to Kuwajima in the fourth, and fails the rest.
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 1 && (entity.getPersistentData().getDouble("ClanVal")) < 17.5) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Kanzaki";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 17.5 && (entity.getPersistentData().getDouble("ClanVal")) < 35) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Terauchi";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 35 && (entity.getPersistentData().getDouble("ClanVal")) < 52.5) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Urokodaki";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 52.5 && (entity.getPersistentData().getDouble("ClanVal")) < 70) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Kuwajima";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 70 && (entity.getPersistentData().getDouble("ClanVal")) < 87.5) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Takada";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 87.5 && (entity.getPersistentData().getDouble("ClanVal")) < 88.92857142857143) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Kanroji";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 88.92857142857143 && (entity.getPersistentData().getDouble("ClanVal")) < 90.35714285714286) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Kocho";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 90.35714285714286 && (entity.getPersistentData().getDouble("ClanVal")) < 91.78571428571429) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Uzui";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 91.78571428571429 && (entity.getPersistentData().getDouble("ClanVal")) < 93.21428571428571) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Rengoku";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 93.21428571428571 && (entity.getPersistentData().getDouble("ClanVal")) < 94.64285714285714) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Tomioka";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 94.64285714285714 && (entity.getPersistentData().getDouble("ClanVal")) < 96.07142857142857) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Shinazugawa";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 96.07142857142857 && (entity.getPersistentData().getDouble("ClanVal")) < 97.5) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Iguro";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 97.5 && (entity.getPersistentData().getDouble("ClanVal")) < 98.5) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Tokito";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 98.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.5) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Himejima";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.66666666666667) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Kamado";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.66666666666667 && (entity.getPersistentData().getDouble("ClanVal")) < 99.83333333333333) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Agatsuma";
									_vars.markSyncDirty();
								}
							}
							if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.83333333333333 && (entity.getPersistentData().getDouble("ClanVal")) <= 100) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.FakeClan = "Hashibira";
									_vars.markSyncDirty();
								}
							}
						});
						// Step three's display roll, with the same table and the same
						// write-then-test pattern on ClanVal.
						entity.getPersistentData().putDouble("ClanVal", Mth.nextDouble(RandomSource.create(), 1, 100));
						// Example: 99.7 shows Agatsuma here (99.6667 to 99.8333). In the real
						// table, 99.7 falls in Agatsuma's narrower 99.6333 to 99.7667 band.
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 1 && (entity.getPersistentData().getDouble("ClanVal")) < 17.5) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Kanzaki";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 17.5 && (entity.getPersistentData().getDouble("ClanVal")) < 35) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Terauchi";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 35 && (entity.getPersistentData().getDouble("ClanVal")) < 52.5) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Urokodaki";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 52.5 && (entity.getPersistentData().getDouble("ClanVal")) < 70) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Kuwajima";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 70 && (entity.getPersistentData().getDouble("ClanVal")) < 87.5) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Takada";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 87.5 && (entity.getPersistentData().getDouble("ClanVal")) < 88.92857142857143) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Kanroji";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 88.92857142857143 && (entity.getPersistentData().getDouble("ClanVal")) < 90.35714285714286) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Kocho";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 90.35714285714286 && (entity.getPersistentData().getDouble("ClanVal")) < 91.78571428571429) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Uzui";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 91.78571428571429 && (entity.getPersistentData().getDouble("ClanVal")) < 93.21428571428571) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Rengoku";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 93.21428571428571 && (entity.getPersistentData().getDouble("ClanVal")) < 94.64285714285714) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Tomioka";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 94.64285714285714 && (entity.getPersistentData().getDouble("ClanVal")) < 96.07142857142857) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Shinazugawa";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 96.07142857142857 && (entity.getPersistentData().getDouble("ClanVal")) < 97.5) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Iguro";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 97.5 && (entity.getPersistentData().getDouble("ClanVal")) < 98.5) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Tokito";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 98.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.5) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Himejima";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.66666666666667) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Kamado";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.66666666666667 && (entity.getPersistentData().getDouble("ClanVal")) < 99.83333333333333) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Agatsuma";
								_vars.markSyncDirty();
							}
						}
						if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.83333333333333 && (entity.getPersistentData().getDouble("ClanVal")) <= 100) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.FakeClan = "Hashibira";
								_vars.markSyncDirty();
							}
						}
					});
					// Step two's display roll. Until this assignment runs, FakeClan still shows
					// the name step one rolled.
					entity.getPersistentData().putDouble("ClanVal", Mth.nextDouble(RandomSource.create(), 1, 100));
					// Example: 92.0 falls between 91.785714 and 93.214286 and shows Rengoku.
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 1 && (entity.getPersistentData().getDouble("ClanVal")) < 17.5) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Kanzaki";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 17.5 && (entity.getPersistentData().getDouble("ClanVal")) < 35) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Terauchi";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 35 && (entity.getPersistentData().getDouble("ClanVal")) < 52.5) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Urokodaki";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 52.5 && (entity.getPersistentData().getDouble("ClanVal")) < 70) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Kuwajima";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 70 && (entity.getPersistentData().getDouble("ClanVal")) < 87.5) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Takada";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 87.5 && (entity.getPersistentData().getDouble("ClanVal")) < 88.92857142857143) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Kanroji";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 88.92857142857143 && (entity.getPersistentData().getDouble("ClanVal")) < 90.35714285714286) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Kocho";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 90.35714285714286 && (entity.getPersistentData().getDouble("ClanVal")) < 91.78571428571429) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Uzui";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 91.78571428571429 && (entity.getPersistentData().getDouble("ClanVal")) < 93.21428571428571) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Rengoku";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 93.21428571428571 && (entity.getPersistentData().getDouble("ClanVal")) < 94.64285714285714) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Tomioka";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 94.64285714285714 && (entity.getPersistentData().getDouble("ClanVal")) < 96.07142857142857) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Shinazugawa";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 96.07142857142857 && (entity.getPersistentData().getDouble("ClanVal")) < 97.5) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Iguro";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 97.5 && (entity.getPersistentData().getDouble("ClanVal")) < 98.5) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Tokito";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 98.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.5) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Himejima";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.66666666666667) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Kamado";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.66666666666667 && (entity.getPersistentData().getDouble("ClanVal")) < 99.83333333333333) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Agatsuma";
							_vars.markSyncDirty();
						}
					}
					if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.83333333333333 && (entity.getPersistentData().getDouble("ClanVal")) <= 100) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FakeClan = "Hashibira";
							_vars.markSyncDirty();
						}
					}
				});
				// Step one's display roll, the first random name shown. Until it runs, FakeClan
				// still holds the value set when the spin was paid for. Within each step the order
				// is click, queue the next step, then roll, so the sound and the new name land in
				// the same step.
				entity.getPersistentData().putDouble("ClanVal", Mth.nextDouble(RandomSource.create(), 1, 100));
				// Example: 20.0 shows Terauchi, the same name FakeClan was given when the spin was
				// paid for, so the first step can look unchanged.
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 1 && (entity.getPersistentData().getDouble("ClanVal")) < 17.5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Kanzaki";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 17.5 && (entity.getPersistentData().getDouble("ClanVal")) < 35) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Terauchi";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 35 && (entity.getPersistentData().getDouble("ClanVal")) < 52.5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Urokodaki";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 52.5 && (entity.getPersistentData().getDouble("ClanVal")) < 70) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Kuwajima";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 70 && (entity.getPersistentData().getDouble("ClanVal")) < 87.5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Takada";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 87.5 && (entity.getPersistentData().getDouble("ClanVal")) < 88.92857142857143) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Kanroji";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 88.92857142857143 && (entity.getPersistentData().getDouble("ClanVal")) < 90.35714285714286) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Kocho";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 90.35714285714286 && (entity.getPersistentData().getDouble("ClanVal")) < 91.78571428571429) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Uzui";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 91.78571428571429 && (entity.getPersistentData().getDouble("ClanVal")) < 93.21428571428571) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Rengoku";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 93.21428571428571 && (entity.getPersistentData().getDouble("ClanVal")) < 94.64285714285714) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Tomioka";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 94.64285714285714 && (entity.getPersistentData().getDouble("ClanVal")) < 96.07142857142857) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Shinazugawa";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 96.07142857142857 && (entity.getPersistentData().getDouble("ClanVal")) < 97.5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Iguro";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 97.5 && (entity.getPersistentData().getDouble("ClanVal")) < 98.5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Tokito";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 98.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Himejima";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.5 && (entity.getPersistentData().getDouble("ClanVal")) < 99.66666666666667) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Kamado";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.66666666666667 && (entity.getPersistentData().getDouble("ClanVal")) < 99.83333333333333) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Agatsuma";
						_vars.markSyncDirty();
					}
				}
				if ((entity.getPersistentData().getDouble("ClanVal")) >= 99.83333333333333 && (entity.getPersistentData().getDouble("ClanVal")) <= 100) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FakeClan = "Hashibira";
						_vars.markSyncDirty();
					}
				}
			});
		}
	}
}
