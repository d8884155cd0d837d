/*
 * Activates a timed skill for an entity whose player variables list "fakerainbow" in one of nine
 * skill slots. The first slot whose name matches supplies the cooldown to test and the slot number
 * to reset. The skill fires only while AbilityActive and that cooldown are both 0 and BreathBar
 * holds at least 5. On success it writes the slot cooldown and several timers, runs two server
 * commands, plays a sound, and queues 140 healing steps plus a cleanup task at delay 140 that
 * undoes the speed modifier and the Invisible flag. With too little breath it only sets the two
 * BreathRed values.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FakeRainbowProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double repeat = 0;
		// A slot must hold exactly this lower-case string, because each slot name is compared with
		// equals.
		skillname = "fakerainbow";
		// This value is written into the matched slot's cooldown field when the skill is used; it
		// only matters as the value the check below must see drop back to 0.
		cooldown = 600;
		// Slots are checked from One to Nine and the first match wins. With no match, skillcd and
		// skillnum stay 0, so the activation checks below still pass and no slot cooldown is
		// written.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD);
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD);
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD);
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD);
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD);
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD);
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD);
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD);
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD);
			skillnum = 9;
		}
		// Both values must be exactly 0. Any remaining AbilityActive from an earlier skill or a
		// running slot cooldown blocks the cast silently, with no breath feedback.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive) == 0 && (skillcd) == 0) {
			// Five breath is the cost subtracted below. With 4.9 the else branch runs instead and
			// nothing is activated.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar) >= 5) {
				// skillnum picks which cooldown field receives the 600. Each branch fetches the
				// variables fresh and marks them dirty so the change is synced.
				if (skillnum == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwoCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThreeCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFourCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFiveCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSixCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSevenCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEightCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNineCD = cooldown;
						_vars.markSyncDirty();
					}
				}
				{
					// Using the skill clears any stun on the caster.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 0;
					_vars.markSyncDirty();
				}
				{
					// Setting AbilityActive to 140 blocks further casts through the check above
					// until it is back at 0. iFrames and BreathRetainer are set alongside it to
					// 140 and 200.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 70 * 2;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRetainer = 100 * 2;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.iFrames = 70 * 2;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Since the check above required at least 5 and nothing changed it since, the
					// new BreathBar is never below 0 for this cast.
					_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar) - 5;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Invisible stays true until the task queued at delay 140 sets it back to
					// false.
					_vars.Invisible = true;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// The command runs only on the server, from a source positioned at the entity
					// with permission level 4 and the entity as executor, so @s resolves to the
					// caster.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
										_ent.level().getServer(), _ent),
								("photon fx photon:kimetsucombat/fakerainbow entity @s 0 -1 0 0 0 0 1 1 1 0 true true none"));
				}
				{
					Entity _ent = entity;
					// Adds a movement speed modifier of 1.5 with add_multiplied_base, i.e. plus
					// 150% of base speed, under a fixed UUID; the removal command queued at delay
					// 140 must use the same UUID.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
										_ent.level().getServer(), _ent),
								("attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af2 1.5 add_multiplied_base"));
				}
				// On the server the sound is broadcast with a null player, so every nearby client
				// hears it, the caster included. On the client it plays locally only.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1.0f, 1.0f);
					} else {
						_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1.0f, 1.0f, false);
					}
				}
				// Queues 140 tasks with delays 1 through 140, each adding 0.5 × SkillMultiplier ×
				// DamageMultipliers to current health. With both multipliers at 1, that is 0.5 per
				// step and 70 health in total, before setHealth clamps to the maximum.
				for (int index0 = 0; index0 < (int) (140); index0++) {
					repeat = repeat + 1;
					KimetsuCombatMod.queueServerWork((int) repeat, () -> {
						// Health and both multipliers are read when each task runs, not when it is
						// queued, so damage taken or multiplier changes in between are reflected.
						if (entity instanceof LivingEntity _livEnt)
							_livEnt.setHealth((float) ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) + 0.5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier)
									* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
					});
				}
				// This cleanup shares delay 140 with the last healing step. It removes the speed
				// modifier by its UUID and clears Invisible.
				KimetsuCombatMod.queueServerWork(140, () -> {
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null)
							_ent.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											("attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af2"));
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Invisible = false;
						_vars.markSyncDirty();
					}
				});
			} else {
				{
					// Not enough breath: only BreathRed and BreathRed2 are set, and no cooldown,
					// cost or effect is applied.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 5;
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
